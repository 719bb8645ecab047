package com.veltario.models.data.citywalls

import com.core.models.space.mnemonics.objects.ObjectClass
import com.core.stuffs.numbers.orZero
import com.veltario.models.data.walls.Wall

/**
 * Стены по городу
 */
data class CityWalls(
    private val objectClass: ObjectClass?,
    private val cityId: CityId,
    val walls: List<Wall>
) {
    /**
     * Возвращает entity для локальной БД
     */
    fun toCityWallsCommerceCottagesDb(): CityWallsCommerceCottagesEntity = CityWallsCommerceCottagesEntity(
        objectClass = objectClass?.id.orZero(),
        cityId = cityId
    )
}
