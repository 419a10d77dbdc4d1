/*
 * Maps each location to one StringUsageTypes value, with no artifact info.
 */
package com.intellij.apiwatcher.usages

import com.intellij.apiwatcher.location.Location
import com.intellij.apiwatcher.usages.types.StringUsageTypes

data class StringUsages(val usages: Map<Location, StringUsageTypes>)
