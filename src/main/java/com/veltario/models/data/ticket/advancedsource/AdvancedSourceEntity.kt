package com.veltario.models.data.ticket.advancedsource

import com.core.stuffs.string.empty
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

/**
 * The id is assignable, so the server id is stored and a repeated put overwrites the row.
 */
@Entity
data class AdvancedSourceEntity(
    @Id(assignable = true)
    var id: Long = 0,
    val title: String = String.empty()
) {
    fun toDomain() = AdvancedSource(
        id = id,
        title = title
    )
}
