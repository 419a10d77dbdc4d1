/*
 * Lists how a method is used, mostly by invoke instruction; toString gives instruction text such
 * as invokestatic, and presentableName gives the descriptive label.
 */
package com.intellij.apiwatcher.usages.types

enum class MethodUsageType(private val type: String, override val presentableName: String) : UsageType {
    INVOKE_VIRTUAL("invokevirtual", "Virtual method invocation"),
    INVOKE_INTERFACE("invokeinterface", "Interface method invocation"),
    INVOKE_STATIC("invokestatic", "Static method invocation"),
    INVOKE_SPECIAL("invokespecial", "Special method invocation"),
    ANNOTATION_VALUE("annotation value", "Annotation value");

    override fun toString(): String {
        return type
    }
}
