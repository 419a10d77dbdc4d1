/*
 * Pins down artifact equality: id, version and repository URL decide it, while the browser and
 * source URLs do not. A plugin equals a plain artifact with the same key, and both give the same
 * hash.
 */
package com.intellij.apiwatcher.repository

import com.intellij.apiwatcher.usages.InheritedFieldAccessBucket
import com.intellij.apiwatcher.reference.ClassReference
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNotEquals
import org.junit.jupiter.api.Test
import java.net.URL

class ArtifactInfoTest {

  @Test
  fun `artifacts are equal by id, version and repository, across subclasses`() {
    val artifact = ArtifactInfo("p", "1", URL("https://b"), URL("https://r/"), null)
    // The repository URLs differ only by a trailing slash, and the test expects them to compare
    // equal.
    val sameWithoutSlash = ArtifactInfo("p", "1", URL("https://other"), URL("https://r"), URL("https://s"))
    assertEquals(artifact, sameWithoutSlash)
    assertEquals(artifact.hashCode(), sameWithoutSlash.hashCode())
    val plugin = PluginInfo("p", "1", URL("https://b"), URL("https://r"), null, URL("https://d"), "P", "V", "1", "2", 3)
    assertEquals(artifact, plugin)
    assertEquals(artifact.hashCode(), plugin.hashCode())
    // A different version, or a different repository on the next line, breaks equality.
    assertNotEquals(artifact, ArtifactInfo("p", "2", URL("https://b"), URL("https://r"), null))
    assertNotEquals(artifact, ArtifactInfo("p", "1", URL("https://b"), URL("https://q"), null))
    assertEquals("p 1", plugin.toString())
    // A bucket prints as its artifact, a colon and its set.
    assertEquals("p 1 : [ClassReference(className=a/B)]", InheritedFieldAccessBucket(plugin, setOf(ClassReference("a/B"))).toString())
  }
}
