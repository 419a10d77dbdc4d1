package com.intellij.apiwatcher.apis

import org.objectweb.asm.Opcodes

/**
 * The JVM class-file access flags of a class, kept as the Int read from the class file.
 */
data class AccessFlags(val flags: Int) {

  /**
   * Each flag is named by its bit in the class-file access flags.
   */
  enum class Flag(val bit: Int) {
    ABSTRACT(Opcodes.ACC_ABSTRACT),
    INTERFACE(Opcodes.ACC_INTERFACE),
    ANNOTATION(Opcodes.ACC_ANNOTATION)
  }

  fun contains(flag: Flag): Boolean = (flags and flag.bit) != 0

  companion object {
    fun of(access: Int): AccessFlags = AccessFlags(access)
  }
}
