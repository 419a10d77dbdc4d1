/*
 * Holds one artifact's method usages, mapping each location to its usage types, as a UsageBucket.
 */
package com.intellij.apiwatcher.usages

import com.intellij.apiwatcher.location.Location
import com.intellij.apiwatcher.repository.ArtifactInfo
import com.intellij.apiwatcher.usages.types.MethodUsageTypes

data class MethodUsageBucket(
    override val artifactInfo: ArtifactInfo,
    val usages: Map<Location, MethodUsageTypes>,
) : UsageBucket {
    override fun toString(): String {
        return "$artifactInfo : $usages"
    }
}
