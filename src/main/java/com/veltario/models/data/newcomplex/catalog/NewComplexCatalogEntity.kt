package com.veltario.models.data.newcomplex.catalog

import com.core.stuffs.string.empty
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

/**
 * The id is assignable, so the server id is stored and a repeated put overwrites the row.
 */
@Entity
data class NewComplexCatalogEntity(
    @Id(assignable = true)
    var id: Long = 0,
    val name: String = String.empty()
) {
    fun toDomain() = NewComplexCatalog(
        id = id,
        name = name
    )
}
