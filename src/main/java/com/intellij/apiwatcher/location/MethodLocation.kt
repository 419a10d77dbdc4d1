/*
 * Locates a method within its host class. toString uses ASM to decode the descriptor, so
 * (ILjava/lang/String;)V prints as name(int, java.lang.String) : void.
 */
package com.intellij.apiwatcher.location

import org.objectweb.asm.Type

data class MethodLocation(
    val hostClass: ClassLocation,
    val methodName: String,
    val methodDescriptor: String
) : CodeLocation() {
  override val className: String = hostClass.className

  override fun toString(): String {
    val methodType = Type.getType(methodDescriptor)
    val args = methodType.argumentTypes.joinToString { it.className }
    return "$hostClass.$methodName($args) : ${methodType.returnType.className}"
  }
}
