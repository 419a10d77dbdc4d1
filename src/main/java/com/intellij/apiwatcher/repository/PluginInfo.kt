/*
 * Adds plugin download, name, vendor and build-range data to an artifact. These fields play no
 * part in equals or hashCode, which the base class fixes.
 */
package com.intellij.apiwatcher.repository

import com.google.gson.annotations.SerializedName
import java.net.URL

class PluginInfo(
  pluginId: String,
  pluginVersion: String,
  browserUrl: URL,
  repositoryUrl: URL,
  sourceCodeUrl: URL?,
  @SerializedName("downloadUrl")
  val downloadUrl: URL,
  @SerializedName("pluginName")
  val pluginName: String,
  @SerializedName("pluginVendor")
  val pluginVendor: String,
  @SerializedName("sinceBuild")
  val sinceBuild: String,
  @SerializedName("untilBuild")
  val untilBuild: String,
  @SerializedName("updateId")
  val updateId: Int?
) : ArtifactInfo(pluginId, pluginVersion, browserUrl, repositoryUrl, sourceCodeUrl)
