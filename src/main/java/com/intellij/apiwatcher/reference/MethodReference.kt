package com.intellij.apiwatcher.reference

/**
 * A method of hostClass, keeping its full descriptor, return type included.
 */
data class MethodReference(
    val hostClass: ClassReference,
    val methodName: String,
    val methodDescriptor: String
) : SymbolicReference
