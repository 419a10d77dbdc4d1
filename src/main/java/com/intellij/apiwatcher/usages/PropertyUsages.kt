/*
 * Maps method references to sets of method locations, with no artifact info attached.
 */
package com.intellij.apiwatcher.usages

import com.intellij.apiwatcher.location.MethodLocation
import com.intellij.apiwatcher.reference.MethodReference

data class PropertyUsages(val propertyLocations: Map<MethodReference, Set<MethodLocation>>)
