package com.intellij.apiwatcher.reference

/**
 * A field of hostClass, by name and type descriptor.
 */
data class FieldReference(
    val hostClass: ClassReference,
    val fieldName: String,
    val fieldDescriptor: String
) : SymbolicReference
