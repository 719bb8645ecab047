/*
 * Loads the document types catalog from a bundled JSON asset or from the network through the
 * shared helper. getFromAssets yields response objects that need responsesToDb before they match
 * catalogBox's entity type, while getFromNetwork already yields entities. The DocumentTypesBox
 * qualifier selects the box, and the factory repeats that qualifier's full name as a string.
 */
package com.veltario.updatecatalogs.catalog

import android.content.res.AssetManager
import com.core.models.data.common.Response
import com.core.models.data.ticket.documents.DocumentTypeEntity
import com.core.models.data.ticket.documents.DocumentTypeResponse
import com.core.models.di.DocumentTypesBox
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
 * The document types catalog, filled from the bundled asset or from the network.
 */
class DocumentTypesCatalogRepository @Inject constructor(
    override val http: Http,
    override val gson: Gson,
    override val assetManager: AssetManager,
    @DocumentTypesBox override val catalogBox: Box<DocumentTypeEntity>
) : CatalogRepository<DocumentTypeResponse, DocumentTypeEntity>, ReceiverFromQuery<DocumentTypeResponse, DocumentTypeEntity>,
    ReceiverFromAsset<DocumentTypeResponse>, RefreshCachePusher<DocumentTypeEntity> {

    override val queryPath: String = "v1/catalogs/document_types/list"
    override val assetPath: String = "raw/document_types.json"
    override val limit: Int = 1000

    override fun getFromAssets(): Single<List<DocumentTypeResponse>> {
        // The callable runs only on subscription, opening the asset and parsing it with Gson.
        // Under RxJava 2, a null return from the callable also ends in onError, so a missing data
        // member cannot pass through as an empty success.
        return Single.fromCallable {
            assetManager
                .open(assetPath)
                .use { json ->
                    gson.fromJson<Response<DataList<DocumentTypeResponse>>>(
                        json.reader(),
                        object : TypeToken<Response<DataList<DocumentTypeResponse>>>() {}.type
                    ).data
                }
        }
    }

    override fun getFromNetwork(): Single<List<DocumentTypeEntity>> {
        return getDataListFromNetwork<DocumentTypeResponse, DocumentTypeEntity>()
    }

    /**
     * Entries that convert to null are filtered out, so the result can be shorter than the input;
     * an empty response list gives an empty entity list.
     */
    override fun responsesToDb(responses: List<DocumentTypeResponse>): List<DocumentTypeEntity> =
        responses.mapNotNull { it.toDomain().toDb() }
}
