/*
 * Ties one artifact's info to a map from location to StringUsageTypes.
 */
package com.intellij.apiwatcher.usages

import com.intellij.apiwatcher.location.Location
import com.intellij.apiwatcher.repository.ArtifactInfo
import com.intellij.apiwatcher.usages.types.StringUsageTypes

data class StringUsageBucket(
    override val artifactInfo: ArtifactInfo,
    val usages: Map<Location, StringUsageTypes>
) :
    UsageBucket {
    /**
     * Prints the artifact, a colon, then the map.
     */
    override fun toString(): String = "$artifactInfo : $usages"
}
