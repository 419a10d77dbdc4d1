/*
 * Common supertype for usage kinds, exposing only a human-readable name.
 */
package com.intellij.apiwatcher.usages.types

interface UsageType {
    val presentableName: String
}
