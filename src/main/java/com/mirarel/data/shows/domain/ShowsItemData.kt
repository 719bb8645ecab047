/*
 * Holds one show entry's texts and a click callback receiving id and event.
 */
package com.mirarel.data.shows.domain

data class ShowsItemData(
    val id: Long?,
    val eventId: Long,
    val header: String?,
    val title: String?,
    val subtitle: String?,
    val onClick: (id: Long, event: Long) -> Unit
)
