/*
 * Holds a class's usage statistics plus lists of field and method buckets.
 */
package com.intellij.apiwatcher.statistics

data class ClassStatisticsResponse(
    public val clazz: UsageStatistics,
    public val fields: List<MemberStatisticsBucket>,
    public val methods: List<MemberStatisticsBucket>
)
