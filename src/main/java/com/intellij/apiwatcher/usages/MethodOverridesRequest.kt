/*
 * Pairs a method's name-and-parameters key with a class reference.
 */
package com.intellij.apiwatcher.usages

import com.intellij.apiwatcher.reference.ClassReference

data class MethodOverridesRequest(
    val methodNameAndParameters: MethodNameAndParameters,
    val classReference: ClassReference,
)
