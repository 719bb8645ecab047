/*
 * Provides the show close criteria catalog, either from a bundled JSON asset or through
 * getDataListFromNetwork. The asset route returns response objects, so they need responsesToDb
 * before they match catalogBox's entity type; the network route returns entities directly. The
 * ShowCloseCriteriaBox qualifier chooses the box, and the factory resolves it by the same full
 * name, so the two must change together.
 */
package com.veltario.updatecatalogs.catalog

import android.content.res.AssetManager
import com.core.models.data.common.Response
import com.core.models.data.shows.ShowCloseCriteriaEntity
import com.core.models.data.shows.ShowCloseCriteriaResponse
import com.core.models.di.ShowCloseCriteriaBox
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
 * The show close criteria catalog, filled from the bundled asset or from the network.
 */
class ShowCloseCriteriaCatalogRepository @Inject constructor(
    override val http: Http,
    override val gson: Gson,
    override val assetManager: AssetManager,
    @ShowCloseCriteriaBox override val catalogBox: Box<ShowCloseCriteriaEntity>
) : CatalogRepository<ShowCloseCriteriaResponse, ShowCloseCriteriaEntity>, ReceiverFromQuery<ShowCloseCriteriaResponse, ShowCloseCriteriaEntity>,
    ReceiverFromAsset<ShowCloseCriteriaResponse>, RefreshCachePusher<ShowCloseCriteriaEntity> {

    /**
     * A relative endpoint path with no host or leading slash; assetPath is relative to the asset
     * root read by AssetManager.open.
     */
    override val queryPath: String = "v1/catalogs/show_close_criteria/list"
    override val assetPath: String = "raw/show_close_criteria.json"
    override val limit: Int = 1000

    override fun getFromAssets(): Single<List<ShowCloseCriteriaResponse>> {
        // Opening the asset waits until subscription, so a missing raw/show_close_criteria.json or
        // malformed JSON becomes onError on the Single. The asset must be a Response envelope
        // around a DataList, whose data member is returned.
        return Single.fromCallable {
            assetManager
                .open(assetPath)
                .use { json ->
                    gson.fromJson<Response<DataList<ShowCloseCriteriaResponse>>>(
                        json.reader(),
                        object : TypeToken<Response<DataList<ShowCloseCriteriaResponse>>>() {}.type
                    ).data
                }
        }
    }

    override fun getFromNetwork(): Single<List<ShowCloseCriteriaEntity>> {
        return getDataListFromNetwork<ShowCloseCriteriaResponse, ShowCloseCriteriaEntity>()
    }

    /**
     * mapNotNull drops any response whose conversion gives null, so two responses with one null
     * conversion yield a single entity.
     */
    override fun responsesToDb(responses: List<ShowCloseCriteriaResponse>): List<ShowCloseCriteriaEntity> =
        responses.mapNotNull { it.toDomain().toDb() }
}
