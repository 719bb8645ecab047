package com.veltario.updatecatalogs.catalog

import android.content.res.AssetManager
import com.core.models.data.common.Response
import com.core.models.data.ticket.ries.requiredfields.createObject.CreateObjectRequiredFieldsEntity
import com.core.models.data.ticket.ries.requiredfields.createObject.CreateObjectRequiredFieldsResponse
import com.core.models.data.ticket.ries.requiredfields.createObject.toDomain
import com.core.models.di.CreateObjectRequiredFieldsBox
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
 * The create object required fields catalog, filled from the bundled asset or from the network.
 */
class CreateObjectRequiredFieldsCatalogRepository @Inject constructor(
    override val http: Http,
    override val gson: Gson,
    override val assetManager: AssetManager,
    @CreateObjectRequiredFieldsBox override val catalogBox: Box<CreateObjectRequiredFieldsEntity>
) : CatalogRepository<CreateObjectRequiredFieldsResponse, CreateObjectRequiredFieldsEntity>, ReceiverFromQuery<CreateObjectRequiredFieldsResponse, CreateObjectRequiredFieldsEntity>,
    ReceiverFromAsset<CreateObjectRequiredFieldsResponse>, RefreshCachePusher<CreateObjectRequiredFieldsEntity> {

    /**
     * A relative endpoint path with no host or leading slash; assetPath below is likewise relative
     * to the asset root that AssetManager.open reads from.
     */
    override val queryPath: String = "v1/catalogs/create_object_required_fields/list"
    override val assetPath: String = "raw/create_object_required_fields.json"
    override val limit: Int = 1000

    override fun getFromAssets(): Single<List<CreateObjectRequiredFieldsResponse>> {
        // Nothing is read until subscription, and any IOException or Gson parse failure becomes an
        // onError signal on the returned Single.
        return Single.fromCallable {
            // use closes the asset stream even when parsing throws; the anonymous TypeToken
            // subclass keeps the nested generic type that erasure would otherwise lose, so Gson
            // builds typed elements instead of generic maps.
            assetManager
                .open(assetPath)
                .use { json ->
                    gson.fromJson<Response<DataList<CreateObjectRequiredFieldsResponse>>>(
                        json.reader(),
                        object : TypeToken<Response<DataList<CreateObjectRequiredFieldsResponse>>>() {}.type
                    ).data
                }
        }
    }

    override fun getFromNetwork(): Single<List<CreateObjectRequiredFieldsEntity>> {
        return getDataListFromNetwork<CreateObjectRequiredFieldsResponse, CreateObjectRequiredFieldsEntity>()
    }

    /**
     * mapNotNull drops any entry whose conversion gives null; with four responses and one null
     * result, three entities remain.
     */
    override fun responsesToDb(responses: List<CreateObjectRequiredFieldsResponse>): List<CreateObjectRequiredFieldsEntity> =
        responses.mapNotNull { it.toDomain().toDb() }
}
