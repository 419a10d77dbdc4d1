/*
 * Wraps a single plugin module usage type as a statistics request.
 */
package com.intellij.apiwatcher.statistics

import com.intellij.apiwatcher.usages.types.PluginModuleUsageType

data class ModuleUsageTypeStatisticsRequest(
    public val usageType: PluginModuleUsageType
)
