/*
 * Wraps a list of method locations with no artifact info attached.
 */
package com.intellij.apiwatcher.usages

import com.intellij.apiwatcher.location.MethodLocation

data class OverrideMethodUsages(val locations: List<MethodLocation>)
