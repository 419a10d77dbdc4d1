/*
 * Sets up one shared Gson instance that turns the API watcher's model objects into JSON and back,
 * and wraps it in static toJson and fromJson helpers. baseBuilder registers the shared adapters: a
 * runtime-type factory for ArtifactInfo, epoch-millisecond dates, Instants and Durations as
 * two-element arrays, and compact single-string forms for symbolic references, locations and usage
 * statistics built with CompactJsonUtil. createGson adds the SerializableEnum adapters on top and
 * builds GSON once. Each serializer and its deserializer must agree on tag letters and part order,
 * because the deserializers read the parts back by index.
 */
package com.intellij.apiwatcher.serialization

import com.github.salomonbrys.kotson.fromJson
import com.github.salomonbrys.kotson.jsonDeserializer
import com.github.salomonbrys.kotson.jsonSerializer
import com.github.salomonbrys.kotson.registerTypeAdapter
import com.github.salomonbrys.kotson.registerTypeHierarchyAdapter
import com.github.salomonbrys.kotson.string
import com.github.salomonbrys.kotson.typeToken
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializer
import com.intellij.apiwatcher.apis.AccessFlags
import com.intellij.apiwatcher.location.ClassLocation
import com.intellij.apiwatcher.location.ConfigurationFileLocation
import com.intellij.apiwatcher.location.FieldLocation
import com.intellij.apiwatcher.location.Location
import com.intellij.apiwatcher.location.MethodLocation
import com.intellij.apiwatcher.reference.ClassReference
import com.intellij.apiwatcher.reference.ContentModuleSymbolicReference
import com.intellij.apiwatcher.reference.FieldReference
import com.intellij.apiwatcher.reference.MethodReference
import com.intellij.apiwatcher.reference.PluginIdSymbolicReference
import com.intellij.apiwatcher.reference.SymbolicReference
import com.intellij.apiwatcher.repository.ArtifactInfo
import com.intellij.apiwatcher.repository.IdeInfo
import com.intellij.apiwatcher.repository.PluginInfo
import com.intellij.apiwatcher.statistics.UsageStatistics
import com.intellij.apiwatcher.usages.types.ClassUsageTypes
import com.intellij.apiwatcher.usages.types.FieldUsageTypes
import com.intellij.apiwatcher.usages.types.MethodUsageTypes
import com.intellij.apiwatcher.usages.types.PluginModuleUsageTypes
import com.intellij.apiwatcher.usages.types.StringUsageTypes
import java.io.InputStream
import java.io.InputStreamReader
import java.io.Reader
import java.lang.reflect.Type
import java.nio.charset.StandardCharsets
import java.time.Duration
import java.time.Instant
import java.util.Date
import java.util.EnumSet

object JsonSerialization {

    @JvmStatic
    fun <T> toJson(src: T): String {
        return GSON.toJson(src)
    }

    @JvmStatic
    fun <T> toJsonTree(src: T): JsonElement {
        return GSON.toJsonTree(src)
    }

    @JvmStatic
    fun <T> toJson(src: T, appendable: Appendable) {
        GSON.toJson(src, appendable)
    }

    @JvmStatic
    fun <T> fromJson(json: String, type: Type): T {
        return GSON.fromJson(json, type)
    }

    @JvmStatic
    inline fun <reified T : Any> fromJson(reader: Reader): T {
        // Kotson's reified extension builds the full generic type of T, so a target such as
        // List<PluginInfo> keeps its element type.
        return GSON.fromJson(reader)
    }

    inline fun <reified T : Any> fromJson(json: String): T {
        // Goes through the Type overload with typeToken<T>(), so generic type arguments survive
        // erasure.
        return fromJson(json, typeToken<T>())
    }

    inline fun <reified T : Any> fromJsonTree(json: JsonElement): T {
        return GSON.fromJson(json)
    }

    inline fun <reified T : Any> fromJson(inputStream: InputStream): T {
        // Bytes are always decoded as UTF-8, whatever the platform default is. The stream is not
        // closed here.
        return GSON.fromJson(InputStreamReader(inputStream, StandardCharsets.UTF_8))
    }

    /**
     * Lets values declared as ArtifactInfo hold PluginInfo or IdeInfo instances. It is built once
     * and shared by every builder that baseBuilder returns.
     */
    private val artifactInfoTaf = RuntimeTypeAdapterFactory.of(ArtifactInfo::class.java)
            .registerSubtype(PluginInfo::class.java)
            .registerSubtype(IdeInfo::class.java)
            .registerDefaultSubtype(ArtifactInfo::class.java)

