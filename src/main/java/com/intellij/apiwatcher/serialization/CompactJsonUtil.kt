package com.intellij.apiwatcher.serialization

import com.google.gson.JsonArray
import com.google.gson.JsonParser

/**
 * Joins strings into one compact JSON array of strings and splits it back, so elements may hold
 * quotes, commas and brackets, such as another compact string nested inside.
 */
object CompactJsonUtil {

    fun serialize(parts: List<String>): String = JsonArray().apply { parts.forEach { add(it) } }.toString()

    fun deserialize(string: String): List<String> = JsonParser.parseString(string).asJsonArray.map { it.asString }
}
