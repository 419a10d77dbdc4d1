/*
 * Maps a location inside an artifact to the file that holds it, computing the display name, path
 * and type once at construction. Any location that is neither a code location nor a configuration
 * file is rejected with IllegalArgumentException.
 */
package com.intellij.apiwatcher.files

import com.intellij.apiwatcher.location.CodeLocation
import com.intellij.apiwatcher.location.ConfigurationFileLocation
import com.intellij.apiwatcher.location.Location
import com.intellij.apiwatcher.repository.ArtifactInfo

data class FileDescriptor(val artifactInfo: ArtifactInfo, val location: Location) {
  val presentableName: String
  val filePath: String
  val type: FileType

  init {
    when (location) {
      is CodeLocation -> {
        // Field and method locations carry their host class name, so they resolve to that class
        // file: com/a/B is shown as com.a.B, and its path is com/a/B.class.
        presentableName = location.className.replace('/', '.')
        filePath = "${location.className}.class"
        type = FileType.CLASS_FILE
      }
      is ConfigurationFileLocation -> {
        presentableName = location.configurationFileName
        filePath = location.configurationFileName
        type = FileType.XML
      }
      else -> throw IllegalArgumentException()
    }
  }

  enum class FileType {
    XML, CLASS_FILE
  }

  override fun toString() = "$artifactInfo/$filePath"
}
