/*
 * Domain list of a city's wall ids; toDb stores them as an IntArray.
 */
package com.core.models.data.wall

data class WallCottages(
    private val id: Long,
    private val cityId: Long,
    private val wallsIds: List<Int>
){
    fun toDb() = WallCottagesEntity(id, cityId, wallsIds.toIntArray())
}
