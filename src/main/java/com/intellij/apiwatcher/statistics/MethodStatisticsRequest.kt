/*
 * Requests statistics for one method reference, with an allBases flag.
 */
package com.intellij.apiwatcher.statistics

import com.intellij.apiwatcher.reference.MethodReference

data class MethodStatisticsRequest(
    public val reference: MethodReference,
    public val allBases: Boolean
)
