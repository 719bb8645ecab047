package com.veltario.updatecatalogs.catalog

import android.content.res.AssetManager
import com.core.models.data.common.Response
import com.core.models.data.metro.MetroStationEntity
import com.core.models.data.metro.MetroStationResponse
import com.core.models.di.MetroStationBox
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
 * The metro stations catalog, filled from the bundled asset or from the network.
 */
class MetroStationsCatalogRepository @Inject constructor(
    override val http: Http,
    override val gson: Gson,
    override val assetManager: AssetManager,
    @MetroStationBox override val catalogBox: Box<MetroStationEntity>
) : CatalogRepository<MetroStationResponse, MetroStationEntity>, ReceiverFromQuery<MetroStationResponse, MetroStationEntity>,
    ReceiverFromAsset<MetroStationResponse>, RefreshCachePusher<MetroStationEntity> {

    override val queryPath: String = "v1/catalogs/metro_stations/list"
    override val assetPath: String = "raw/metro_stations.json"
    override val limit: Int = 10000

    /**
     * Parsing is deferred until subscription; a missing asset, malformed JSON or a null data
     * member all end as onError on the returned Single.
     */
    override fun getFromAssets(): Single<List<MetroStationResponse>> {
        return Single.fromCallable {
            assetManager
                .open(assetPath)
                .use { json ->
                    gson.fromJson<Response<DataList<MetroStationResponse>>>(
                        json.reader(),
                        object : TypeToken<Response<DataList<MetroStationResponse>>>() {}.type
                    ).data
                }
        }
    }

    override fun getFromNetwork(): Single<List<MetroStationEntity>> {
        return getDataListFromNetwork<MetroStationResponse, MetroStationEntity>()
    }

    override fun responsesToDb(responses: List<MetroStationResponse>): List<MetroStationEntity> =
        responses.mapNotNull { it.toDomain()?.toDb() }
}
