/*
 * Supplies the cancel reasons catalog through three members. getFromAssets parses a bundled JSON
 * file into responses. getFromNetwork passes this catalog's types to the shared
 * getDataListFromNetwork helper. responsesToDb turns responses into the entities kept in
 * catalogBox. The query path, asset path and limit are this catalog's settings for the interfaces
 * it implements.
 */
package com.veltario.updatecatalogs.catalog

import android.content.res.AssetManager
import com.core.models.data.common.Response
import com.core.models.data.ticket.cancelreason.CancelReasonEntity
import com.core.models.data.ticket.cancelreason.CancelReasonResponse
import com.core.models.di.CancelReasonBox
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
 * The cancel reasons catalog, filled from the bundled asset or from the network.
 */
class CancelReasonsCatalogRepository @Inject constructor(
    override val http: Http,
    override val gson: Gson,
    override val assetManager: AssetManager,
    @CancelReasonBox override val catalogBox: Box<CancelReasonEntity>
) : CatalogRepository<CancelReasonResponse, CancelReasonEntity>, ReceiverFromQuery<CancelReasonResponse, CancelReasonEntity>,
    ReceiverFromAsset<CancelReasonResponse>, RefreshCachePusher<CancelReasonEntity> {

    /**
     * The limit here is 1000, the same as call access and a tenth of the cities limit.
     */
    override val queryPath: String = "v1/catalogs/cancel_reasons/list"
    override val assetPath: String = "raw/cancel_reasons.json"
    override val limit: Int = 1000

    override fun getFromAssets(): Single<List<CancelReasonResponse>> {
        // Nothing is read until subscription. A missing asset or malformed JSON becomes an error
        // of the returned Single rather than a thrown exception.
        return Single.fromCallable {
            // The stream is closed by use whether or not Gson succeeds. The TypeToken subclass
            // carries the full generic type that Gson needs for the nested response.
            assetManager
                .open(assetPath)
                .use { json ->
                    gson.fromJson<Response<DataList<CancelReasonResponse>>>(
                        json.reader(),
                        object : TypeToken<Response<DataList<CancelReasonResponse>>>() {}.type
                    ).data
                }
        }
    }

    /**
     * The two type arguments select the response type to parse and the entity type to emit.
     */
    override fun getFromNetwork(): Single<List<CancelReasonEntity>> {
        return getDataListFromNetwork<CancelReasonResponse, CancelReasonEntity>()
    }

    /**
     * Responses whose toDb gives null are left out, so fewer entities than responses may come
     * back.
     */
    override fun responsesToDb(responses: List<CancelReasonResponse>): List<CancelReasonEntity> =
        responses.mapNotNull { it.toDomain().toDb() }
}