    /**
     * Returns a new builder on each call, so a caller can add adapters without touching GSON. It
     * lacks the SerializableEnum adapters that createGson adds.
     */
    fun baseBuilder(): GsonBuilder {
        // Complex map key serialization writes maps with non-primitive keys as arrays of key/value
        // pairs instead of using the keys' toString. The hierarchy adapters below cover every
        // subclass, for example MethodReference under SymbolicReference, and each serializer and
        // deserializer is registered separately.
        return GsonBuilder()
                .enableComplexMapKeySerialization()
                .registerTypeAdapterFactory(artifactInfoTaf)
                .registerTypeAdapter<Date> {
                    // A Date is written as its epoch milliseconds, so Date(1500) becomes 1500.
                    serialize { JsonPrimitive(it.src.time) }
                    deserialize { Date(it.json.asLong) }
                }
                // Instants and durations are written as [seconds, nanos]
                .registerTypeAdapter<Instant> {
                    serialize {
                        JsonArray().apply {
                            add(JsonPrimitive(it.src.epochSecond))
                            add(JsonPrimitive(it.src.nano))
                        }
                    }
                    deserialize {
                        val array = it.json.asJsonArray
                        // Keeping seconds and nanos apart preserves full precision: an Instant 10
                        // s and 5 ns after the epoch becomes [10, 5] and reads back unchanged.
                        Instant.ofEpochSecond(array[0].asLong, array[1].asLong)
                    }
                }
                .registerTypeAdapter<Duration> {
                    serialize {
                        JsonArray().apply {
                            add(JsonPrimitive(it.src.seconds))
                            add(JsonPrimitive(it.src.nano))
                        }
                    }
                    deserialize {
                        val array = it.json.asJsonArray
                        // getNano is always in 0..999999999, so minus half a second is stored as
                        // [-1, 500000000], and ofSeconds adds these back to the same value.
                        Duration.ofSeconds(array[0].asLong, array[1].asLong)
                    }
                }
                .registerTypeHierarchyAdapter(SymbolicReference::class.java, symbolicReferenceSerializer)
                .registerTypeHierarchyAdapter(SymbolicReference::class.java, symbolicReferenceDeserializer)
                .registerTypeHierarchyAdapter(Location::class.java, locationSerializer)
                .registerTypeHierarchyAdapter(Location::class.java, locationDeserializer)
                .registerTypeHierarchyAdapter(UsageStatistics::class.java, usageStatisticsSerializer)
                .registerTypeHierarchyAdapter(UsageStatistics::class.java, usageStatisticsDeserializer)
    }

    private fun createGson(): Gson {
        return baseBuilder()
                .registerTypeHierarchyAdapter<SerializableEnum>(longSerializer)
                .registerTypeAdapter<ClassUsageTypes>(getSerializableEnumDeserializer { ClassUsageTypes.of(it) })
                .registerTypeAdapter<MethodUsageTypes>(getSerializableEnumDeserializer { MethodUsageTypes.of(it) })
                .registerTypeAdapter<FieldUsageTypes>(getSerializableEnumDeserializer { FieldUsageTypes.of(it) })
                .registerTypeAdapter<StringUsageTypes>(getSerializableEnumDeserializer { StringUsageTypes.of(it) })
                .registerTypeAdapter<PluginModuleUsageTypes>(getSerializableEnumDeserializer { PluginModuleUsageTypes.of(it) })
                .create()
    }

    /**
     * Must stay public because the public inline reified fromJson functions are expanded at call
     * sites and reference it directly.
     */
    val GSON = createGson()

}

val symbolicReferenceSerializer: JsonSerializer<SymbolicReference> = jsonSerializer {
    // Produces a plain JSON string, so a reference used as a map key or list element takes no
    // nested object.
    JsonPrimitive(it.src.serializeSymbolicReference())
}

// Compact form: a type tag ("M", "F", "C", "P" or "m") followed by the reference's parts.
private fun SymbolicReference.serializeSymbolicReference(): String = when (this) {
    is MethodReference -> CompactJsonUtil.serialize(listOf("M", hostClass.className, methodName, methodDescriptor))
    is FieldReference -> CompactJsonUtil.serialize(listOf("F", hostClass.className, fieldName, fieldDescriptor))
    is ClassReference -> CompactJsonUtil.serialize(listOf("C", className))
    is PluginIdSymbolicReference -> CompactJsonUtil.serialize(listOf("P", pluginId))
    is ContentModuleSymbolicReference -> CompactJsonUtil.serialize(listOf("m", moduleName))
    else -> throw IllegalArgumentException("Unknown type ${this.javaClass.name}: $this")
}

val symbolicReferenceDeserializer: JsonDeserializer<SymbolicReference> = jsonDeserializer {
    deserializeSymbolicReference(it.json.string)
}

/**
 * Tags are case-sensitive, so "m" (content module) and "M" (method) are different kinds. For
 * example, a class named "a/B" is written from ["C", "a/B"] and rebuilt through classOf. An
 * unknown tag throws.
 */
private fun deserializeSymbolicReference(string: String): SymbolicReference {
    val parts = CompactJsonUtil.deserialize(string)
    return when (parts[0]) {
        "M" -> SymbolicReference.methodOf(parts[1], parts[2], parts[3])
        "F" -> SymbolicReference.fieldOf(parts[1], parts[2], parts[3])
        "C" -> SymbolicReference.classOf(parts[1])
        "P" -> PluginIdSymbolicReference(parts[1])
        "m" -> ContentModuleSymbolicReference(parts[1])
        else -> throw IllegalArgumentException("Unknown type $string")
    }
}

