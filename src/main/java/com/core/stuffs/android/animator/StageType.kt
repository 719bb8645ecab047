/*
 * Four stages with integer keys; looking up an unknown key, such as 7, yields FIRST.
 */
package com.core.stuffs.android.animator

enum class StageType(val key: Int) {
    FIRST(0),
    SECOND(1),
    THIRD(2),
    FOURTH(3);

    companion object {
        fun getByKey(key: Int) = values().find { it.key == key } ?: FIRST
    }
}
