/*
 * Lists the kinds of field access; toString yields the lowercase instruction text, while
 * presentableName gives the read or write label.
 */
package com.intellij.apiwatcher.usages.types

enum class FieldUsageType(private val type: String, override val presentableName: String) : UsageType {
    GET_STATIC("getstatic", "Value read"),
    GET_FIELD("getfield", "Value read"),
    PUT_STATIC("putstatic", "Value write"),
    PUT_FIELD("putfield", "Value write"),
    ANNOTATION_VALUE("annotation value", "Annotation value");

    override fun toString(): String {
        return type
    }
}
