/*
 * Supplies the currency catalog from two sources, a JSON file bundled in the app assets and a
 * network query, and turns raw currency responses into entities for the injected currency box. The
 * asset read is wrapped in a Single, so the file is opened and parsed only on subscription. The
 * network read delegates to the shared getDataListFromNetwork helper, typed to this catalog's
 * response and entity. Conversion to entities happens in responsesToDb.
 */
package com.veltario.updatecatalogs.catalog

import android.content.res.AssetManager

import com.core.models.data.common.Response
import com.core.models.data.currency.CurrencyEntity
import com.core.models.data.currency.CurrencyResponse
import com.core.models.di.CurrencyBox
import com.core.stuffs.network.DataList
import com.veltario.basecatalogs.cache.RefreshCachePusher
import com.veltario.basecatalogs.datareceiver.ReceiverFromAsset
import com.veltario.updatecatalogs.base.CatalogRepository
import com.veltario.updatecatalogs.base.ReceiverFromQuery
import com.veltario.updatecatalogs.base.getDataListFromNetwork
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import io.objectbox.Box
import io.reactivex.Single

import network.Http

import javax.inject.Inject

class CurrenciesCatalogRepository @Inject constructor(
    override val http: Http,
    override val gson: Gson,
    override val assetManager: AssetManager,
    @CurrencyBox override val catalogBox: Box<CurrencyEntity>
) : CatalogRepository<CurrencyResponse, CurrencyEntity>, ReceiverFromQuery<CurrencyResponse, CurrencyEntity>,
    ReceiverFromAsset<CurrencyResponse>, RefreshCachePusher<CurrencyEntity> {

    /**
     * Relative endpoint path exposed to the query-based receiver interface.
     */
    override val queryPath: String = "v1/catalogs/currencies/list"
    /**
     * Location inside the app assets read by getFromAssets.
     */
    override val assetPath: String = "raw/currencies.json"
    /**
     * Item limit exposed to the shared catalog code.
     */
    override val limit: Int = 1000

    override fun getFromAssets(): Single<List<CurrencyResponse>> {
        // fromCallable defers opening and parsing until subscription, and it delivers an
        // IOException or a Gson parse error through onError instead of throwing to the caller.
        return Single.fromCallable {
            assetManager
                .open(assetPath)
                .use { json ->
                    gson.fromJson<Response<DataList<CurrencyResponse>>>(
                        json.reader(),
                        object : TypeToken<Response<DataList<CurrencyResponse>>>() {}.type
                    ).data
                }
        }
    }

    override fun getFromNetwork(): Single<List<CurrencyEntity>> {
        return getDataListFromNetwork<CurrencyResponse, CurrencyEntity>()
    }

    override fun responsesToDb(responses: List<CurrencyResponse>): List<CurrencyEntity> =
        responses.mapNotNull { it.toDomain()?.toDb() }
}
