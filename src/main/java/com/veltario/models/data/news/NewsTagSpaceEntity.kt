package com.veltario.models.data.news

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
class NewsTagSpaceEntity(
    @Id
    private var id: Long = 0,
    private val name: String? = null
) {

    fun getId() = id

    fun setId(id: Long) {
        this.id = id
    }

    fun getName() = name

    /**
     * A null stored name becomes an empty string, and the id passes through unchanged.
     */
    fun toDomain() = NewsTag(
        id = getId(),
        name = getName().orEmpty()
    )
}
