/*
 * Single shared UsageType instance whose display name also serves as its toString.
 */
package com.intellij.apiwatcher.usages.types

object PropertyUsageType: UsageType {
    override val presentableName = "Property"

    override fun toString() = presentableName
}
