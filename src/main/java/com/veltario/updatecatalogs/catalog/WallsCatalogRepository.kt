/*
 * Supplies the walls catalog from a bundled JSON asset or from the network, and converts parsed
 * responses into stored entities. The asset route returns the data list from a Response of
 * DataList, which still goes through responsesToDb. The network route delegates to the shared
 * helper and returns entities.
 */
package com.veltario.updatecatalogs.catalog

import android.content.res.AssetManager
import com.core.models.data.common.Response
import com.core.models.data.wall.WallEntity
import com.core.models.data.wall.WallResponse
import com.core.models.di.WallsBox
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
 * The walls catalog, filled from the bundled asset or from the network.
 */
class WallsCatalogRepository @Inject constructor(
    override val http: Http,
    override val gson: Gson,
    override val assetManager: AssetManager,
    @WallsBox override val catalogBox: Box<WallEntity>
) : CatalogRepository<WallResponse, WallEntity>, ReceiverFromQuery<WallResponse, WallEntity>,
    ReceiverFromAsset<WallResponse>, RefreshCachePusher<WallEntity> {

    override val queryPath: String = "v1/catalogs/walls/list"
    override val assetPath: String = "raw/walls.json"
    override val limit: Int = 10000

    /**
     * Opened and parsed only on subscription, on the subscriber's thread; use closes the stream
     * whether or not Gson succeeds.
     */
    override fun getFromAssets(): Single<List<WallResponse>> {
        return Single.fromCallable {
            assetManager
                .open(assetPath)
                .use { json ->
                    gson.fromJson<Response<DataList<WallResponse>>>(
                        json.reader(),
                        object : TypeToken<Response<DataList<WallResponse>>>() {}.type
                    ).data
                }
        }
    }

    override fun getFromNetwork(): Single<List<WallEntity>> {
        return getDataListFromNetwork<WallResponse, WallEntity>()
    }

    override fun responsesToDb(responses: List<WallResponse>): List<WallEntity> =
        responses.mapNotNull { it.toDomain()?.toDb() }
}
