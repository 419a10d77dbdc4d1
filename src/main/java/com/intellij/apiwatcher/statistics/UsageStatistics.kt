/*
 * Tracks artifact and location counts for one referenced element, adding counts in place and
 * formatting them as text.
 */
package com.intellij.apiwatcher.statistics

import com.intellij.apiwatcher.reference.SymbolicReference

data class UsageStatistics(
    public val elementReference: SymbolicReference,
    public var artifacts: Int = 0,
    public var locations: Int = 0
) {
    /**
     * Adds other's counts into this instance; other is left unchanged.
     */
    public fun mergeWith(other: UsageStatistics) {
        this.artifacts += other.artifacts
        this.locations += other.locations
    }

    public fun buildStatisticsMessage(): String {
        // Zero artifacts gives "no usages" whatever the location count; 1 artifact and 3 locations
        // give "1 plugin with 3 usages".
        return if (artifacts == 0) "no usages" else buildString {
            append(artifacts)
            append(if (artifacts == 1) " plugin" else " plugins")
            append(" with ")
            append(locations)
            append(if (locations == 1) " usage" else " usages")
        }
    }
}
