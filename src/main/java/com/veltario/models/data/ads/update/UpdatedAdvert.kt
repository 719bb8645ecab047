/*
 * Holds an updated advert's id and the reasons it was rejected, if any.
 */
package com.veltario.models.data.ads.update

import com.veltario.models.data.errors.SpaceErrorType

data class UpdatedAdvert(
    private val advertId: Long,
    val rejectedReasons: List<SpaceErrorType>
)
