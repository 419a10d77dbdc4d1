/*
 * Round-trips the serializer's output for usage buckets, usage collections, artifacts, statistics
 * requests and responses, symbolic references and time values, and expects each value read back to
 * equal the one written. It also pins the wire format. Locations and references are compact JSON
 * string arrays headed by a one-letter tag, usage-type sets are the decimal string of their bit
 * mask, and artifacts keep their concrete class. Date is epoch milliseconds, while Instant and
 * Duration are [seconds, nanos]. The last test separates the adapters in the base builder from
 * those that only the full serializer adds.
 */
package com.intellij.apiwatcher.serialization

import com.google.gson.JsonParseException
import com.intellij.apiwatcher.apis.AccessFlags
import com.intellij.apiwatcher.location.ClassLocation
import com.intellij.apiwatcher.location.ConfigurationFileLocation
import com.intellij.apiwatcher.location.FieldLocation
import com.intellij.apiwatcher.location.MethodLocation
import com.intellij.apiwatcher.reference.ContentModuleSymbolicReference
import com.intellij.apiwatcher.reference.PluginIdSymbolicReference
import com.intellij.apiwatcher.reference.SymbolicReference
import com.intellij.apiwatcher.repository.ArtifactInfo
import com.intellij.apiwatcher.repository.IdeInfo
import com.intellij.apiwatcher.repository.PluginInfo
import com.intellij.apiwatcher.statistics.ClassStatisticsRequest
import com.intellij.apiwatcher.statistics.ClassStatisticsResponse
import com.intellij.apiwatcher.statistics.MemberStatisticsBucket
import com.intellij.apiwatcher.statistics.UsageStatistics
import com.intellij.apiwatcher.usages.ClassUsageBucket
import com.intellij.apiwatcher.usages.FieldNameAndDescriptor
import com.intellij.apiwatcher.usages.FieldUsages
import com.intellij.apiwatcher.usages.InheritorsClassBases
import com.intellij.apiwatcher.usages.MethodNameAndDescriptor
import com.intellij.apiwatcher.usages.MethodNameAndParameters
import com.intellij.apiwatcher.usages.MethodOverrideLocations
import com.intellij.apiwatcher.usages.MethodUsageBucket
import com.intellij.apiwatcher.usages.OverriddenMethodBasesBucket
import com.intellij.apiwatcher.usages.PluginModuleUsages
import com.intellij.apiwatcher.usages.PropertiesUsageBucket
import com.intellij.apiwatcher.usages.StringUsages
import com.intellij.apiwatcher.usages.types.ClassUsageType
import com.intellij.apiwatcher.usages.types.ClassUsageTypes
import com.intellij.apiwatcher.usages.types.FieldUsageType
import com.intellij.apiwatcher.usages.types.FieldUsageTypes
import com.intellij.apiwatcher.usages.types.MethodUsageType
import com.intellij.apiwatcher.usages.types.MethodUsageTypes
import com.intellij.apiwatcher.usages.types.PluginModuleUsageType
import com.intellij.apiwatcher.usages.types.PluginModuleUsageTypes
import com.intellij.apiwatcher.usages.types.StringUsageType
import com.intellij.apiwatcher.usages.types.StringUsageTypes
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Assertions.assertThrows
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import java.io.StringReader
import java.net.URL
import java.time.Duration
import java.time.Instant
import java.util.Date

class JsonSerializationTest {
    /**
     * 0x0601 is public, interface and abstract, which is 1537 in decimal, the number the compact
     * method key below embeds.
     */
    private val classLocation = ClassLocation("a/b/C", AccessFlags.of(0x0601))
    private val methodLocation = MethodLocation(classLocation, "m", "(I)V")
    private val fieldLocation = FieldLocation(classLocation, "f", "I")
    private val xmlLocation = ConfigurationFileLocation("META-INF/plugin.xml")
    /**
     * A plugin with every URL set, so the source URL and the plugin-only fields all have to
     * survive the round trip.
     */
    private val plugin = PluginInfo(
        "p", "1", URL("https://b/p"), URL("https://r/"), URL("https://s"), URL("https://d"), "Plugin", "Vendor", "1", "2", 7
    )
    private val ide = IdeInfo("IC", "241", URL("https://b/ide"), URL("https://r/"))
    private val artifact = ArtifactInfo("x", "1", URL("https://a"), URL("https://b"), null)

