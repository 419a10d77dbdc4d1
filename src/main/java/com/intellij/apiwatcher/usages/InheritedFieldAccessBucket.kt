/*
 * Ties one artifact to the set of base class references recorded for inherited field accesses.
 */
package com.intellij.apiwatcher.usages

import com.intellij.apiwatcher.reference.ClassReference
import com.intellij.apiwatcher.repository.ArtifactInfo

data class InheritedFieldAccessBucket(
        override val artifactInfo: ArtifactInfo,
        val bases: Set<ClassReference>
): UsageBucket {
    /**
     * Prints only the artifact and the bases set, in place of the data-class default.
     */
    override fun toString(): String {
        return "$artifactInfo : $bases"
    }
}
