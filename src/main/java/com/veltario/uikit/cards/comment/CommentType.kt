/*
 * Maps integer style ids to comment types, and an unknown id such as 5 gives NORMAL.
 */
package com.veltario.uikit.cards.comment

enum class CommentType(val id: Int) {
    NORMAL(0),
    REPLY(1);

    companion object {
        fun get(id: Int): CommentType {
            return values().firstOrNull { it.id == id } ?: NORMAL
        }
    }
}
