/*
 * Banner button layouts, each identified by a stable integer id.
 */
package com.veltario.uikit.banner

enum class BannerButtonsStyle(val id: Int) {
    NONE(0),
    ONE(1),
    TWO(2),
    ONE_CENTER(3);

    companion object {
        /**
         * Any id matching no entry falls back to NONE instead of throwing.
         */
        fun getById(id: Int) =
            values().find { it.id == id } ?: NONE
    }
}
