/*
 * Supplies the estate problems catalog, where each EstateProblemResponse becomes an
 * EstateCatalogProblemEntity. Data comes either from the bundled JSON asset as responses, which
 * responsesToDb must convert before they fit catalogBox, or from getDataListFromNetwork already as
 * entities. The EstateProblemBox qualifier picks the box, and its full name has to match the
 * string used by the matching factory.
 */
package com.veltario.updatecatalogs.catalog

import android.content.res.AssetManager
import com.core.models.data.common.Response
import com.core.models.data.estate.feedback.EstateCatalogProblemEntity
import com.core.models.data.estate.feedback.EstateProblemResponse
import com.core.models.di.EstateProblemBox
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
 * The estate problems catalog, filled from the bundled asset or from the network.
 */
class EstateProblemsCatalogRepository @Inject constructor(
    override val http: Http,
    override val gson: Gson,
    override val assetManager: AssetManager,
    @EstateProblemBox override val catalogBox: Box<EstateCatalogProblemEntity>
) : CatalogRepository<EstateProblemResponse, EstateCatalogProblemEntity>, ReceiverFromQuery<EstateProblemResponse, EstateCatalogProblemEntity>,
    ReceiverFromAsset<EstateProblemResponse>, RefreshCachePusher<EstateCatalogProblemEntity> {

    /**
     * The endpoint path is relative, with no host or leading slash; assetPath is resolved against
     * the app's asset root by AssetManager.open in getFromAssets.
     */
    override val queryPath: String = "v1/catalogs/estate_problems/list"
    override val assetPath: String = "raw/estate_problems.json"
    override val limit: Int = 1000

    override fun getFromAssets(): Single<List<EstateProblemResponse>> {
        return Single.fromCallable {
            assetManager
                .open(assetPath)
                .use { json ->
                    gson.fromJson<Response<DataList<EstateProblemResponse>>>(
                        json.reader(),
                        object : TypeToken<Response<DataList<EstateProblemResponse>>>() {}.type
                    ).data
                }
        }
    }

    override fun getFromNetwork(): Single<List<EstateCatalogProblemEntity>> {
        return getDataListFromNetwork<EstateProblemResponse, EstateCatalogProblemEntity>()
    }

    override fun responsesToDb(responses: List<EstateProblemResponse>): List<EstateCatalogProblemEntity> =
        responses.mapNotNull { it.toDomain().toDb() }
}
