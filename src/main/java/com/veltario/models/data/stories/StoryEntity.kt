package com.veltario.models.data.stories

import com.core.stuffs.string.empty
import io.objectbox.BoxStore
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.relation.ToMany
import java.util.Date

@Entity
data class StoryEntity(
    @Id var id: Long = 0L,
    val isViewed: Boolean = false,
    val previewImageUrl: String = String.empty(),
    val previewText: String = String.empty(),
    val isShowingOnRelease: Boolean? = null,
    val startDate: Date? = null,
    val endDate: Date? = null,
) {
    // Set by ObjectBox when the entity is attached to a store, used by the relation.
    @JvmField
    @Transient
    var __boxStore: BoxStore? = null

    @JvmField
    var subStories: ToMany<SubStoryEntity> = ToMany(this, StoryEntity_.subStories)

    /**
     * Sub-stories are mapped in the order the relation returns them, unsorted; Story.toUi sorts
     * them by priority.
     */
    fun toDomain(): Story {
        return Story(
            id = id,
            isViewed = isViewed,
            previewImageUrl = previewImageUrl,
            previewText = previewText,
            isShowingOnRelease = isShowingOnRelease,
            startDate = startDate,
            endDate = endDate,
            subStories = subStories.map { it.toDomain() },
        )
    }
}
