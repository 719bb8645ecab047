/*
 * Layout kinds, each keyed by the numeric type used in server replies.
 */
package com.veltario.models.data.media

enum class LayoutType(val key: Int) {

    READY(8),
    DRAFT(9),
    LAYOUTS_3D(22),
    ;

    companion object {

        /**
         * An unknown key, such as 10, throws instead of returning null.
         */
        fun getByValue(value: Int): LayoutType = values().find { it.key == value }
            ?: throw RuntimeException("There is no such layout type: $value")
    }
}
