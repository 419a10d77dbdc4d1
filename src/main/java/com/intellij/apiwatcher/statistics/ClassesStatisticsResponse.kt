/*
 * Wraps a list of ClassStatisticsResponse items in one data-class value, compared by list
 * contents.
 */
package com.intellij.apiwatcher.statistics

data class ClassesStatisticsResponse(val classes: List<ClassStatisticsResponse>)
