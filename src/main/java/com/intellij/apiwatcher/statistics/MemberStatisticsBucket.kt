/*
 * Groups a list of usage statistics under one member name and descriptor.
 */
package com.intellij.apiwatcher.statistics

data class MemberStatisticsBucket(
    public val name: String,
    public val descriptor: String,
    public val statisticsForAllBases: List<UsageStatistics>
)
