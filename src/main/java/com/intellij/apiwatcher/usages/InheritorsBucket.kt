/*
 * Holds the inheritor class locations found in one artifact, as a UsageBucket keyed by that
 * artifact.
 */
package com.intellij.apiwatcher.usages

import com.intellij.apiwatcher.location.ClassLocation
import com.intellij.apiwatcher.repository.ArtifactInfo

data class InheritorsBucket(
    override val artifactInfo: ArtifactInfo,
    val inheritors: Set<ClassLocation>,
) : UsageBucket {
    override fun toString(): String {
        return "$artifactInfo : $inheritors"
    }
}
