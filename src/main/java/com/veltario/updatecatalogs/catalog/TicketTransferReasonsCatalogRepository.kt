/*
 * Supplies the ticket transfer reasons catalog from a bundled JSON asset or from the network, and
 * converts responses into stored entities. The asset route returns the data list of a Response of
 * DataList, and those responses still need responsesToDb. The network route goes through the
 * shared helper and yields entities directly. Only the paths, the limit and the type arguments
 * differ from the sibling catalog repositories.
 */
package com.veltario.updatecatalogs.catalog

import android.content.res.AssetManager
import com.core.models.data.common.Response
import com.core.models.data.ticket.transferreason.TicketTransferReasonEntity
import com.core.models.data.ticket.transferreason.TicketTransferReasonResponse
import com.core.models.di.TicketTransferReasonBox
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
 * The ticket transfer reasons catalog, filled from the bundled asset or from the network.
 */
class TicketTransferReasonsCatalogRepository @Inject constructor(
    override val http: Http,
    override val gson: Gson,
    override val assetManager: AssetManager,
    @TicketTransferReasonBox override val catalogBox: Box<TicketTransferReasonEntity>
) : CatalogRepository<TicketTransferReasonResponse, TicketTransferReasonEntity>, ReceiverFromQuery<TicketTransferReasonResponse, TicketTransferReasonEntity>,
    ReceiverFromAsset<TicketTransferReasonResponse>, RefreshCachePusher<TicketTransferReasonEntity> {

    override val queryPath: String = "v1/catalogs/ticket_transfer_reasons/list"
    override val assetPath: String = "raw/ticket_transfer_reasons.json"
    override val limit: Int = 1000

    /**
     * The asset is opened lazily on subscription, and use closes the stream even when parsing
     * fails. Failures reach subscribers as the Single's error, not as a thrown exception.
     */
    override fun getFromAssets(): Single<List<TicketTransferReasonResponse>> {
        return Single.fromCallable {
            assetManager
                .open(assetPath)
                .use { json ->
                    gson.fromJson<Response<DataList<TicketTransferReasonResponse>>>(
                        json.reader(),
                        object : TypeToken<Response<DataList<TicketTransferReasonResponse>>>() {}.type
                    ).data
                }
        }
    }

    override fun getFromNetwork(): Single<List<TicketTransferReasonEntity>> {
        return getDataListFromNetwork<TicketTransferReasonResponse, TicketTransferReasonEntity>()
    }

    /**
     * Entries whose conversion gives null are dropped. For three responses where one converts to
     * null, two entities come back in their original order.
     */
    override fun responsesToDb(responses: List<TicketTransferReasonResponse>): List<TicketTransferReasonEntity> =
        responses.mapNotNull { it.toDomain().toDb() }
}
