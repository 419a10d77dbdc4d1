/*
 * Maps each location to its class usage types, with no artifact attached.
 */
package com.intellij.apiwatcher.usages

import com.intellij.apiwatcher.location.Location
import com.intellij.apiwatcher.usages.types.ClassUsageTypes

data class ClassUsages(
        val usages: Map<Location, ClassUsageTypes>
)
