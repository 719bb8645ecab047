/*
 * Fetches houses over Http and keeps them in ObjectBox. A page from houses-list is mapped to
 * domain objects, and on success the houses and their gp, series, wall and district parts are
 * written to five boxes. The address lookup fetches one house and writes nothing. The id lookup
 * reads only the house box.
 */
package com.quararo.objects.create.definitionobject

import com.core.models.data.createobject.flat.DefinitionObject
import com.core.models.data.createobject.flat.DefinitionObjectEntity
import com.core.models.data.createobject.flat.DefinitionObjectResponse
import com.core.models.data.district.DistrictEntity
import com.core.models.data.gpselector.GpSelectorEntity
import com.core.models.data.objectseries.SeriesSelectorEntity
import com.core.models.data.wall.WallEntity
import com.core.models.di.DefinitionObjectBox
import com.core.models.di.DistrictBox
import com.core.models.di.GpSelectorBox
import com.core.models.di.SeriesSelectorBox
import com.core.models.di.WallsBox
import com.core.stuffs.network.OrderBuilder
import com.core.stuffs.network.select
import com.core.stuffs.pagination.PaginationParams
import io.objectbox.Box
import io.reactivex.Single
import network.Http
import network.dsl.QueriesBuilders

class DefinitionObjectRepository(
    private val http: Http,
    @GpSelectorBox
    private val gpSelectorBox : Box<GpSelectorEntity>,
    @SeriesSelectorBox
    private val seriesSelectorBox : Box<SeriesSelectorEntity>,
    @WallsBox
    private val wallsBox : Box<WallEntity>,
    @DistrictBox
    private val districtBox : Box<DistrictEntity>,
    @DefinitionObjectBox
    private val definitionObjectBox : Box<DefinitionObjectEntity>

) {
    fun getAndPutToCache(filter: String, paginationParams: PaginationParams): Single<List<DefinitionObject>> {
        // Generic types are erased at runtime, so the type token supplies the full return type;
        // the lambda fills in the query parameters.
        return http.get<Single<List<DefinitionObjectResponse>>>("v2/newhouses/houses-list", null, DefinitionObjectListTypeToken().type) {
            QueriesBuilders(this).apply {
                to("limit", paginationParams.limit)
                to("offset", paginationParams.offset)
                to("filter", filter)
                // Only these columns are requested from the server.
                to("select", select(
                    "newhouses_id",
                    "gp",
                    "walls_id",
                    "wall_name",
                    "series_id",
                    "series_name",
                    "district_id",
                    "district",
                    "floors",
                    "info_close"
                ))
                // Sorting by gp ascending gives limit/offset paging a fixed order across calls.
                to("order_by", OrderBuilder().apply { by("gp", OrderBuilder.Ordering.ASC) }.build())
            }
        }.map { it.mapNotNull { it.toDomain() } }
            .doOnSuccess(this::put)

    }

    /**
     * The result goes to no box, so getFromCacheById cannot find it unless another call stored it.
     */
    fun getByStreetIdAndHouseNumber(streetId: Long, houseNumber: String): Single<DefinitionObject> {

        return http.get<Single<DefinitionObjectResponse>>(
            "v1/newhouses/house-by-address",
            null,
            DefinitionObjectTypeToken().type
        ) {
            QueriesBuilders(this).apply {
                to("street_id", streetId)
                to("house_num", houseNumber)
            }

        }.map { it.toDomain() }

    }

    /**
     * Related gp, series, wall and district records are stored before the house entities. Parts
     * that are null, and toDb results that are null, are skipped. An empty list leads to five puts
     * of empty lists.
     */
    private fun put(definitionObjects: List<DefinitionObject>) {
        gpSelectorBox.put(definitionObjects.mapNotNull { it.gp?.toDb() })

        seriesSelectorBox.put(definitionObjects.mapNotNull { it.series?.toDb() })

        wallsBox.put(definitionObjects.mapNotNull { it.wall?.toDb() })

        districtBox.put(definitionObjects.mapNotNull { it.district?.toDb() })

        definitionObjectBox.put(definitionObjects.mapNotNull { it.toDb() })
    }

    /**
     * Box.get runs when the Single is subscribed, not when this method is called.
     */
    fun getFromCacheById(gpId: Long) : Single<DefinitionObject>{
        // An id not in the box fails the Single instead of throwing here.
        return Single.fromCallable { definitionObjectBox.get(gpId) }.map { it.toDomain() }
    }
}
