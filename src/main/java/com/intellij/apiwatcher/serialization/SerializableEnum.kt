/*
 * Contract for values that encode both to a Long and to comma-separated text.
 */
package com.intellij.apiwatcher.serialization

interface SerializableEnum {

  fun serialize(): Long
  fun asCommaSeparatedString(): String
}
