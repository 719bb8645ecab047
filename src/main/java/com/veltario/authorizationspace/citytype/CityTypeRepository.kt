/*
 * Fetches a city's type from an endpoint filtered by project, app version and city id, and keeps
 * one CityType as Gson JSON in key-value storage under a single key; reading an empty cache
 * throws.
 */
package com.veltario.authorizationspace.citytype

import android.content.Context
import com.core.models.data.navigationspace.CityType
import com.core.stuffs.compat.getAppVersion
import com.core.stuffs.network.FilterBuilder
import com.core.stuffs.numbers.isNotNullOrBlank
import com.quararo.applicationupdate.projects.Project
import com.google.gson.Gson
import com.dratatix.KeyValueStorage
import io.reactivex.Single
import io.reactivex.SingleSource
import network.Http
import network.dsl.QueriesBuilders
import network.types.TypeToken

class CityTypeRepository(
    private val http: Http,
    private val keyValueStorage: KeyValueStorage,
    private val context: Context,
    private val gson: Gson
) {

    /**
     * defer rebuilds the request, filter included, for every subscription, and the cast below
     * assumes Http returns a SingleSource for the Single token type.
     */
    fun getCityTypeFromNetwork(cityId: Long): Single<CityType> = Single.defer<CityTypeResponse> {
        http.get(
            "v1/mobile/get-eco-city-modules",
            null,
            object : TypeToken<Single<CityTypeResponse>>() {}.type
        ) {
            // The three conditions are joined with and, so only entries for this project, an
            // app_version up to the installed one and this city match.
            val filter = FilterBuilder().apply {
                and {
                    "project" equals Project.RIES.projectName
                    "app_version" lessOrEquals context.getAppVersion()
                    "city_id" equals cityId
                }
            }.build()

            QueriesBuilders(this).apply {
                to("filter", filter)
                to("show_error", "1om")
            }
        } as SingleSource<CityTypeResponse>
    }.map { it.toDomain() }

    fun getCityTypeFromCache(): CityType {
        // A stored string that fails isNotNullOrBlank counts as missing, so the call ends in
        // error(), which throws IllegalStateException.
        val json = keyValueStorage.getString(CITY_TYPE_KEY).let { if (it.isNotNullOrBlank()) it else null }
        return json?.let {
            gson.fromJson(it, CityType::class.java)
        } ?: error("CityType is not have in cache")
    }

    fun putCityType(cityType: CityType) = keyValueStorage.putString(CITY_TYPE_KEY, gson.toJson(cityType))

    fun clearCache() = keyValueStorage.clear(CITY_TYPE_KEY)

    companion object {
        private const val CITY_TYPE_KEY = "CITY_SPACE_TYPE"
    }
}
