/*
 * Wraps a list of ClassStatisticsRequest items in one data-class value, compared by list contents.
 */
package com.intellij.apiwatcher.statistics

data class ClassesStatisticsRequest(val classes: List<ClassStatisticsRequest>)
