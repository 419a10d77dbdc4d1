/*
 * Checks that merging usage statistics adds up the plugin and usage counts, and that the message
 * pluralises them and reports no usages when the plugin count is zero.
 */
package com.intellij.apiwatcher.statistics

import com.intellij.apiwatcher.reference.SymbolicReference
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class UsageStatisticsTest {

    @Test
    fun `merged counts give the statistics message`() {
        val statistics = UsageStatistics(SymbolicReference.classOf("a/B"))
        assertEquals("no usages", statistics.buildStatisticsMessage())
        statistics.mergeWith(UsageStatistics(SymbolicReference.classOf("a/B"), 1, 1))
        assertEquals("1 plugin with 1 usage", statistics.buildStatisticsMessage())
        // 1 + 1 plugins and 1 + 2 usages give 2 and 3.
        statistics.mergeWith(UsageStatistics(SymbolicReference.classOf("a/B"), 1, 2))
        assertEquals(UsageStatistics(SymbolicReference.classOf("a/B"), 2, 3), statistics)
        assertEquals("2 plugins with 3 usages", statistics.buildStatisticsMessage())
        // A zero plugin count gives "no usages" even with five usages recorded.
        assertEquals("no usages", UsageStatistics(SymbolicReference.classOf("a/B"), 0, 5).buildStatisticsMessage())
    }
}
