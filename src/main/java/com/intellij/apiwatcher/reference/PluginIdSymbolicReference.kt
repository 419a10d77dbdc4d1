package com.intellij.apiwatcher.reference

/**
 * A plugin, by its id.
 */
data class PluginIdSymbolicReference(val pluginId: String) : SymbolicReference
