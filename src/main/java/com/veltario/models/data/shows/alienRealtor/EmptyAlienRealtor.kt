/*
 * Shared placeholder AlienRealtor with zero ids and String.empty() for both text fields.
 */
package com.veltario.models.data.shows.alienRealtor

import com.core.stuffs.string.empty

val emptyAlienRealtor = AlienRealtor(
    0L,
    String.empty(),
    String.empty(),
    0L
)
