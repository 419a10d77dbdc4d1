/*
 * Names the kinds of dependency on a plugin or module, including an optional plugin dependency;
 * toString prints the presentable label rather than the constant name.
 */
package com.intellij.apiwatcher.usages.types

enum class PluginModuleUsageType(override val presentableName: String) : UsageType {
    DEPENDENCY_ON_MODULE("Dependency on module"),
    DEPENDENCY_ON_PLUGIN_MAIN_MODULE("Dependency on the main module of plugin"),
    DEPENDENCY_ON_PLUGIN("Dependency on plugin"),
    OPTIONAL_DEPENDENCY_ON_PLUGIN("Optional dependency on plugin");

    override fun toString(): String {
        return presentableName
    }
}
