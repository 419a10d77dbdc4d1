/*
 * Wraps a set of class references with no artifact attached.
 */
package com.intellij.apiwatcher.usages

import com.intellij.apiwatcher.reference.ClassReference

data class OverriddenMethodBases(
    val bases: Set<ClassReference>,
)
