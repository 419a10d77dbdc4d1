/*
 * Locates a configuration file by its name, which is also its string form.
 */
package com.intellij.apiwatcher.location

data class ConfigurationFileLocation(val configurationFileName: String) : Location {
  override fun toString() = configurationFileName
}
