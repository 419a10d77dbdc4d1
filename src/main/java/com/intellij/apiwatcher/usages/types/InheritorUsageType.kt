/*
 * Tells inheritors from implementors; toString shows the presentable label instead of the constant
 * name.
 */
package com.intellij.apiwatcher.usages.types

enum class InheritorUsageType(override val presentableName: String) : UsageType {
    INHERITOR("Inheritor"), IMPLEMENTOR("Implementor");

    override fun toString(): String {
        return presentableName
    }
}
