/*
 * Enumerates the ways a class can be referenced, each with a presentableName label for UsageType;
 * some constants share a label, so the label alone cannot tell them apart.
 */
package com.intellij.apiwatcher.usages.types

enum class ClassUsageType(override val presentableName: String) : UsageType {
    /**
     * EXTENDS and IMPLEMENTS both display the same text, so only the constant itself tells the two
     * clause kinds apart.
     */
    EXTENDS("Usage in extends/implements clause"),
    IMPLEMENTS("Usage in extends/implements clause"),
    ANNOTATION("Annotation"),
    FIELD_ANNOTATION("Field annotation"),
    METHOD_ANNOTATION("Method annotation"),
    CLASS_ANNOTATION("Class annotation"),
    INVOKE_VIRTUAL_OWNER("Owner of called virtual method"),
    INVOKE_SPECIAL_OWNER("Owner of called special method"),
    INVOKE_INTERFACE_OWNER("Owner of called interface method"),
    INVOKE_STATIC_OWNER("Owner of called static method"),
    /**
     * The GET_ and PUT_ owner pairs likewise share one label, so reads and writes look the same
     * when shown by presentableName.
     */
    GET_FIELD_OWNER("Owner of referenced field"),
    PUT_FIELD_OWNER("Owner of referenced field"),
    GET_STATIC_FIELD_OWNER("Owner of referenced static field"),
    PUT_STATIC_FIELD_OWNER("Owner of referenced static field"),
    CLASS_TYPE_ACCESS("Usage in .class"),
    NEW_ARRAY_CREATION("New array creation"),
    CATCH_CLAUSE("Catch-exception statement"),
    CLASS_CAST("Usage in cast target type"),
    THROWS_CLAUSE("Method throws list"),
    FIELD_TYPE("Field declaration"),
    METHOD_RETURN_TYPE("Method return type"),
    METHOD_PARAMETER_TYPE("Method parameter type"),
    LOCAL_VARIABLE_TYPE("Local variable declaration"),
    NEW_INSTANCE_CREATION("New instance creation"),
    INSTANCE_OF("Usage in instanceof"),
    STRING_CONSTANTS("Usage in string constants"),
    XML_FILE("Usage in XML file"),
    INVOKE_DYNAMIC("Usage in invokedynamic"),
    SIGNATURE("Generified signature")
}
