/*
 * Bubble display states keyed by numeric id; getById returns SIMPLE for any unknown id, such as 9.
 */
package com.veltario.uikit.bubble

enum class MessageBubbleState(val id: Int) {
    SIMPLE(0), SIMPLE_WITH_TITLE(1), LAST(2), LAST_WITH_TITLE(3), LOADING(4), ERROR(5);

    companion object {
        fun getById(id: Int): MessageBubbleState {
            values().forEach { if (it.id == id) return it }
            return SIMPLE
        }
    }
}
