/*
 * Holds one artifact's class usages as a map from each location to its class usage types, exposed
 * through UsageBucket.
 */
package com.intellij.apiwatcher.usages

import com.intellij.apiwatcher.location.Location
import com.intellij.apiwatcher.repository.ArtifactInfo
import com.intellij.apiwatcher.usages.types.ClassUsageTypes

data class ClassUsageBucket(
        override val artifactInfo: ArtifactInfo,
        val usages: Map<Location, ClassUsageTypes>
): UsageBucket {
    /**
     * Replaces the data-class default text with the artifact and the usages map, without field
     * names.
     */
    override fun toString(): String {
        return "$artifactInfo : $usages"
    }
}
