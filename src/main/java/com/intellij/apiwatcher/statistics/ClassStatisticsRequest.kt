/*
 * Carries a class reference with the field and method name-descriptor pairs to collect statistics
 * for, plus an inheritors flag.
 */
package com.intellij.apiwatcher.statistics

import com.intellij.apiwatcher.reference.ClassReference
import com.intellij.apiwatcher.usages.FieldNameAndDescriptor
import com.intellij.apiwatcher.usages.MethodNameAndDescriptor

data class ClassStatisticsRequest(
    public val reference: ClassReference,
    public val mayHaveInheritors: Boolean,
    public val fields: List<FieldNameAndDescriptor>,
    public val methods: List<MethodNameAndDescriptor>
)
