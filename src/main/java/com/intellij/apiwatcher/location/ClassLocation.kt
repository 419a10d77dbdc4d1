/*
 * Identifies a class by its slash-separated internal name, and reports whether it is abstract, an
 * interface or an annotation by testing its access flags.
 */
package com.intellij.apiwatcher.location

import com.intellij.apiwatcher.apis.AccessFlags

data class ClassLocation(
    override val className: String,
    val accessFlags: AccessFlags
) : CodeLocation() {
  val isAbstract: Boolean get() = accessFlags.contains(AccessFlags.Flag.ABSTRACT)
  val isInterface: Boolean get() = accessFlags.contains(AccessFlags.Flag.INTERFACE)
  val isAnnotation: Boolean get() = accessFlags.contains(AccessFlags.Flag.ANNOTATION)
  override fun toString() = className
}
