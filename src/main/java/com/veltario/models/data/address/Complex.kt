package com.veltario.models.data.address

import com.core.stuffs.string.empty

/**
 * Жилой комплекс в адресном фильтре. The empty title default applies only when the constructor is called
 * from Kotlin.
 */
data class Complex(
    val id: Long,
    val title: String = String.empty()
)
