/*
 * Supplies the city stories catalog through three members. getFromAssets parses a bundled JSON
 * file into responses. getFromNetwork calls the shared getDataListFromNetwork helper with this
 * catalog's types. responsesToDb maps responses to the entities kept in catalogBox. Unlike the
 * cities catalog, conversion needs no other box, so each response converts on its own.
 */
package com.veltario.updatecatalogs.catalog

import android.content.res.AssetManager
import com.core.models.data.common.Response
import com.core.models.data.objectstories.CityStoriesEntity
import com.core.models.data.objectstories.CityStoriesResponse
import com.core.models.di.CityStoriesBox
import com.core.stuffs.network.DataList
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.veltario.basecatalogs.cache.RefreshCachePusher
import com.veltario.basecatalogs.datareceiver.ReceiverFromAsset
import com.veltario.updatecatalogs.base.CatalogRepository
import com.veltario.updatecatalogs.base.ReceiverFromQuery
import com.veltario.updatecatalogs.base.getDataListFromNetwork
import io.objectbox.Box
import io.reactivex.Single
import javax.inject.Inject
import network.Http

/**
 * The city stories catalog, filled from the bundled asset or from the network.
 */
class CityStoriesCatalogRepository @Inject constructor(
    override val http: Http,
    override val gson: Gson,
    override val assetManager: AssetManager,
    @CityStoriesBox override val catalogBox: Box<CityStoriesEntity>
) : CatalogRepository<CityStoriesResponse, CityStoriesEntity>, ReceiverFromQuery<CityStoriesResponse, CityStoriesEntity>,
    ReceiverFromAsset<CityStoriesResponse>, RefreshCachePusher<CityStoriesEntity> {

    override val queryPath: String = "v1/catalogs/city_stories/list"
    override val assetPath: String = "raw/city_stories.json"
    /**
     * The limit here is 10000, like the cities catalog, against 1000 for call access and cancel
     * reasons.
     */
    override val limit: Int = 10000

    override fun getFromAssets(): Single<List<CityStoriesResponse>> {
        // The callable runs only on subscription, and a missing or unparsable asset comes out as
        // an error of the Single.
        return Single.fromCallable {
            // The stream is closed by use after parsing or on failure. The anonymous TypeToken
            // keeps the nested generic type that Gson needs.
            assetManager
                .open(assetPath)
                .use { json ->
                    gson.fromJson<Response<DataList<CityStoriesResponse>>>(
                        json.reader(),
                        object : TypeToken<Response<DataList<CityStoriesResponse>>>() {}.type
                    ).data
                }
        }
    }

    /**
     * Type arguments choose the response type parsed and the entity type emitted.
     */
    override fun getFromNetwork(): Single<List<CityStoriesEntity>> {
        return getDataListFromNetwork<CityStoriesResponse, CityStoriesEntity>()
    }

    /**
     * Stories whose toDb yields null are dropped, so the entity list may be shorter than the
     * responses.
     */
    override fun responsesToDb(responses: List<CityStoriesResponse>): List<CityStoriesEntity> =
        responses.mapNotNull { it.toDomain().toDb() }
}
