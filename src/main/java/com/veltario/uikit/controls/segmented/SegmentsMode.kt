/*
 * Ties each segment mode to a fixed integer id and resolves ids back to modes.
 */
package com.veltario.uikit.controls.segmented

enum class SegmentsMode(val id: Int) {
    SWITCHER(id = 0),
    SELECTOR(id = 1),
    UN_SELECTOR(id = 2);

    companion object {

        /** Unknown ids fall back to [SWITCHER]. */
        fun getById(id: Int): SegmentsMode {
            return values().find { it.id == id } ?: SWITCHER
        }
    }
}
