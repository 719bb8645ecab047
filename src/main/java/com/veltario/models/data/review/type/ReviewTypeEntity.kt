/*
 * Stores a review type as an ObjectBox row and maps it back to ReviewType.
 */
package com.veltario.models.data.review.type

import com.core.stuffs.string.empty
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
class ReviewTypeEntity(
    @Id(assignable = true)
    var id: Long = 0L,
    val title: String = String.empty(),
    val name: String = String.empty()
) {
    fun toDomain(): ReviewType {
        return ReviewType(
            id,
            title,
            name
        )
    }
}