    @Test
    fun `usage results go to JSON and back in every form`() {
        // One entry per location kind, including one with an empty usage-type set, so each key tag
        // is exercised.
        val usages = mapOf(
            methodLocation to ClassUsageTypes.of(ClassUsageType.EXTENDS),
            fieldLocation to ClassUsageTypes.of(ClassUsageType.ANNOTATION),
            classLocation to ClassUsageTypes.empty(),
            xmlLocation to ClassUsageTypes.of(ClassUsageType.XML_FILE),
        )
        val bucket = ClassUsageBucket(plugin, usages)
        val json = JsonSerialization.toJson(bucket)
        val tree = JsonSerialization.toJsonTree(bucket)
        val keys = tree.asJsonObject["usages"].asJsonObject
        // A usage-type set is written as the decimal string of its mask, here the single bit at
        // XML_FILE's ordinal.
        assertEquals("${1L shl ClassUsageType.XML_FILE.ordinal}", keys["""["X","META-INF/plugin.xml"]"""].asString)
        // A method key nests its host class's compact array as a string element, with tag C, the
        // class name and the access flags as "1537", followed by the method name and descriptor.
        assertTrue(keys.has("""["M","[\"C\",\"a/b/C\",\"1537\"]","m","(I)V"]"""), json)

        val back = JsonSerialization.fromJson<ClassUsageBucket>(json)
        assertEquals(bucket, back)
        // The artifact comes back as PluginInfo, not the base artifact type, with plugin-only
        // fields such as name and update id intact.
        val backPlugin = back.artifactInfo as PluginInfo
        assertEquals("Plugin", backPlugin.pluginName)
        assertEquals(7, backPlugin.updateId)
        // Reading from a Reader or a UTF-8 byte stream must give the same value as reading from a
        // String.
        assertEquals(bucket, JsonSerialization.fromJson<ClassUsageBucket>(StringReader(json)))
        assertEquals(bucket, JsonSerialization.fromJson<ClassUsageBucket>(json.byteInputStream(Charsets.UTF_8)))
        // Writing into an Appendable must produce exactly the string form.
        val appended = StringBuilder().also { JsonSerialization.toJson(bucket, it) }
        assertEquals(json, appended.toString())

        val fromTree = JsonSerialization.fromJsonTree<ClassUsageBucket>(tree)
        assertEquals(bucket, fromTree)
        // The tree path keeps the concrete artifact class too.
        assertSame(PluginInfo::class.java, fromTree.artifactInfo.javaClass)
    }

    @Test
    fun `each usage class and usage-type set comes back equal`() {
        val classBase = SymbolicReference.classOf("a/b/Base")
        val values = listOf(
            MethodUsageBucket(ide, mapOf(methodLocation to MethodUsageTypes.of(MethodUsageType.INVOKE_STATIC))),
            FieldUsages(mapOf(fieldLocation to FieldUsageTypes.of(FieldUsageType.GET_FIELD, FieldUsageType.PUT_FIELD))),
            StringUsages(mapOf(xmlLocation to StringUsageTypes.of(StringUsageType.EXTENSION))),
            PluginModuleUsages(mapOf(xmlLocation to PluginModuleUsageTypes.of(PluginModuleUsageType.DEPENDENCY_ON_PLUGIN))),
            PropertiesUsageBucket(artifact, mapOf(SymbolicReference.methodOf("a/b/C", "getX", "()I") to setOf(methodLocation))),
            OverriddenMethodBasesBucket(plugin, setOf(classBase)),
            InheritorsClassBases(setOf(classLocation)),
            MethodOverrideLocations(mapOf(MethodNameAndParameters.fromMethodLocation(methodLocation) to listOf(methodLocation))),
        )
        // Each value is read back through its own runtime class, so one loop covers every type
        // without naming it.
        for (value in values) {
            assertEquals(value, JsonSerialization.fromJson<Any>(JsonSerialization.toJson(value), value.javaClass))
        }
    }

    @Test
    fun `artifacts keep their class, and a missing or unknown label`() {
        // An IDE artifact and a plain artifact, each with an empty usage map, check that each
        // artifact class comes back as itself and keeps its source URL.
        for (bucket in listOf(ClassUsageBucket(ide, emptyMap()), ClassUsageBucket(artifact, emptyMap()))) {
            val back = JsonSerialization.fromJson<ClassUsageBucket>(JsonSerialization.toJson(bucket))
            assertSame(bucket.artifactInfo.javaClass, back.artifactInfo.javaClass)
            assertEquals(bucket.artifactInfo.sourceCodeUrl, back.artifactInfo.sourceCodeUrl)
        }
        // JSON with no type label reads as the plain ArtifactInfo.
        val plain = """{"id":"x","version":"1","browserUrl":"https://a","repositoryUrl":"https://b"}"""
        assertSame(ArtifactInfo::class.java, JsonSerialization.fromJson<ArtifactInfo>(plain).javaClass)
        // An unregistered label is rejected with JsonParseException.
        assertThrows(JsonParseException::class.java) {
            JsonSerialization.fromJson<ArtifactInfo>("""{"type":"Unknown","id":"x"}""")
        }
    }

