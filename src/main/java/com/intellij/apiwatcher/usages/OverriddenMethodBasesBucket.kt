/*
 * Holds the class references collected for one artifact as a UsageBucket; toString prints the
 * artifact, a colon, then the set.
 */
package com.intellij.apiwatcher.usages

import com.intellij.apiwatcher.reference.ClassReference
import com.intellij.apiwatcher.repository.ArtifactInfo

data class OverriddenMethodBasesBucket(
    override val artifactInfo: ArtifactInfo,
    val bases: Set<ClassReference>,
) : UsageBucket {
    override fun toString(): String {
        return "$artifactInfo : $bases"
    }
}
