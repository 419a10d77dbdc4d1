/*
 * Holds an artifact's identity and URLs, with Gson field names. Identity rests on id, version and
 * repository URL only, and subclasses cannot change that.
 */
package com.intellij.apiwatcher.repository

import com.google.gson.annotations.SerializedName
import com.intellij.apiwatcher.utils.fastEquals
import com.intellij.apiwatcher.utils.fastHashCode
import java.net.URL
import java.util.Objects

open class ArtifactInfo(@SerializedName("id") val id: String, @SerializedName("version") val version: String, @SerializedName("browserUrl") val browserUrl: URL,
                   @SerializedName("repositoryUrl")
                        val repositoryUrl: URL, @SerializedName("sourceCodeUrl") val sourceCodeUrl: URL?) {
  /**
   * Ignores browserUrl and sourceCodeUrl. Since it only checks for ArtifactInfo, an IdeInfo and a
   * PluginInfo with the same three keys compare equal.
   */
  final override fun equals(other: Any?): Boolean {
    return other is ArtifactInfo && this.id == other.id && this.version == other.version && this.repositoryUrl.fastEquals(other.repositoryUrl)
  }

  /**
   * Hashes the same three keys that equals compares, so equal objects share a hash.
   */
  final override fun hashCode(): Int {
    return Objects.hash(this.id, this.version, this.repositoryUrl.fastHashCode())
  }

  final override fun toString(): String {
    return "${this.id} ${this.version}"
  }
}
