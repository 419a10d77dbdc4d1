/*
 * Pairs a method name with its full descriptor string, compared by value.
 */
package com.intellij.apiwatcher.usages

data class MethodNameAndDescriptor(
    val name: String,
    val descriptor: String,
)
