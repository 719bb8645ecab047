/*
 * Holds a direction's id and a title that defaults to String.empty() when omitted.
 */
package com.veltario.models.data.address.direction

import com.core.stuffs.string.empty

class Direction(
        val id: Long,
        val title: String = String.empty()
)
