/*
 * Checks the printed forms of class, method and field locations, and that a class location's kind
 * follows its access flags.
 */
package com.intellij.apiwatcher.location

import com.intellij.apiwatcher.apis.AccessFlags
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class LocationTest {

  @Test
  fun `locations print readable Java types`() {
    val host = ClassLocation("a/b/C", AccessFlags.of(0))
    assertEquals("a/b/C", host.toString())
    assertEquals("a/b/C.m(int, java.lang.String[]) : void", MethodLocation(host, "m", "(I[Ljava/lang/String;)V").toString())
    assertEquals("a/b/C.f : long", FieldLocation(host, "f", "J").toString())
  }

  @Test
  fun `class kinds come from the access flags`() {
    // 0x0601 is public, interface and abstract. 0x2601 adds the annotation bit, and 0x0001 alone
    // is only public.
    val anInterface = ClassLocation("a/b/C", AccessFlags.of(0x0601))
    assertTrue(anInterface.isAbstract)
    assertTrue(anInterface.isInterface)
    assertFalse(anInterface.isAnnotation)
    assertTrue(ClassLocation("a/b/A", AccessFlags.of(0x2601)).isAnnotation)
    assertFalse(ClassLocation("a/b/D", AccessFlags.of(0x0001)).isAbstract)
  }
}
