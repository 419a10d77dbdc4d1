package com.intellij.apiwatcher.serialization

import com.github.salomonbrys.kotson.fromJson
import com.github.salomonbrys.kotson.registerTypeAdapter
import com.github.salomonbrys.kotson.registerTypeHierarchyAdapter
import com.github.salomonbrys.kotson.typeToken
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.intellij.apiwatcher.location.Location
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
        return GSON.fromJson(reader)
    }

    /**
     * typeToken keeps the generic arguments, so List<Foo> reads as Foo elements, not raw maps.
     */
    inline fun <reified T : Any> fromJson(json: String): T {
        return fromJson(json, typeToken<T>())
    }

    inline fun <reified T : Any> fromJsonTree(json: JsonElement): T {
        return GSON.fromJson(json)
    }

    inline fun <reified T : Any> fromJson(inputStream: InputStream): T {
        // Decodes as UTF-8 whatever the platform default is. The stream is not closed here.
        return GSON.fromJson(InputStreamReader(inputStream, StandardCharsets.UTF_8))
    }

    /**
     * PluginInfo and IdeInfo keep their concrete type when stored under a field declared as
     * ArtifactInfo. ArtifactInfo itself is registered as the default subtype.
     */
    private val artifactInfoTaf = RuntimeTypeAdapterFactory.of(ArtifactInfo::class.java)
            .registerSubtype(PluginInfo::class.java)
            .registerSubtype(IdeInfo::class.java)
            .registerDefaultSubtype(ArtifactInfo::class.java)

    /**
     * Holds the shared adapters without the usage-type enum ones, so other builders can extend it.
     */
    fun baseBuilder(): GsonBuilder {
        return GsonBuilder()
                .enableComplexMapKeySerialization()
                .registerTypeAdapterFactory(artifactInfoTaf)
                .registerTypeAdapter<Date> {
                    // Milliseconds since the epoch, written as a plain number.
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
                        // Only the two-element array form is accepted. A bare number fails on
                        // asJsonArray.
                        val array = it.json.asJsonArray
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

    /**
     * Enums share one hierarchy serializer that writes a long. Reading is registered per concrete
     * type, because each type has its own of() lookup.
     */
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
     * Must stay below artifactInfoTaf. Properties initialize in textual order, and createGson()
     * reads that factory through baseBuilder().
     */
    val GSON = createGson()

}
