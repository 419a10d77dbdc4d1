/*
 * Maps each location to its field usage types, with no artifact attached.
 */
package com.intellij.apiwatcher.usages

import com.intellij.apiwatcher.location.Location
import com.intellij.apiwatcher.usages.types.FieldUsageTypes

data class FieldUsages(
        val usages: Map<Location, FieldUsageTypes>
)
