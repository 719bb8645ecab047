package com.veltario.models.data.address

import com.core.stuffs.string.empty

/**
 * Ориентир в адресном фильтре. The empty title default applies only when the constructor is called
 * from Kotlin.
 */
data class Landmark(
    val id: Long,
    val title: String = String.empty()
)
