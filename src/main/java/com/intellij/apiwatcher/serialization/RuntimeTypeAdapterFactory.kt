package com.intellij.apiwatcher.serialization

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

/**
 * Keeps the concrete class of a value held under the declared baseType: it is written with a
 * "type" label, the class's simple name, beside its own fields, and read back as that class. JSON
 * with no label reads as the default subtype. The JSON read is left as it was.
 */
class RuntimeTypeAdapterFactory<T : Any> private constructor(private val baseType: Class<T>) : TypeAdapterFactory {

    private val labelToSubtype = LinkedHashMap<String, Class<out T>>()
    private var defaultLabel: String? = null

    companion object {
        private const val TYPE_FIELD = "type"

        fun <T : Any> of(baseType: Class<T>): RuntimeTypeAdapterFactory<T> = RuntimeTypeAdapterFactory(baseType)
    }

    fun registerSubtype(subtype: Class<out T>): RuntimeTypeAdapterFactory<T> {
        labelToSubtype[subtype.simpleName] = subtype
        return this
    }

    /**
     * Registers subtype and reads JSON with no label as it.
     */
    fun registerDefaultSubtype(subtype: Class<out T>): RuntimeTypeAdapterFactory<T> {
        defaultLabel = subtype.simpleName
        return registerSubtype(subtype)
    }

    override fun <R : Any> create(gson: Gson, type: TypeToken<R>): TypeAdapter<R>? {
        if (type.rawType != baseType) return null
        val elementAdapter = gson.getAdapter(JsonElement::class.java)
        val delegates = labelToSubtype.mapValues { gson.getDelegateAdapter(this, TypeToken.get(it.value)) }

        val adapter = object : TypeAdapter<T>() {
            override fun write(out: JsonWriter, value: T) {
                val label = value.javaClass.simpleName
                if (labelToSubtype[label] != value.javaClass) {
                    throw JsonParseException("Unregistered subtype ${value.javaClass.name} of ${baseType.name}")
                }
                @Suppress("UNCHECKED_CAST")
                val fields = (delegates.getValue(label) as TypeAdapter<T>).toJsonTree(value).asJsonObject
                val labelled = JsonObject()
                labelled.addProperty(TYPE_FIELD, label)
                fields.entrySet().forEach { labelled.add(it.key, it.value) }
                elementAdapter.write(out, labelled)
            }

            override fun read(reader: JsonReader): T {
                val element = elementAdapter.read(reader)
                val label = element.asJsonObject.get(TYPE_FIELD)?.asString ?: defaultLabel
                val delegate = delegates[label] ?: throw JsonParseException("Unknown subtype $label of ${baseType.name}")
                return baseType.cast(delegate.fromJsonTree(element))
            }
        }
        @Suppress("UNCHECKED_CAST")
        return adapter.nullSafe() as TypeAdapter<R>
    }
}
