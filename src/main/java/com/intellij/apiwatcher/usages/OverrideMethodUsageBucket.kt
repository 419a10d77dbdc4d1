/*
 * Pairs an artifact's info with a list of method locations.
 */
package com.intellij.apiwatcher.usages

import com.intellij.apiwatcher.location.MethodLocation
import com.intellij.apiwatcher.repository.ArtifactInfo

data class OverrideMethodUsageBucket(override val artifactInfo: ArtifactInfo, val locations: List<MethodLocation>) :
    UsageBucket {
    /**
     * Prints the artifact, a colon, then the list.
     */
    override fun toString(): String = "$artifactInfo : $locations"
}
