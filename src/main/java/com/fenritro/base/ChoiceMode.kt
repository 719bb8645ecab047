/*
 * Names four modes of choosing; the enum holds no data or logic.
 */
package com.fenritro.base

enum class ChoiceMode {
    SINGLE_WITH_EXIT,
    SINGLE_WITH_CONTINUATION,
    MULTI,
    GROUP
}
