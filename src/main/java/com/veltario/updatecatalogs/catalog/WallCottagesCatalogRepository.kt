/*
 * Supplies the wall cottages catalog from a bundled JSON asset or from the network, and maps
 * parsed responses to stored entities. Asset parsing returns responses taken from the data field
 * of a Response of DataList, which still have to pass through responsesToDb. The network route
 * delegates to the shared helper and already returns entities.
 */
package com.veltario.updatecatalogs.catalog

import android.content.res.AssetManager
import com.core.models.data.common.Response
import com.core.models.data.wall.WallCottagesEntity
import com.core.models.data.wall.WallCottagesResponse
import com.core.models.di.WallCottagesBox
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
 * The wall cottages catalog, filled from the bundled asset or from the network.
 */
class WallCottagesCatalogRepository @Inject constructor(
    override val http: Http,
    override val gson: Gson,
    override val assetManager: AssetManager,
    @WallCottagesBox override val catalogBox: Box<WallCottagesEntity>
) : CatalogRepository<WallCottagesResponse, WallCottagesEntity>, ReceiverFromQuery<WallCottagesResponse, WallCottagesEntity>,
    ReceiverFromAsset<WallCottagesResponse>, RefreshCachePusher<WallCottagesEntity> {

    override val queryPath: String = "v1/catalogs/wall_cottages/list"
    override val assetPath: String = "raw/wall_cottages.json"
    override val limit: Int = 10000

    /**
     * Deferred until subscription. Asset I/O and parsing run on the subscribing thread, the stream
     * is closed by use, and errors surface through the Single.
     */
    override fun getFromAssets(): Single<List<WallCottagesResponse>> {
        return Single.fromCallable {
            assetManager
                .open(assetPath)
                .use { json ->
                    gson.fromJson<Response<DataList<WallCottagesResponse>>>(
                        json.reader(),
                        object : TypeToken<Response<DataList<WallCottagesResponse>>>() {}.type
                    ).data
                }
        }
    }

    override fun getFromNetwork(): Single<List<WallCottagesEntity>> {
        return getDataListFromNetwork<WallCottagesResponse, WallCottagesEntity>()
    }

    /**
     * Any entry whose conversion yields null is skipped, and the rest keep response order.
     */
    override fun responsesToDb(responses: List<WallCottagesResponse>): List<WallCottagesEntity> =
        responses.mapNotNull { it.toDomain().toDb() }
}
