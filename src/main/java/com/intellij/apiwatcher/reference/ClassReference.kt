package com.intellij.apiwatcher.reference

/**
 * Class names use '/' separators, e.g. "a/b/C".
 */
data class ClassReference(val className: String) : SymbolicReference
