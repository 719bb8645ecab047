/*
 * Holds the catalog of jur commission info cities, read from raw/jur_commission_info_cities.json
 * or fetched through the shared network helper. The asset route returns response objects, so
 * responsesToDb must convert them into entities before they fit catalogBox; the network route is
 * typed to entities from the start. The JurCommissionInfoCitiesBox qualifier chooses the box, and
 * the factory resolves it by the same full name as a string.
 */
package com.veltario.updatecatalogs.catalog

import android.content.res.AssetManager
import com.core.models.data.common.Response
import com.core.models.data.ticket.ries.createlawyerticket.JurCommissionInfoCitiesEntity
import com.core.models.data.ticket.ries.createlawyerticket.JurCommissionInfoCitiesResponse
import com.core.models.di.JurCommissionInfoCitiesBox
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
 * The jur commission info cities catalog, filled from the bundled asset or from the network.
 */
class JurCommissionInfoCitiesCatalogRepository @Inject constructor(
    override val http: Http,
    override val gson: Gson,
    override val assetManager: AssetManager,
    @JurCommissionInfoCitiesBox override val catalogBox: Box<JurCommissionInfoCitiesEntity>
) : CatalogRepository<JurCommissionInfoCitiesResponse, JurCommissionInfoCitiesEntity>, ReceiverFromQuery<JurCommissionInfoCitiesResponse, JurCommissionInfoCitiesEntity>,
    ReceiverFromAsset<JurCommissionInfoCitiesResponse>, RefreshCachePusher<JurCommissionInfoCitiesEntity> {

    override val queryPath: String = "v1/catalogs/jur_commission_info_cities/list"
    override val assetPath: String = "raw/jur_commission_info_cities.json"
    override val limit: Int = 10000

    /**
     * The asset must contain a Response envelope wrapping a DataList; only the data member is
     * handed back, and the rest of the envelope is ignored.
     */
    override fun getFromAssets(): Single<List<JurCommissionInfoCitiesResponse>> {
        return Single.fromCallable {
            // use closes the stream whether parsing succeeds or throws. The TypeToken subclass
            // carries the full nested generic type to Gson, which erasure would otherwise hide, so
            // the elements deserialize as JurCommissionInfoCitiesResponse.
            assetManager
                .open(assetPath)
                .use { json ->
                    gson.fromJson<Response<DataList<JurCommissionInfoCitiesResponse>>>(
                        json.reader(),
                        object : TypeToken<Response<DataList<JurCommissionInfoCitiesResponse>>>() {}.type
                    ).data
                }
        }
    }

    override fun getFromNetwork(): Single<List<JurCommissionInfoCitiesEntity>> {
        return getDataListFromNetwork<JurCommissionInfoCitiesResponse, JurCommissionInfoCitiesEntity>()
    }

    /**
     * Any response whose toDb result is null is left out; three responses with no null results map
     * to exactly three entities.
     */
    override fun responsesToDb(responses: List<JurCommissionInfoCitiesResponse>): List<JurCommissionInfoCitiesEntity> =
        responses.mapNotNull { it.toDomain().toDb() }
}
