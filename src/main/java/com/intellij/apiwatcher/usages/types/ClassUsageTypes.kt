/*
 * Wraps a mutable EnumSet of ClassUsageType kinds recorded for a class. The companion factories
 * build it, addUsageType grows it in place, and serialize stores it as a Long mask that
 * of(binaryMask) decodes back into a set.
 */
package com.intellij.apiwatcher.usages.types

import com.intellij.apiwatcher.serialization.SerializableEnum
import com.intellij.apiwatcher.serialization.deserializeEnumSet
import com.intellij.apiwatcher.serialization.getSerialized
import java.util.EnumSet

data class ClassUsageTypes(
    val types: EnumSet<ClassUsageType>,
) : SerializableEnum {

    companion object {
        fun empty(): ClassUsageTypes {
            return ClassUsageTypes(EnumSet.noneOf(ClassUsageType::class.java))
        }

        fun of(singleType: ClassUsageType): ClassUsageTypes {
            return ClassUsageTypes(EnumSet.of(singleType))
        }

        /**
         * The given set is kept without a copy, so later changes made through either reference
         * show up in both.
         */
        fun of(types: EnumSet<ClassUsageType>): ClassUsageTypes {
            return ClassUsageTypes(types)
        }

        fun of(binaryMask: Long): ClassUsageTypes {
            return ClassUsageTypes.of(deserializeEnumSet(binaryMask, ClassUsageType::class.java))
        }
    }

    fun addUsageType(type: ClassUsageType) {
        types.add(type)
    }

    fun containsType(type: ClassUsageType): Boolean {
        return types.contains(type)
    }

    override fun toString(): String {
        return types.joinToString()
    }

    override fun serialize(): Long {
        return types.getSerialized()
    }

    /**
     * Joins enum names with bare commas, e.g. EXTENDS,CATCH_CLAUSE, unlike toString, which uses ",
     * ".
     */
    override fun asCommaSeparatedString(): String {
        return types.joinToString(",") { it.name }
    }
}
