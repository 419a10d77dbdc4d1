package com.intellij.apiwatcher.utils

import javax.swing.KeyStroke

object KeyStrokeUtil {
  /**
   * Returns null if neither form parses.
   */
  fun parseKeyStroke(s: String): KeyStroke? =
    try {
      // The retry runs whether getKeyStroke returns null or throws for the original text.
      KeyStroke.getKeyStroke(s)
    }
    catch (ignored: Exception) {
      null
    } ?: if (s.length >= 2 && s[s.length - 2] == ' ') {
      // Retry with the trailing single-character key upper-cased, e.g. "ctrl a" -> "ctrl A"
      try {
        KeyStroke.getKeyStroke(s.dropLast(1) + Character.toUpperCase(s.last()))
      }
      catch (e: Exception) {
        null
      }
    }
    else {
      null
    }
}
