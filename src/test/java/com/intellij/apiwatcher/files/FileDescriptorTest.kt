/*
 * Checks how a file descriptor maps a location inside an artifact to a file. Code locations
 * resolve to their host class's .class file, with a dotted presentable name, and
 * configuration-file locations resolve to their own path as XML. Any other location kind is
 * rejected.
 */
package com.intellij.apiwatcher.files

import com.intellij.apiwatcher.apis.AccessFlags
import com.intellij.apiwatcher.location.ClassLocation
import com.intellij.apiwatcher.location.ConfigurationFileLocation
import com.intellij.apiwatcher.location.FieldLocation
import com.intellij.apiwatcher.location.Location
import com.intellij.apiwatcher.repository.ArtifactInfo
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertThrows
import org.junit.jupiter.api.Test
import java.net.URL

class FileDescriptorTest {
  private val artifact = ArtifactInfo("p", "1", URL("https://b"), URL("https://r"), null)

  @Test
  fun `code locations give a class file and configuration files an XML file`() {
    val field = FieldLocation(ClassLocation("a/b/C", AccessFlags.of(0)), "f", "I")
    val classFile = FileDescriptor(artifact, field)
    assertEquals("a.b.C", classFile.presentableName)
    assertEquals("a/b/C.class", classFile.filePath)
    assertEquals(FileDescriptor.FileType.CLASS_FILE, classFile.type)
    // The printed form joins the artifact's printed id and version, "p 1", with the file path
    // after a slash.
    assertEquals("p 1/a/b/C.class", classFile.toString())

    val xml = FileDescriptor(artifact, ConfigurationFileLocation("META-INF/plugin.xml"))
    assertEquals("META-INF/plugin.xml", xml.filePath)
    assertEquals(FileDescriptor.FileType.XML, xml.type)
  }

  @Test
  fun `any other location is refused`() {
    // An anonymous Location implementation stands for any kind the descriptor does not recognise.
    assertThrows(IllegalArgumentException::class.java) { FileDescriptor(artifact, object : Location {}) }
  }
}
