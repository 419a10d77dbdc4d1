/*
 * Collects MethodUsageType kinds in a mutable EnumSet that addUsageType grows in place and
 * serialize packs into a Long for of(binaryMask) to read back.
 */
package com.intellij.apiwatcher.usages.types

import com.intellij.apiwatcher.serialization.SerializableEnum
import com.intellij.apiwatcher.serialization.deserializeEnumSet
import com.intellij.apiwatcher.serialization.getSerialized
import java.util.EnumSet

data class MethodUsageTypes(val types: EnumSet<MethodUsageType>) : SerializableEnum {

    companion object {
        fun empty(): MethodUsageTypes {
            return MethodUsageTypes(EnumSet.noneOf(MethodUsageType::class.java))
        }

        fun of(binaryMask: Long): MethodUsageTypes {
            return MethodUsageTypes(deserializeEnumSet(binaryMask, MethodUsageType::class.java))
        }

        /**
         * With no constants passed, EnumSet.copyOf receives an empty list and throws
         * IllegalArgumentException, so use empty() instead.
         */
        fun of(vararg instruction: MethodUsageType): MethodUsageTypes {
            return MethodUsageTypes(EnumSet.copyOf(instruction.toList()))
        }
    }

    fun addUsageType(usageType: MethodUsageType) {
        types.add(usageType)
    }

    override fun serialize(): Long {
        return types.getSerialized()
    }

    /**
     * Joins names in declaration order with bare commas, e.g. INVOKE_VIRTUAL,INVOKE_STATIC, and
     * ignores the instruction text from toString.
     */
    override fun asCommaSeparatedString(): String {
        return types.joinToString(",") { it.name }
    }
}
