/*
 * Fixed set of string usage kinds, each carrying its display label.
 */
package com.intellij.apiwatcher.usages.types

enum class StringUsageType(override val presentableName: String) : UsageType {
    REFERENCE_ACTION_ID("Action ID reference"),
    RELATIVE_TO_ACTION("Relative to action"),
    ADD_TO_GROUP("Add to group"),
    USE_SHORTCUT_OF("Use shortcut of another action"),
    FIRST_KEY_STROKE("First keystroke"),
    SECOND_KEY_STROKE("Second keystroke"),
    KEYMAP_NAME("Keymap name"),
    MOUSE_KEY_STROKE("Mouse keystroke"),
    UNREGISTER_ACTION("Unregister action"),
    ACTION_ABBREVIATION("Action abbreviation"),
    /**
     * Declaration order sets the order of names in StringUsageTypes.asCommaSeparatedString, since
     * EnumSet iterates in ordinal order.
     */
    EXTENSION("Extension")
}
