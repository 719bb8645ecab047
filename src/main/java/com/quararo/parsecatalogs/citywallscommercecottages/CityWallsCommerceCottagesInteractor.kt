/*
 * Exposes the wall lookup for a city and object class by passing the request on to
 * CityWallsCommerceCottagesRepository.
 */
package com.quararo.parsecatalogs.citywallscommercecottages

import com.core.models.space.mnemonics.objects.ObjectClass
import com.veltario.models.data.walls.Wall

class CityWallsCommerceCottagesInteractor(
    private val cityWallsCommerceCottagesRepository: CityWallsCommerceCottagesRepository) {

    /**
     * Throws whatever the repository throws, including its plain Exception when no fallback row
     * matches.
     */
    @Throws(Exception::class)
    fun getWallsByConditions(cityId: Long, objectClass: ObjectClass): List<Wall> {
        return cityWallsCommerceCottagesRepository.getWallsByCityId(cityId, objectClass)
    }
}
