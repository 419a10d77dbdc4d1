package com.intellij.apiwatcher.reference

/**
 * A reference by name to a class, a class member, a plugin or a content module. Implementations
 * are equal by value, since they serve as map keys and set members.
 */
interface SymbolicReference {

    companion object {
        fun classOf(className: String): ClassReference = ClassReference(className)

        fun methodOf(className: String, methodName: String, methodDescriptor: String): MethodReference =
            MethodReference(classOf(className), methodName, methodDescriptor)

        fun fieldOf(className: String, fieldName: String, fieldDescriptor: String): FieldReference =
            FieldReference(classOf(className), fieldName, fieldDescriptor)
    }
}
