/*
 * Holds a mutable EnumSet of PluginModuleUsageType, built by the companion factories, grown in
 * place by addUsageType and exported as a Long or as names.
 */
package com.intellij.apiwatcher.usages.types

import com.intellij.apiwatcher.serialization.SerializableEnum
import com.intellij.apiwatcher.serialization.deserializeEnumSet
import com.intellij.apiwatcher.serialization.getSerialized
import java.util.EnumSet

data class PluginModuleUsageTypes(val types: EnumSet<PluginModuleUsageType>) : SerializableEnum {

    companion object {
        fun empty(): PluginModuleUsageTypes = PluginModuleUsageTypes(EnumSet.noneOf(PluginModuleUsageType::class.java))

        fun of(binaryMask: Long): PluginModuleUsageTypes = PluginModuleUsageTypes(deserializeEnumSet(binaryMask, PluginModuleUsageType::class.java))

        /**
         * EnumSet.copyOf of a plain list throws IllegalArgumentException when no types are passed,
         * so empty() covers that case.
         */
        fun of(vararg types: PluginModuleUsageType): PluginModuleUsageTypes = PluginModuleUsageTypes(EnumSet.copyOf(types.asList()))
    }

    fun addUsageType(usageType: PluginModuleUsageType) {
        types.add(usageType)
    }

    override fun serialize(): Long = types.getSerialized()

    override fun asCommaSeparatedString(): String = types.joinToString(",") { it.name }
}
