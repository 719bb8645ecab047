/*
 * Bubble direction keyed by numeric id; getById returns RECEIVED for any unknown id, such as 5.
 */
package com.veltario.uikit.bubble

enum class MessageBubbleType(val id: Int) {
    SENT(0), RECEIVED(1);

    companion object {
        fun getById(id: Int): MessageBubbleType {
            values().forEach { if (it.id == id) return it }
            return RECEIVED
        }
    }

}
