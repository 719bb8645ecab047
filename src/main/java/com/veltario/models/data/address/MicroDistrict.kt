/*
 * Models a micro-district by id, with a title that defaults to empty.
 */
package com.veltario.models.data.address

import com.core.stuffs.string.empty

data class MicroDistrict(
    val id: Long,
    val title: String = String.empty()
)
