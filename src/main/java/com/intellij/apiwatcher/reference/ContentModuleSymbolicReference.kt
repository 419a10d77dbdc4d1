package com.intellij.apiwatcher.reference

/**
 * A content module, by its name.
 */
data class ContentModuleSymbolicReference(val moduleName: String) : SymbolicReference
