/*
 * Sealed base for code locations, each exposing the name of its owning class.
 */
package com.intellij.apiwatcher.location

sealed class CodeLocation : Location {
  abstract val className: String
}
