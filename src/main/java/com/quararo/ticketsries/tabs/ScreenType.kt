/*
 * Lists the screen kinds. get maps an ordinal back to its constant and falls back to DEFAULT.
 * getMedia returns photo and layout.
 */
package com.quararo.ticketsries.tabs

enum class ScreenType {
    DEFAULT,
    COMPILATIONS,
    SHARE_PHOTO,
    SHARE_LAYOUT,
    SHARE_FILE;

    companion object {

        operator fun get(type: Int): ScreenType =
            values().find {
                it.ordinal == type
            } ?: DEFAULT

        fun getMedia(): List<ScreenType> =
            listOf(SHARE_PHOTO, SHARE_LAYOUT)
    }
}
