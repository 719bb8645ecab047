/*
 * Supplies the ticket required fields catalog from a bundled JSON asset or from the network, and
 * converts parsed responses into stored entities. getFromAssets parses the asset as a Response of
 * DataList and returns its data list, which still needs responsesToDb. getFromNetwork hands the
 * work to the shared helper and returns entities directly. The asset path, query path and limit
 * are this catalog's own settings. Reading and conversion follow the same pattern as the other
 * catalog repositories alongside it.
 */
package com.veltario.updatecatalogs.catalog

import android.content.res.AssetManager
import com.core.models.data.common.Response
import com.core.models.data.ticket.ries.requiredfields.TicketRequiredFieldsEntity
import com.core.models.data.ticket.ries.requiredfields.TicketRequiredFieldsResponse
import com.core.models.data.ticket.ries.requiredfields.toDomain
import com.core.models.di.TicketRequiredFieldsBox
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
 * The ticket required fields catalog, filled from the bundled asset or from the network.
 */
class TicketRequiredFieldsCatalogRepository @Inject constructor(
    override val http: Http,
    override val gson: Gson,
    override val assetManager: AssetManager,
    @TicketRequiredFieldsBox override val catalogBox: Box<TicketRequiredFieldsEntity>
) : CatalogRepository<TicketRequiredFieldsResponse, TicketRequiredFieldsEntity>, ReceiverFromQuery<TicketRequiredFieldsResponse, TicketRequiredFieldsEntity>,
    ReceiverFromAsset<TicketRequiredFieldsResponse>, RefreshCachePusher<TicketRequiredFieldsEntity> {

    override val queryPath: String = "v1/catalogs/ticket_required_fields/list"
    override val assetPath: String = "raw/ticket_required_fields.json"
    override val limit: Int = 1000

    /**
     * Nothing is read until subscription. Opening and parsing then run on the subscribing thread,
     * and use closes the stream even when Gson throws.
     */
    override fun getFromAssets(): Single<List<TicketRequiredFieldsResponse>> {
        return Single.fromCallable {
            assetManager
                .open(assetPath)
                .use { json ->
                    gson.fromJson<Response<DataList<TicketRequiredFieldsResponse>>>(
                        json.reader(),
                        object : TypeToken<Response<DataList<TicketRequiredFieldsResponse>>>() {}.type
                    ).data
                }
        }
    }

    override fun getFromNetwork(): Single<List<TicketRequiredFieldsEntity>> {
        return getDataListFromNetwork<TicketRequiredFieldsResponse, TicketRequiredFieldsEntity>()
    }

    /**
     * mapNotNull leaves out any entry whose conversion yields null and keeps the rest in response
     * order.
     */
    override fun responsesToDb(responses: List<TicketRequiredFieldsResponse>): List<TicketRequiredFieldsEntity> =
        responses.mapNotNull { it.toDomain().toDb() }
}
