/*
 * ObjectBox entity holding a show id and its list of event entities.
 */
package com.core.models.data.shows

import io.objectbox.annotation.Entity

@Entity
data class ShowsEntity(
    var id: Long = 0,
    val events: List<EventEntity>
)
