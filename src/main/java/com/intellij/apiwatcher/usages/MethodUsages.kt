/*
 * Maps usage locations to their method usage types, with no artifact attached.
 */
package com.intellij.apiwatcher.usages

import com.intellij.apiwatcher.location.Location
import com.intellij.apiwatcher.usages.types.MethodUsageTypes

data class MethodUsages(
    val usages: Map<Location, MethodUsageTypes>,
)
