/*
 * Checks that the companion factories build the same references as the constructors, and that
 * references compare by value.
 */
package com.intellij.apiwatcher.reference

import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNotEquals
import org.junit.jupiter.api.Test

class SymbolicReferenceTest {

    @Test
    fun `references are built by the companion and equal by value`() {
        assertEquals(MethodReference(ClassReference("a/b/C"), "m", "()V"), SymbolicReference.methodOf("a/b/C", "m", "()V"))
        assertEquals(FieldReference(ClassReference("a/b/C"), "f", "I"), SymbolicReference.fieldOf("a/b/C", "f", "I"))
        val set = setOf(SymbolicReference.classOf("a/b/C"), ClassReference("a/b/C"), PluginIdSymbolicReference("p"),
            PluginIdSymbolicReference("p"), ContentModuleSymbolicReference("m"), ContentModuleSymbolicReference("m"))
        // The set gets six elements, but they form three equal pairs, so it keeps three.
        assertEquals(3, set.size)
        assertNotEquals(SymbolicReference.methodOf("a/b/C", "m", "()V"), SymbolicReference.methodOf("a/b/C", "m", "()I"))
    }
}