val locationSerializer: JsonSerializer<Location> = jsonSerializer {
    // The access flags are stored as the decimal text of their int value and parsed back with
    // toInt.
    fun serializeClassLocation(location: ClassLocation): String =
        CompactJsonUtil.serialize(listOf("C", location.className, location.accessFlags.flags.toString()))

    // Method and field locations embed their host class's compact string as a single part, so the
    // class form is nested inside the outer list and encoded twice.
    when (val src = it.src) {
        is MethodLocation -> JsonPrimitive(
            CompactJsonUtil.serialize(listOf("M", serializeClassLocation(src.hostClass), src.methodName, src.methodDescriptor))
        )
        is FieldLocation -> JsonPrimitive(
            CompactJsonUtil.serialize(listOf("F", serializeClassLocation(src.hostClass), src.fieldName, src.fieldDescriptor))
        )
        is ClassLocation -> JsonPrimitive(serializeClassLocation(src))
        is ConfigurationFileLocation -> JsonPrimitive(
            CompactJsonUtil.serialize(listOf("X", src.configurationFileName))
        )
        else -> throw IllegalArgumentException("Unregistered type ${it.src.javaClass.name}: ${it.src}")
    }
}

val locationDeserializer: JsonDeserializer<Location> = jsonDeserializer {
    fun deserializeClassLocation(string: String): ClassLocation {
        val classParts = CompactJsonUtil.deserialize(string)
        // Index 2 is the access flags written by serializeClassLocation. Index 0 is the "C" tag
        // and is not checked here.
        val access = classParts[2].toInt()
        return ClassLocation(classParts[1], AccessFlags.of(access))
    }

    // For a "C" value the whole top-level string is itself the class form, so that branch
    // re-parses it instead of using parts[1].
    val parts = CompactJsonUtil.deserialize(it.json.string)
    when (parts[0]) {
        "M" -> MethodLocation(deserializeClassLocation(parts[1]), parts[2], parts[3])
        "F" -> FieldLocation(deserializeClassLocation(parts[1]), parts[2], parts[3])
        "C" -> deserializeClassLocation(it.json.string)
        "X" -> ConfigurationFileLocation(parts[1])
        else -> throw IllegalArgumentException("Unknown type ${it.json.string}")
    }
}

inline fun <reified T : Enum<T>> emptyEnumSet(): EnumSet<T> = EnumSet.noneOf(T::class.java)

// Each enum constant becomes the bit at its ordinal.
fun <T : Enum<T>> EnumSet<T>.getSerialized(): Long = map { 1L shl it.ordinal }.fold(0L) { acc, o -> acc or o }

/**
 * Reverses getSerialized by testing all 64 bits: mask 5 yields the constants at ordinals 0 and 2.
 * A set bit with no matching constant makes the array lookup throw.
 */
fun <T : Enum<T>> deserializeEnumSet(binaryMask: Long, enumSetClass: Class<T>): EnumSet<T> {
    val typesSet = EnumSet.noneOf(enumSetClass)
    (0 until Long.SIZE_BITS)
        .filter { (binaryMask and (1L shl it)) != 0L }
        .map { enumSetClass.enumConstants[it] }
        .toCollection(typesSet)
    return typesSet
}

/**
 * Writes the long as a JSON string, not a number, and getSerializableEnumDeserializer parses it
 * back with toLong, so the two must change together.
 */
private val longSerializer: JsonSerializer<SerializableEnum> = jsonSerializer { JsonPrimitive(it.src.serialize().toString()) }

/**
 * registerTypeAdapter matches the exact type, so createGson registers each usage-type class with
 * its own factory to pick the concrete class.
 */
private fun <T : SerializableEnum> getSerializableEnumDeserializer(creator: (Long) -> T): JsonDeserializer<T> =
    jsonDeserializer { creator(it.json.string.toLong()) }

private val usageStatisticsSerializer: JsonSerializer<UsageStatistics> = jsonSerializer {
    // Destructuring follows UsageStatistics' component order: reference, then artifact count, then
    // location count.
    val (elementReference, artifacts, locations) = it.src
    val reference = elementReference.serializeSymbolicReference()
    // The reference is embedded as its compact string, not as a JSON value. For example, counts 3
    // and 7 become the parts [reference, "3", "7"].
    val serialized = CompactJsonUtil.serialize(
        listOf(
            reference,
            artifacts.toString(),
            locations.toString(),
        )
    )
    JsonPrimitive(serialized)
}

private val usageStatisticsDeserializer: JsonDeserializer<UsageStatistics> = jsonDeserializer {
    val parts = CompactJsonUtil.deserialize(it.json.string)
    // Reads the parts in the order the serializer wrote them and parses both counts with toInt,
    // which throws on text that is not a number.
    UsageStatistics(
        deserializeSymbolicReference(parts[0]),
        parts[1].toInt(),
        parts[2].toInt(),
    )
}
