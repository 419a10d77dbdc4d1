/*
 * Wraps a set of inheritor class locations with no artifact attached.
 */
package com.intellij.apiwatcher.usages

import com.intellij.apiwatcher.location.ClassLocation

data class InheritorsClassBases(
    val inheritors: Set<ClassLocation>
)
