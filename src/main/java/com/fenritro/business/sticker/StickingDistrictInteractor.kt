/*
 * Passes sticking-district requests straight to StickingDistrictRepository without extra logic:
 * one call loads districts for a city and dates, the other reads one cached district.
 */
package com.fenritro.business.sticker

import com.veltario.models.data.internaltickets.stickersandbanners.sticker.district.StickingDistrict
import io.reactivex.Single

class StickingDistrictInteractor(private val stickingDistrictRepository: StickingDistrictRepository) {

    fun getDistricts(cityId: Long, stickingDate: List<String>): Single<List<StickingDistrict>> = stickingDistrictRepository.getDistricts(cityId, stickingDate)

    fun getByIdFromCache(districtId: Long): Single<StickingDistrict> = stickingDistrictRepository.getByIdFromCache(districtId)
}
