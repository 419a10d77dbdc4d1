/*
 * Builds one class-usage bucket for a plugin, writes it to JSON and reads it back, then prints the
 * JSON, the value read back with its artifact class, whether it equals the original, and the file
 * descriptor for its location.
 */
package com.intellij.apiwatcher.example

import com.intellij.apiwatcher.apis.AccessFlags
import com.intellij.apiwatcher.files.FileDescriptor
import com.intellij.apiwatcher.location.ClassLocation
import com.intellij.apiwatcher.location.MethodLocation
import com.intellij.apiwatcher.repository.PluginInfo
import com.intellij.apiwatcher.serialization.JsonSerialization
import com.intellij.apiwatcher.usages.ClassUsageBucket
import com.intellij.apiwatcher.usages.types.ClassUsageType
import com.intellij.apiwatcher.usages.types.ClassUsageTypes
import java.net.URL

/**
 * The README's example: a class-usage bucket written to JSON and read back.
 */
fun main() {
  val plugin = PluginInfo(
    "org.example.plugin", "1.0", URL("https://plugins.example.org/plugin"), URL("https://plugins.example.org/"), null,
    URL("https://plugins.example.org/plugin.zip"), "Example Plugin", "Example Vendor", "241", "243.*", 42
  )
  // 0x0001 is only the JVM public access bit, so the host class is neither abstract, an interface
  // nor an annotation.
  val location = MethodLocation(ClassLocation("org/example/Main", AccessFlags.of(0x0001)), "run", "(Ljava/lang/String;)V")
  val bucket = ClassUsageBucket(plugin, mapOf(location to ClassUsageTypes.of(ClassUsageType.NEW_INSTANCE_CREATION)))

  val json = JsonSerialization.toJson(bucket)
  println(json)
  val back = JsonSerialization.fromJson<ClassUsageBucket>(json)
  // Printing the artifact's simple name shows which artifact class the JSON was read back as.
  println("read back: $back (${back.artifactInfo.javaClass.simpleName}), equal: ${back == bucket}")
  println("file: ${FileDescriptor(back.artifactInfo, location)}")
}
