/*
 * Immutable request pairing a class reference with a deepInheritors flag; equal fields make equal
 * requests.
 */
package com.intellij.apiwatcher.usages

import com.intellij.apiwatcher.reference.ClassReference

data class ClassInheritorsRequest(
        val classReference: ClassReference,
        val deepInheritors: Boolean
)
