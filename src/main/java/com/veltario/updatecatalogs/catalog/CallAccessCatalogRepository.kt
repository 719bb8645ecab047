/*
 * Supplies the call access catalog through three members. getFromAssets parses the bundled JSON
 * file into responses. getFromNetwork delegates to the shared getDataListFromNetwork helper, typed
 * for this catalog. responsesToDb converts responses into the entities stored in catalogBox. The
 * query path, asset path and limit are the settings this catalog gives to the interfaces it
 * implements.
 */
package com.veltario.updatecatalogs.catalog

import android.content.res.AssetManager
import com.core.models.data.callaccess.CallAccessEntity
import com.core.models.data.callaccess.CallAccessResponse
import com.core.models.data.common.Response
import com.core.models.di.CallAccessBox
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
 * The call access catalog, filled from the bundled asset or from the network.
 */
class CallAccessCatalogRepository @Inject constructor(
    override val http: Http,
    override val gson: Gson,
    override val assetManager: AssetManager,
    @CallAccessBox override val catalogBox: Box<CallAccessEntity>
) : CatalogRepository<CallAccessResponse, CallAccessEntity>, ReceiverFromQuery<CallAccessResponse, CallAccessEntity>,
    ReceiverFromAsset<CallAccessResponse>, RefreshCachePusher<CallAccessEntity> {

    /**
     * The limit here is 1000, against 10000 in the cities and city stories catalogs.
     */
    override val queryPath: String = "v1/catalogs/call_access/list"
    override val assetPath: String = "raw/call_access.json"
    override val limit: Int = 1000

    override fun getFromAssets(): Single<List<CallAccessResponse>> {
        // fromCallable defers reading the file until subscription. A failure to open or parse the
        // asset reaches subscribers as an error of the Single.
        return Single.fromCallable {
            // use closes the asset stream after parsing, also when parsing fails. The anonymous
            // TypeToken keeps the nested generic type so Gson can build the Response and list
            // types.
            assetManager
                .open(assetPath)
                .use { json ->
                    gson.fromJson<Response<DataList<CallAccessResponse>>>(
                        json.reader(),
                        object : TypeToken<Response<DataList<CallAccessResponse>>>() {}.type
                    ).data
                }
        }
    }

    /**
     * Type arguments fix the response type parsed and the entity type returned.
     */
    override fun getFromNetwork(): Single<List<CallAccessEntity>> {
        return getDataListFromNetwork<CallAccessResponse, CallAccessEntity>()
    }

    /**
     * A response whose toDb yields null is dropped, so the result can be shorter than the input.
     */
    override fun responsesToDb(responses: List<CallAccessResponse>): List<CallAccessEntity> =
        responses.mapNotNull { it.toDomain().toDb() }
}
