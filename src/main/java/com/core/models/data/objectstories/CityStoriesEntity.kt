/*
 * ObjectBox entity for CityStories; the default id 0 marks a new object, so ObjectBox assigns the
 * id when it is put.
 */
package com.core.models.data.objectstories

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
class CityStoriesEntity(
    @Id
    var id: Long = 0L,
    val cityId: Long,
    val cityIds: List<Long>
)
