package com.veltario.models.data.review.reason

import com.core.stuffs.string.empty
import com.veltario.models.data.review.type.ReviewTypeEntity
import io.objectbox.BoxStore
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.relation.ToOne

@Entity
data class ReviewTypesReasonEntity(
    @Id(assignable = true)
    var id: Long = 0L,
    val title: String = String.empty(),
    val name: String = String.empty()
) {
    /**
     * ObjectBox fills this so the reviewType relation can resolve. It is transient and not stored.
     */
    @Transient
    internal lateinit var __boxStore: BoxStore

    @JvmField var reviewType: ToOne<ReviewTypeEntity> = ToOne(this, ReviewTypesReasonEntity_.reviewType)

    /**
     * The type becomes null when the relation has no target.
     */
    fun toDomain(): ReviewTypesReason {
        return ReviewTypesReason(
            id = id,
            title = title,
            type = reviewType.target?.toDomain(),
            name = name
        )
    }
}
