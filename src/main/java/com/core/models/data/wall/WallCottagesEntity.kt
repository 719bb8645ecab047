/*
 * ObjectBox entity of a city's wall ids; the assignable id keeps the value passed in instead of
 * generating one.
 */
package com.core.models.data.wall

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
class WallCottagesEntity(
    @Id(assignable = true) var id: Long = 0,
    val cityId: Long = 0,
    val wallsIds: IntArray = intArrayOf()
)
