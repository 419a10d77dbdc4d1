/*
 * Maps each method name-and-parameters key to the method locations found for it.
 */
package com.intellij.apiwatcher.usages

import com.intellij.apiwatcher.location.MethodLocation

data class MethodOverrideLocations(
    val methods: Map<MethodNameAndParameters, List<MethodLocation>>
)
