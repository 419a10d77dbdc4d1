/*
 * Requires each implementer to expose the info of one artifact.
 */
package com.intellij.apiwatcher.usages

import com.intellij.apiwatcher.repository.ArtifactInfo

interface UsageBucket {
    val artifactInfo: ArtifactInfo
}
