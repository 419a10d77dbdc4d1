/*
 * Checks the usage-type sets: adding and testing members, turning them into a long bit mask where
 * each type sets the bit at its ordinal and back, listing names, and the presentable and printed
 * names of the usage-type enums.
 */
package com.intellij.apiwatcher.usages.types

import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertThrows
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class UsageTypesTest {

    @Test
    fun `usage-type sets build, test membership and go to a bit mask and back`() {
        val types = ClassUsageTypes.empty()
        types.addUsageType(ClassUsageType.IMPLEMENTS)
        types.addUsageType(ClassUsageType.EXTENDS)
        assertTrue(types.containsType(ClassUsageType.EXTENDS))
        assertFalse(types.containsType(ClassUsageType.ANNOTATION))
        // EXTENDS and IMPLEMENTS take bits 0 and 1, so the mask is 1 + 2 = 3.
        assertEquals(3L, types.serialize())
        assertEquals(types, ClassUsageTypes.of(3L))
        // The listing does not follow insertion order: IMPLEMENTS was added first but is listed
        // second.
        assertEquals("EXTENDS,IMPLEMENTS", types.asCommaSeparatedString())

        val methods = MethodUsageTypes.of(MethodUsageType.INVOKE_STATIC, MethodUsageType.ANNOTATION_VALUE)
        assertEquals(methods, MethodUsageTypes.of(methods.serialize()))
        assertEquals("INVOKE_STATIC,ANNOTATION_VALUE", methods.asCommaSeparatedString())
        val fields = FieldUsageTypes.of(FieldUsageType.PUT_FIELD)
        assertEquals(1L shl FieldUsageType.PUT_FIELD.ordinal, fields.serialize())
        assertEquals(fields, FieldUsageTypes.of(fields.serialize()))
        // A mask of 4 is bit 2, the ordinal the test expects for ADD_TO_GROUP and for
        // DEPENDENCY_ON_PLUGIN.
        assertEquals(StringUsageTypes.of(StringUsageType.ADD_TO_GROUP), StringUsageTypes.of(4L))
        assertEquals(PluginModuleUsageTypes.of(PluginModuleUsageType.DEPENDENCY_ON_PLUGIN), PluginModuleUsageTypes.of(4L))
    }

    @Test
    fun `a mask of 0 is empty and a bit with no constant is refused`() {
        assertEquals(ClassUsageTypes.empty(), ClassUsageTypes.of(0L))
        // The bit one past the last constant has no enum entry, and the test expects an
        // IndexOutOfBoundsException rather than the bit being dropped.
        assertThrows(IndexOutOfBoundsException::class.java) { FieldUsageTypes.of(1L shl FieldUsageType.entries.size) }
    }

    @Test
    fun `usage types have presentable names and printed forms`() {
        // presentableName and toString differ by enum: ClassUsageType prints its constant name,
        // while the other enums print their own text.
        assertEquals("Usage in extends/implements clause", ClassUsageType.IMPLEMENTS.presentableName)
        assertEquals("IMPLEMENTS", ClassUsageType.IMPLEMENTS.toString())
        assertEquals("getfield", FieldUsageType.GET_FIELD.toString())
        assertEquals("Value read", FieldUsageType.GET_FIELD.presentableName)
        assertEquals("annotation value", MethodUsageType.ANNOTATION_VALUE.toString())
        assertEquals("Implementor", InheritorUsageType.IMPLEMENTOR.toString())
        assertEquals("Method overriding", OverrideUsageType.OVERRIDING.toString())
        assertEquals("Dependency on plugin", PluginModuleUsageType.DEPENDENCY_ON_PLUGIN.toString())
        assertEquals("Property", PropertyUsageType.toString())
        assertEquals("Extension", StringUsageType.EXTENSION.presentableName)
    }
}
