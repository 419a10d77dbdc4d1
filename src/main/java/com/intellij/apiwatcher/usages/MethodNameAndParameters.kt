/*
 * Keys a method by its name and parameter list only, dropping the return type from the descriptor.
 */
package com.intellij.apiwatcher.usages

import com.intellij.apiwatcher.location.MethodLocation

data class MethodNameAndParameters(
    val name: String,
    val parametersDescriptor: String,
) {

    companion object {

        fun fromMethodLocation(location: MethodLocation) =
            fromNameAndDescriptor(location.methodName, location.methodDescriptor)

        fun fromNameAndDescriptor(name: String, descriptor: String): MethodNameAndParameters {
            // For "(I)V" this keeps "(I)"; if there is no ")", the whole string is kept and ")" is
            // appended.
            return MethodNameAndParameters(name, descriptor.substringBeforeLast(")") + ")")
        }
    }

}
