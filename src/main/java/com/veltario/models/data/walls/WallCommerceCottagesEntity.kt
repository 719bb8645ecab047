package com.veltario.models.data.walls

import com.core.stuffs.string.empty
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

/**
 * Материал стен коммерции и загородной недвижимости в локальной БД. Id приходит с сервера.
 */
@Entity
data class WallCommerceCottagesEntity(
    @Id(assignable = true)
    var id: Long = 0,
    val title: String = String.empty()
) {
    fun toDomain() = Wall(
        id = id,
        title = title
    )
}
