/*
 * Supplies the cities catalog from a bundled JSON file or from the network, like the other catalog
 * repositories. Its conversion step differs: responsesToDb links each city to a country entity
 * already stored in countryBox. For that reason it needs the country box as a fifth dependency,
 * and cities converted before their country is stored get no country link.
 */
package com.veltario.updatecatalogs.catalog

import android.content.res.AssetManager
import com.core.models.data.common.Response
import com.core.models.data.city.CityEntity
import com.core.models.data.city.CityResponse
import com.core.models.data.city.toDomain
import com.core.models.data.country.CountryEntity
import com.core.models.di.CountryBox
import com.core.models.di.CityBox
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
 * The cities catalog, filled from the bundled asset or from the network. Each city is linked to
 * its country already in countryBox, so the country catalog must be loaded first.
 */
internal class CitiesCatalogRepository @Inject constructor(
    override val http: Http,
    override val gson: Gson,
    override val assetManager: AssetManager,
    @CityBox override val catalogBox: Box<CityEntity>,
    @CountryBox private val countryBox: Box<CountryEntity>
) : CatalogRepository<CityResponse, CityEntity>, ReceiverFromQuery<CityResponse, CityEntity>,
    ReceiverFromAsset<CityResponse>, RefreshCachePusher<CityEntity> {

    override val queryPath: String = "v1/catalogs/cities/list"
    override val assetPath: String = "raw/cities.json"
    /**
     * The limit here is 10000, ten times the call access and cancel reasons limit.
     */
    override val limit: Int = 10000

    override fun getFromAssets(): Single<List<CityResponse>> {
        // Reading is deferred until subscription, and open or parse failures surface as an error
        // of the Single.
        return Single.fromCallable {
            // use closes the asset stream even when Gson throws. The TypeToken keeps the nested
            // generic type for deserialization.
            assetManager
                .open(assetPath)
                .use { json ->
                    gson.fromJson<Response<DataList<CityResponse>>>(
                        json.reader(),
                        object : TypeToken<Response<DataList<CityResponse>>>() {}.type
                    ).data
                }
        }
    }

    override fun getFromNetwork(): Single<List<CityEntity>> {
        return getDataListFromNetwork<CityResponse, CityEntity>()
    }

    /**
     * Builds an id-to-country map, then resolves each response's country by parsing countryId as a
     * Long. For example, "7" finds country 7 if it is stored, while a non-numeric id, or one with
     * no stored country, leaves country null.
     */
    override fun responsesToDb(responses: List<CityResponse>): List<CityEntity> {
        // Read once per call, so countries added afterwards won't be linked.
        val countries = countryBox.all.associateBy { it.id }
        return responses.mapNotNull { response ->
            val country = response.countryId.toLongOrNull()?.let { countries[it] }
            response.toDomain(country?.toDomain())?.toDb()?.apply { this.country.target = country }
        }
    }
}
