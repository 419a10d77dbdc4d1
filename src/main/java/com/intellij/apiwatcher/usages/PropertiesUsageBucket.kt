/*
 * Ties one artifact's info to a map from method reference to a set of method locations, so
 * repeated locations collapse.
 */
package com.intellij.apiwatcher.usages

import com.intellij.apiwatcher.location.MethodLocation
import com.intellij.apiwatcher.reference.MethodReference
import com.intellij.apiwatcher.repository.ArtifactInfo

data class PropertiesUsageBucket(
    override val artifactInfo: ArtifactInfo,
    val propertyLocations: Map<MethodReference, Set<MethodLocation>>
) : UsageBucket {
    override fun toString(): String = "$artifactInfo : $propertyLocations"
}
