/*
 * Requests statistics for one field reference, with an allBases flag.
 */
package com.intellij.apiwatcher.statistics

import com.intellij.apiwatcher.reference.FieldReference

data class FieldStatisticsRequest(
    public val reference: FieldReference,
    public val allBases: Boolean
)
