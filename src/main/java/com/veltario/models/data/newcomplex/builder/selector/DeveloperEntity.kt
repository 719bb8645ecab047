package com.veltario.models.data.newcomplex.builder.selector

import com.core.stuffs.string.empty
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

/**
 * The id is assignable, so the server id is stored and a repeated put overwrites the row.
 */
@Entity
data class DeveloperEntity(
    @Id(assignable = true)
    var id: Long = 0,
    val title: String = String.empty()
) {
    fun toDomain() = Developer(
        id = id,
        title = title
    )
}
