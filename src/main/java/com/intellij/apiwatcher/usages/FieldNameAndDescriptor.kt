/*
 * Identifies a field by its name and descriptor, and both are compared in equality.
 */
package com.intellij.apiwatcher.usages

data class FieldNameAndDescriptor(
        val fieldName: String,
        val descriptor: String
)
