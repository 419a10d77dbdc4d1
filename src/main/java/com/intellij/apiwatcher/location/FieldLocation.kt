package com.intellij.apiwatcher.location

import org.objectweb.asm.Type

data class FieldLocation(
    val hostClass: ClassLocation,
    val fieldName: String,
    val fieldDescriptor: String
) : CodeLocation() {
  /**
   * A field resolves to its host class's file.
   */
  override val className: String = hostClass.className

  /**
   * The descriptor is shown as a readable type, e.g. "I" prints "int".
   */
  override fun toString() = "$hostClass.$fieldName : ${Type.getType(fieldDescriptor).className}"
}