    @Test
    fun `statistics requests and responses in compact form`() {
        val references = listOf(
            SymbolicReference.methodOf("a/b/C", "m", "()V"),
            SymbolicReference.fieldOf("a/b/C", "f", "I"),
            SymbolicReference.classOf("a/b/C"),
            PluginIdSymbolicReference("p"),
            ContentModuleSymbolicReference("m"),
        )
        // The class-level statistics, one field bucket and one method bucket that holds every
        // reference kind.
        val response = ClassStatisticsResponse(
            UsageStatistics(references[2], 2, 3),
            listOf(MemberStatisticsBucket("f", "I", listOf(UsageStatistics(references[1], 1, 1)))),
            listOf(MemberStatisticsBucket("m", "()V", references.map { UsageStatistics(it, 4, 5) })),
        )
        val json = JsonSerialization.toJson(response)
        // UsageStatistics is written as one compact array: the reference's own compact string,
        // then both counts as strings.
        assertEquals("""["[\"C\",\"a/b/C\"]","2","3"]""", JsonSerialization.toJsonTree(response.clazz).asString)
        assertEquals(response, JsonSerialization.fromJson<ClassStatisticsResponse>(json))

        val request = ClassStatisticsRequest(
            SymbolicReference.classOf("a/b/C"), true,
            listOf(FieldNameAndDescriptor("f", "I")), listOf(MethodNameAndDescriptor("m", "()V"))
        )
        assertEquals(request, JsonSerialization.fromJson<ClassStatisticsRequest>(JsonSerialization.toJson(request)))
    }

    @Test
    fun `reference tags are case-sensitive and an unknown one is refused`() {
        // Builds the compact string for a tag and three operands, then writes it as a JSON string,
        // so reading it back makes the reference adapter parse the tag.
        fun read(tag: String) = JsonSerialization.fromJson<SymbolicReference>(
            JsonSerialization.toJson(CompactJsonUtil.serialize(listOf(tag, "a", "b", "c")))
        )
        assertEquals(SymbolicReference.methodOf("a", "b", "c"), read("M"))
        // Lower-case m is a content module and upper-case M a method, and the module takes only
        // the first operand.
        assertEquals(ContentModuleSymbolicReference("a"), read("m"))
        // An unknown tag fails with IllegalArgumentException, not a JSON parse error.
        assertThrows(IllegalArgumentException::class.java) { read("Q") }
    }

    @Test
    fun `times are epoch milliseconds or seconds and nanos`() {
        // Date is written as its epoch milliseconds, a bare number.
        assertEquals("1234", JsonSerialization.toJson(Date(1234)))
        assertEquals(Date(1234), JsonSerialization.fromJson<Date>("1234"))
        val instant = Instant.ofEpochSecond(5, 6)
        // Instant and Duration become a two-element array of seconds and nanoseconds.
        assertEquals("[5,6]", JsonSerialization.toJson(instant))
        assertEquals(instant, JsonSerialization.fromJson<Instant>("[5,6]"))
        val duration = Duration.ofSeconds(7, 8)
        assertEquals("[7,8]", JsonSerialization.toJson(duration))
        assertEquals(duration, JsonSerialization.fromJson<Duration>("[7,8]"))
    }

    @Test
    fun `the base builder has the shared adapters but not the usage-type ones`() {
        // The base builder is used as created, without the full serializer's extra adapters.
        val gson = JsonSerialization.baseBuilder().create()
        // The location adapter is in the base builder, so a location becomes a compact string,
        // escaped again inside the outer JSON string.
        assertEquals("\"[\\\"X\\\",\\\"a.xml\\\"]\"", gson.toJson(ConfigurationFileLocation("a.xml")))
        assertEquals("[1,2]", gson.toJson(Instant.ofEpochSecond(1, 2)))
        // Without the usage-type adapters, Gson writes the set's fields by reflection and lists
        // the names under types instead of a mask.
        assertEquals("{\"types\":[\"EXTENDS\"]}", gson.toJson(ClassUsageTypes.of(ClassUsageType.EXTENDS)))
    }
}
