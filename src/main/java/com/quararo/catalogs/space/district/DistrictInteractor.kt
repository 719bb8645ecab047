package com.quararo.catalogs.space.district

/**
 * Wraps the repository only and declares no methods of its own.
 */
class DistrictInteractor(private val districtRepository: DistrictRepository)
