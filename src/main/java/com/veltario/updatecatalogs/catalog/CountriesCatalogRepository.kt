/*
 * Supplies the country catalog from a bundled JSON asset or from the network. It converts
 * responses into entities that are linked to their currency, using the currencies stored in the
 * currency box at the time of conversion.
 */
package com.veltario.updatecatalogs.catalog

import android.content.res.AssetManager
import com.core.models.data.common.Response
import com.core.models.data.country.CountryEntity
import com.core.models.data.country.CountryResponse
import com.core.models.data.currency.CurrencyEntity
import com.core.models.di.CountryBox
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
import javax.inject.Inject
import network.Http

class CountriesCatalogRepository @Inject constructor(
    override val http: Http,
    override val gson: Gson,
    override val assetManager: AssetManager,
    @CountryBox override val catalogBox: Box<CountryEntity>,
    @CurrencyBox private val currencyBox: Box<CurrencyEntity>
) : CatalogRepository<CountryResponse, CountryEntity>,
    ReceiverFromQuery<CountryResponse, CountryEntity>,
    ReceiverFromAsset<CountryResponse>,
    RefreshCachePusher<CountryEntity> {

    override val queryPath = "v1/catalogs/countries/list"

    override val assetPath = "raw/countries.json"

    /**
     * Sent as the limit query parameter with offset 0, so the network fetch is a single request.
     */
    override val limit = 10_000

    /**
     * fromCallable defers reading the asset until subscription, and use closes the stream even if
     * parsing throws. The TypeToken subclass keeps the generic type so Gson can parse the wrapped
     * list.
     */
    override fun getFromAssets() = Single.fromCallable<List<CountryResponse>> {
        assetManager.open(assetPath).use { json ->
            gson.fromJson<Response<DataList<CountryResponse>>>(
                json.reader(),
                object : TypeToken<Response<DataList<CountryResponse>>>() {}.type
            ).data
        }
    }

    override fun getFromNetwork(): Single<List<CountryEntity>> = getDataListFromNetwork()

    override fun responsesToDb(responses: List<CountryResponse>): List<CountryEntity> {
        val currencies = currencyBox.all.mapNotNull { it.toDomain() }
        // Null conversions are dropped, so 5 responses with one failing yield 4 entities. Each
        // entity's currency target is its country's converted currency, or null.
        return responses.mapNotNull { response ->
            response.toDomain(currencies)?.let { country ->
                country.toDb()?.apply { currency.target = country.currency?.toDb() }
            }
        }
    }
}
