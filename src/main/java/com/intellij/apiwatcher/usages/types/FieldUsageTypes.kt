/*
 * Holds a mutable EnumSet of FieldUsageType kinds, built empty, from a Long mask, or from listed
 * constants, and packed back into a mask by serialize.
 */
package com.intellij.apiwatcher.usages.types

import com.intellij.apiwatcher.serialization.SerializableEnum
import com.intellij.apiwatcher.serialization.deserializeEnumSet
import com.intellij.apiwatcher.serialization.getSerialized
import java.util.EnumSet

data class FieldUsageTypes(val types: EnumSet<FieldUsageType>) : SerializableEnum {

    companion object {
        fun empty(): FieldUsageTypes {
            return FieldUsageTypes(EnumSet.noneOf(FieldUsageType::class.java))
        }

        fun of(binaryMask: Long): FieldUsageTypes {
            return FieldUsageTypes(deserializeEnumSet(binaryMask, FieldUsageType::class.java))
        }

        /**
         * EnumSet.copyOf throws IllegalArgumentException for an empty list, so a call with no
         * arguments fails; empty() covers that case.
         */
        fun of(vararg types: FieldUsageType): FieldUsageTypes {
            return FieldUsageTypes(EnumSet.copyOf(types.toList()))
        }
    }

    fun addUsageType(usageType: FieldUsageType) {
        types.add(usageType)
    }

    override fun serialize(): Long {
        return types.getSerialized()
    }

    /**
     * Writes constant names, so GET_FIELD appears as GET_FIELD rather than as toString's getfield.
     */
    override fun asCommaSeparatedString(): String {
        return types.joinToString(",") { it.name }
    }
}
