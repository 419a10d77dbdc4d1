/*
 * Accumulates StringUsageType values in a mutable EnumSet and exports them as a Long or as
 * comma-separated names.
 */
package com.intellij.apiwatcher.usages.types

import com.intellij.apiwatcher.serialization.SerializableEnum
import com.intellij.apiwatcher.serialization.deserializeEnumSet
import com.intellij.apiwatcher.serialization.getSerialized
import java.util.EnumSet

data class StringUsageTypes(val types: EnumSet<StringUsageType>) : SerializableEnum {

    companion object {
        fun empty(): StringUsageTypes = StringUsageTypes(EnumSet.noneOf(StringUsageType::class.java))

        fun of(binaryMask: Long): StringUsageTypes = StringUsageTypes(deserializeEnumSet(binaryMask, StringUsageType::class.java))

        fun of(vararg types: StringUsageType): StringUsageTypes = StringUsageTypes(EnumSet.copyOf(types.asList()))
    }

    /**
     * Mutates the wrapped set, so equals and hashCode of this data class change afterwards; adding
     * a type already present does nothing.
     */
    fun addUsageType(usageType: StringUsageType) {
        types.add(usageType)
    }

    override fun serialize(): Long = types.getSerialized()

    /**
     * Names come in ordinal order; an empty set gives an empty string.
     */
    override fun asCommaSeparatedString(): String = types.joinToString(",") { it.name }
}
