package com.mirarel.data.shows.domain

/**
 * The id is shown in subtitle strings and copied onto every event item.
 */
data class Shows(
    val id: Long,
    val events: List<Event>
)
