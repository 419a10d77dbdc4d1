/*
 * Maps each location to one PluginModuleUsageTypes value, with no artifact info.
 */
package com.intellij.apiwatcher.usages

import com.intellij.apiwatcher.location.Location
import com.intellij.apiwatcher.usages.types.PluginModuleUsageTypes

data class PluginModuleUsages(val usages: Map<Location, PluginModuleUsageTypes>)
