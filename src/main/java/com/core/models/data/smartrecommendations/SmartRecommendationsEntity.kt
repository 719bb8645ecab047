/*
 * Stores three id lists (flatsIds, offiecesIds, cottagesIds) as an ObjectBox entity, keyed by uuid
 * and stamped with dateUpdate; each list defaults to empty and id defaults to 0.
 */
package com.core.models.data.smartrecommendations

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

import java.util.Date

@Entity
class SmartRecommendationsEntity(
        @Id
        var id: Long = 0,
        val uuid: String,
        val flatsIds: List<Long> = emptyList(),
        val offiecesIds: List<Long> = emptyList(),
        val cottagesIds: List<Long> = emptyList(),
        val dateUpdate: Date,
)
