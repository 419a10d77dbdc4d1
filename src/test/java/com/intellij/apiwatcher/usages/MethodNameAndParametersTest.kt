/*
 * Checks that a method's override key keeps its name and the parameter part of its descriptor up
 * to the closing parenthesis, so methods that differ only in return type get the same key.
 */
package com.intellij.apiwatcher.usages

import com.intellij.apiwatcher.apis.AccessFlags
import com.intellij.apiwatcher.location.ClassLocation
import com.intellij.apiwatcher.location.MethodLocation
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class MethodNameAndParametersTest {

    @Test
    fun `override keys drop the return type`() {
        val location = MethodLocation(ClassLocation("a/B", AccessFlags.of(0)), "m", "(ILjava/lang/String;)V")
        assertEquals(MethodNameAndParameters("m", "(ILjava/lang/String;)"), MethodNameAndParameters.fromMethodLocation(location))
        assertEquals(
            MethodNameAndParameters.fromNameAndDescriptor("m", "(ILjava/lang/String;)Ljava/lang/Object;"),
            MethodNameAndParameters.fromMethodLocation(location)
        )
        // A descriptor with no parentheses still yields a value: "I" becomes "I)".
        assertEquals("I)", MethodNameAndParameters.fromNameAndDescriptor("m", "I").parametersDescriptor)
    }
}
