/*
 * Player-side form of one story. Every field except id and videoLink has a default.
 */
package com.core.models.data.estate.objectstories

data class ObjectStoryUi(
    val id: String,
    val videoLink: String,
    val nextStoryId: String? = null,
    val previousStoryId: String? = null,
    val userAvatar: String? = null,
    val userFio: String? = null,
    val objectType: String? = null,
    val isMyStory: Boolean = false
)
