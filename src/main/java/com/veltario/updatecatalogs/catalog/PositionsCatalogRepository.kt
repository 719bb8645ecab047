/*
 * Keeps the positions catalog, filled from raw/positions.json or through the shared network
 * helper. getFromAssets gives response objects that responsesToDb converts into entities for
 * catalogBox, while getFromNetwork is typed to entities already. The PositionBox qualifier selects
 * the box, and the factory looks it up by that qualifier's full name.
 */
package com.veltario.updatecatalogs.catalog

import android.content.res.AssetManager
import com.core.models.data.common.Response
import com.core.models.data.specialist.position.PositionEntity
import com.core.models.data.specialist.position.PositionResponse
import com.core.models.di.PositionBox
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
 * The positions catalog, filled from the bundled asset or from the network.
 */
class PositionsCatalogRepository @Inject constructor(
    override val http: Http,
    override val gson: Gson,
    override val assetManager: AssetManager,
    @PositionBox override val catalogBox: Box<PositionEntity>
) : CatalogRepository<PositionResponse, PositionEntity>, ReceiverFromQuery<PositionResponse, PositionEntity>,
    ReceiverFromAsset<PositionResponse>, RefreshCachePusher<PositionEntity> {

    override val queryPath: String = "v1/catalogs/positions/list"
    override val assetPath: String = "raw/positions.json"
    override val limit: Int = 10000

    /**
     * fromCallable keeps the asset closed until a subscriber arrives; the stream is closed by use
     * after Gson reads it, and any failure is delivered through onError.
     */
    override fun getFromAssets(): Single<List<PositionResponse>> {
        return Single.fromCallable {
            assetManager
                .open(assetPath)
                .use { json ->
                    gson.fromJson<Response<DataList<PositionResponse>>>(
                        json.reader(),
                        object : TypeToken<Response<DataList<PositionResponse>>>() {}.type
                    ).data
                }
        }
    }

    override fun getFromNetwork(): Single<List<PositionEntity>> {
        return getDataListFromNetwork<PositionResponse, PositionEntity>()
    }

    override fun responsesToDb(responses: List<PositionResponse>): List<PositionEntity> =
        responses.mapNotNull { it.toDomain().toDb() }
}
