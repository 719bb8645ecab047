/*
 * Maps an integer id to its icon position by scanning every entry; an unknown id yields NONE
 * instead of failing.
 */
package com.veltario.uikit.buttons

enum class ButtonIconPosition(val id: Int) {

    NONE(0),
    LEFT(1),
    RIGHT(2);

    companion object {
        fun getById(id: Int): ButtonIconPosition {
            ButtonIconPosition.values().forEach {
                if (it.id == id) {
                    return it
                }
            }
            return NONE
        }
    }
}
