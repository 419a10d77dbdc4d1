/*
 * Set of base class references for inherited method invocations, with no artifact attached.
 */
package com.intellij.apiwatcher.usages

import com.intellij.apiwatcher.reference.ClassReference

data class InheritedMethodInvocations(
        val bases: Set<ClassReference>
)
