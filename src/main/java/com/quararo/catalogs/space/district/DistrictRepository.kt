package com.quararo.catalogs.space.district

import com.core.models.data.common.SpaceHttp
import com.veltario.models.data.address.district.DistrictEntity
import com.veltario.models.di.DistrictBox
import io.objectbox.Box
import network.Http

/**
 * Uses both the network client and a local ObjectBox store of districts.
 */
class DistrictRepository(
    @SpaceHttp private val http: Http,
    @DistrictBox private val districtBox: Box<DistrictEntity>
)
