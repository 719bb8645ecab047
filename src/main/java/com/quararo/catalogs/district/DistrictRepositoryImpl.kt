/*
 * Subclass of BaseDistrictRepositoryImpl that passes its HTTP client and district box to the
 * parent and adds no behaviour of its own.
 */
package com.quararo.catalogs.district

import com.core.models.data.district.DistrictEntity
import com.core.models.di.DistrictBox
import io.objectbox.Box
import network.Http

class DistrictRepositoryImpl(
    private val http: Http,
    @DistrictBox
    private val districtBox: Box<DistrictEntity>
) : BaseDistrictRepositoryImpl(http, districtBox)
