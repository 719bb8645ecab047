/*
 * Supplies the show close criteria types catalog from a bundled JSON asset or from the network,
 * and turns parsed responses into stored entities. getFromAssets yields raw responses that still
 * have to go through responsesToDb, whereas getFromNetwork already yields entities through the
 * shared helper. Conversion links each type to whatever criteria criteriaBox holds at call time,
 * so the result depends on the state of that box.
 */
package com.veltario.updatecatalogs.catalog

import android.content.res.AssetManager
import com.core.models.data.common.Response
import com.core.models.data.shows.ShowCloseCriteriaTypeEntity
import com.core.models.data.shows.ShowCloseCriteriaEntity
import com.core.models.di.ShowCloseCriteriaBox
import com.core.models.data.shows.ShowCloseCriteriaTypeResponse
import com.core.models.di.ShowCloseCriteriaTypeBox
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
 * The show close criteria types catalog, filled from the bundled asset or from the network. Each
 * type takes its criteria from criteriaBox, so the criteria catalog must be loaded first.
 */
class ShowCloseCriteriaTypesCatalogRepository @Inject constructor(
    override val http: Http,
    override val gson: Gson,
    override val assetManager: AssetManager,
    @ShowCloseCriteriaTypeBox override val catalogBox: Box<ShowCloseCriteriaTypeEntity>,
    @ShowCloseCriteriaBox private val criteriaBox: Box<ShowCloseCriteriaEntity>
) : CatalogRepository<ShowCloseCriteriaTypeResponse, ShowCloseCriteriaTypeEntity>, ReceiverFromQuery<ShowCloseCriteriaTypeResponse, ShowCloseCriteriaTypeEntity>,
    ReceiverFromAsset<ShowCloseCriteriaTypeResponse>, RefreshCachePusher<ShowCloseCriteriaTypeEntity> {

    override val queryPath: String = "v1/catalogs/show_close_criteria_types/list"
    override val assetPath: String = "raw/show_close_criteria_types.json"
    override val limit: Int = 10000

    /**
     * Wrapped in fromCallable, so the asset is opened and parsed only on subscription, on the
     * subscribing thread. A missing file or malformed JSON arrives as the Single's error, and use
     * closes the stream in both cases.
     */
    override fun getFromAssets(): Single<List<ShowCloseCriteriaTypeResponse>> {
        return Single.fromCallable {
            assetManager
                .open(assetPath)
                .use { json ->
                    gson.fromJson<Response<DataList<ShowCloseCriteriaTypeResponse>>>(
                        json.reader(),
                        object : TypeToken<Response<DataList<ShowCloseCriteriaTypeResponse>>>() {}.type
                    ).data
                }
        }
    }

    override fun getFromNetwork(): Single<List<ShowCloseCriteriaTypeEntity>> {
        return getDataListFromNetwork<ShowCloseCriteriaTypeResponse, ShowCloseCriteriaTypeEntity>()
    }

    /**
     * Every response yields exactly one entity and nothing is filtered out. With three responses
     * and an empty criteriaBox, the box is queried once and all three types are built against the
     * same empty list.
     */
    override fun responsesToDb(responses: List<ShowCloseCriteriaTypeResponse>): List<ShowCloseCriteriaTypeEntity> =
        // Read once per call, so criteria added afterwards won't be linked.
        criteriaBox.all.map { it.toDomain() }.let { criteria ->
            responses.map { it.toDomain(criteria).toDb() }
        }
}
