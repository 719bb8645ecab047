/*
 * Holds a photo's optional id and url with a selection flag that starts false.
 */
package com.core.models.data.estate

data class MiniPhoto(
        val id: Int? = null,
        val url: String?,
        val isSelected: Boolean = false
)
