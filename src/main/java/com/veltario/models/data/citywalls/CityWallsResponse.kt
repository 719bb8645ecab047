package com.veltario.models.data.citywalls

import com.core.models.space.mnemonics.objects.ObjectClass
import com.veltario.models.data.walls.Wall
import com.google.gson.annotations.SerializedName

/**
 * Стены по городу
 */
class CityWallsResponse {
    /**
     * ID города
     */
    @SerializedName("cityId")
    private var cityId: CityId = 0L

    /**
     * Класс объекта
     */
    @SerializedName("objectClass")
    private var objectClass: Long = 0L

    /**
     * Список ID стен
     */
    @SerializedName("walls")
    private lateinit var wallIds: List<WallId>

    /**
     * Возвращает домен
     */
    fun toDomain(walls: List<Wall>): CityWalls = CityWalls(
        cityId = cityId,
        objectClass = objectClass.takeIf { it != 0L }?.let { ObjectClass.get(it) },
        walls = walls.filter { wallIds.contains(it.id) }
    )

    /**
     * Two responses are equal when the city, the object class and the wall ID list all match; list
     * equality counts order, so [1, 2] and [2, 1] differ.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CityWallsResponse) return false

        if (cityId != other.cityId) return false
        if (objectClass != other.objectClass) return false
        if (wallIds != other.wallIds) return false

        return true
    }

    /**
     * Combines the same three fields that equals compares, so equal responses get equal hashes.
     */
    override fun hashCode(): Int {
        var result = cityId.hashCode()
        result = 31 * result + objectClass.hashCode()
        result = 31 * result + wallIds.hashCode()
        return result
    }

    override fun toString(): String {
        return "CityWallsResponse(cityId=$cityId, objectClass=$objectClass, wallIds=$wallIds)"
    }
}
