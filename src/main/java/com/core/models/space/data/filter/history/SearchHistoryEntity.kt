/*
 * ObjectBox entity recording one search: its date, whether it is current, and a to-one link to the
 * filter entity it used.
 */
package com.core.models.space.data.filter.history

import com.core.models.space.data.filter.SpaceSearchFilterEntity
import io.objectbox.BoxStore
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.relation.ToOne
import java.util.Date

@Entity
data class SearchHistoryEntity(
    @Id
    var id: Long = 0L,
    val date: Date = Date(),
    val isCurrent: Boolean = false,
) {
    // Set by ObjectBox when the entity is attached to a store
    @JvmField
    @Transient
    var __boxStore: BoxStore? = null

    /**
     * Owned by this entity, so ObjectBox loads and stores the linked filter through it.
     */
    @JvmField
    var filter: ToOne<SpaceSearchFilterEntity> = ToOne(this, SearchHistoryEntity_.filter)
}
