/*
 * Separates overriding a method from implementing one; toString returns the presentable label.
 */
package com.intellij.apiwatcher.usages.types

enum class OverrideUsageType(override val presentableName: String) : UsageType {
    OVERRIDING("Method overriding"),
    IMPLEMENTING("Method implementing");

    override fun toString(): String {
        return presentableName
    }
}
