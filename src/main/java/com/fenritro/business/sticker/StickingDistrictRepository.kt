/*
 * Loads sticking districts for a city and a list of dates through a POST to the space HTTP
 * service. It converts each response to the domain model and stores the results in an ObjectBox
 * box, which later serves single lookups by id. The cache is filled only as a side effect of a
 * successful getDistricts, so getByIdFromCache can find a district only after such a load.
 */
package com.fenritro.business.sticker

import com.core.models.data.common.SpaceHttp
import com.core.models.data.network.space.SpaceRequest
import com.core.models.data.network.space.SpaceService
import com.veltario.models.data.internaltickets.stickersandbanners.sticker.district.StickingDistrict
import com.veltario.models.data.internaltickets.stickersandbanners.sticker.district.StickingDistrictEntity
import com.veltario.models.data.internaltickets.stickersandbanners.sticker.district.StickingDistrictRequest
import com.veltario.models.data.internaltickets.stickersandbanners.sticker.district.StickingDistrictResponse
import com.veltario.models.di.StickingDistrictBox
import io.objectbox.Box
import io.reactivex.Single
import network.Http
import network.dsl.QueriesBuilders
import network.dsl.jsonBody
import com.core.models.data.network.space.empty.EmptyRequestBody

class StickingDistrictRepository(
    @SpaceHttp private val spaceHttp: Http,
    @StickingDistrictBox private val stickingDistrictBox: Box<StickingDistrictEntity>
) {

    fun getDistricts(cityId: Long, stickingDate: List<String>): Single<List<StickingDistrict>> =
        spaceHttp.post<Single<List<StickingDistrictResponse>>> {
            // The method query parameter carries the same operationId as the operation passed to
            // SpaceRequest.create below.
            QueriesBuilders(this).to("method", SpaceService.MobileInternalBusiness.stickingMethod.getStickingDistricts.operationId)

            jsonBody(
                SpaceRequest.create(
                    SpaceService.MobileInternalBusiness,
                    SpaceService.MobileInternalBusiness.stickingMethod.getStickingDistricts,
                    EmptyRequestBody,
                    StickingDistrictRequest(
                        cityId,
                        stickingDate)
                )
            )
        }.map {
            it.map { response -> response.toDomain() }
        }.doOnSuccess { domains ->
            stickingDistrictBox.put(domains.map {
                it.toDb()
            })
        }

    fun getByIdFromCache(districtId: Long): Single<StickingDistrict> =
        Single.fromCallable {
            // The box read happens lazily on subscription, on whatever thread subscribes.
            stickingDistrictBox.get(districtId)
        }.map {
            it.toDomain()
        }
}
