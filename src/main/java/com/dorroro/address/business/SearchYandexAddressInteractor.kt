/*
 * Wraps the Yandex MapKit search SDK in RxJava Singles for two lookups: address text suggestions
 * for a query, and reverse geocoding of a point into AddressData. Suggestions go through one
 * lazily created suggest session, limited to a box around the application city's center, and each
 * request records its listener in activeSuggestListener. Reverse geocoding builds a fresh
 * SearchAddressManager per call, which submits a point search and splits the first result's
 * address components into joined high-level parts and a house number. Both Singles log errors with
 * Timber, and disposing them cancels or resets the search behind them.
 */
package com.dorroro.address.business

import com.core.stuffs.string.empty
import com.core.models.data.coordinates.LatLng
import com.quararo.applicationcity.ApplicationCityInteractor
import com.dorroro.address.data.AddressData
import com.yandex.mapkit.geometry.BoundingBox
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.search.Address
import com.yandex.mapkit.search.Response
import com.yandex.mapkit.search.SearchFactory
import com.yandex.mapkit.search.SearchManager
import com.yandex.mapkit.search.SearchManagerType
import com.yandex.mapkit.search.SearchOptions
import com.yandex.mapkit.search.Session
import com.yandex.mapkit.search.SuggestItem
import com.yandex.mapkit.search.SuggestOptions
import com.yandex.mapkit.search.SuggestSession
import com.yandex.mapkit.search.ToponymObjectMetadata
import com.yandex.runtime.Error

import io.reactivex.Single
import io.reactivex.SingleEmitter

import timber.log.Timber

class SearchYandexAddressInteractor(
    applicationCityInteractor: ApplicationCityInteractor,
    private val searchOptions: SuggestOptions
) {
    private val cityCenter: Point by lazy {
        Point(
            applicationCityInteractor.get().coordinates?.latitude?.toDouble() ?: Double.MIN_VALUE,
            applicationCityInteractor.get().coordinates?.longitude?.toDouble() ?: Double.MAX_VALUE
        )
    }

    /**
     * Spans 0.2 degrees on each side of the city center, e.g. a center at 55.75, 37.62 gives
     * corners 55.55, 37.42 and 55.95, 37.82; like cityCenter it is computed once, so later changes
     * to the application city are not picked up.
     */
    private val boundingBox: BoundingBox by lazy {
        BoundingBox(
            Point(cityCenter.latitude - 0.2, cityCenter.longitude - 0.2),
            Point(cityCenter.latitude + 0.2, cityCenter.longitude + 0.2)
        )
    }

    private val searchManager: SearchManager by lazy {
        SearchFactory.getInstance().createSearchManager(SearchManagerType.COMBINED)
    }

    /**
     * One suggest session is shared by every getSuitableAddress call, so all suggest requests run
     * through the same session object.
     */
    private val suggestSession: SuggestSession by lazy {
        searchManager.createSuggestSession()
    }

    /**
     * Holds the listener of the latest suggest request; an older Single's cancellation compares
     * against it, so disposing that Single does not reset the session while a newer request is
     * using it.
     */
    private var activeSuggestListener: SuggestSession.SuggestListener? = null

    fun getSuitableAddress(query: String, excludingTags: List<SuggestItemTags>): Single<List<String>> =
        Single.create<List<String>> { getResponse(query, excludingTags, it) }
            .doOnError { Timber.e(it) }

    fun getAddressByCoordinates(point: Point, zoom: Int): Single<AddressData> =
        Single.create<AddressData> { SearchAddressManager().getAddressByCoordinates(point, zoom, it) }
            .doOnError { Timber.e(it) }

    private fun getResponse(query: String, excludingTags: List<SuggestItemTags>, emitter: SingleEmitter<List<String>>) {
        val responseListener = object : SuggestSession.SuggestListener {
            // An item is dropped when its tags contain the tagName of any excluded tag, e.g.
            // excluding HOUSE removes items tagged "house"; a null displayText becomes an empty
            // string.
            override fun onResponse(response: MutableList<SuggestItem>) =
                emitter.onSuccess(
                    response.let { responseList ->
                        responseList
                            .filter { item -> excludingTags.none { it.tagName in item.tags } }
                            .map { it.displayText ?: String.empty() }
                    }
                )

            override fun onError(error: Error) =
                emitter.onError(
                    Throwable()
                )
        }

        activeSuggestListener = responseListener
        suggestSession.suggest(query, boundingBox, searchOptions, responseListener)
        emitter.setCancellable { if (activeSuggestListener === responseListener) suggestSession.reset() }
    }

    inner class SearchAddressManager {
        // Keeps a reference to the running search session
        private var session: Session? = null
        private var searchListener: Session.SearchListener? = null

        /**
         * The cancel action reads session when the Single is disposed, so it cancels whichever
         * session this manager stored last.
         */
        fun getAddressByCoordinates(point: Point, zoom: Int, emitter: SingleEmitter<AddressData>) {
            val listener = object : Session.SearchListener {
                override fun onSearchResponse(response: Response) {
                    val addressComponents = response
                        .collection
                        .children
                        .firstOrNull()
                        ?.obj
                        ?.metadataContainer
                        ?.getItem(ToponymObjectMetadata::class.java)
                        ?.address

                    val address = addressComponents?.formattedAddress

                    val highLevelAddressParts = mutableListOf<String>()
                    var houseNumber: String? = null

                    // Components with the same kinds list collapse to the last one in that group,
                    // and groups keep the order in which each kinds list first appears; a
                    // component with any relevant kind joins the high-level parts, otherwise one
                    // with HOUSE sets houseNumber, and a later house overwrites an earlier one.
                    addressComponents
                        ?.components
                        ?.groupBy { component -> component.kinds }
                        ?.map { component -> component.value.last() }
                        ?.forEach { component ->
                            if (RELEVANT_KINDS.any { kind -> kind in component.kinds }) {
                                highLevelAddressParts.add(component.name)
                            } else if (Address.Component.Kind.HOUSE in component.kinds) {
                                houseNumber = component.name
                            }
                        }

                    if (address != null) {
                        // The city value is every kept high-level part joined, e.g. country,
                        // locality and street give "Country, Locality, Street", so it can include
                        // the street; coordinates are narrowed to Float.
                        val city = highLevelAddressParts.joinToString(", ")
                        val coordinates = LatLng(point.latitude.toFloat(), point.longitude.toFloat())
                        emitter.onSuccess(AddressData(address, city, houseNumber, coordinates))
                    } else {
                        emitter.onError(Exception("Failed to get address for coordinates: ${point.latitude}, ${point.longitude}; zoom: ${zoom}"))
                    }
                }

                override fun onSearchError(error: Error) {
                    emitter.onError(Throwable())
                }
            }

            searchListener = listener
            session = searchManager.submit(point, zoom, SearchOptions(), listener)
            emitter.setCancellable { session?.cancel() }
        }
    }

    companion object {

        private val RELEVANT_KINDS = listOf(
            Address.Component.Kind.COUNTRY,
            Address.Component.Kind.PROVINCE,
            Address.Component.Kind.REGION,
            Address.Component.Kind.AREA,
            Address.Component.Kind.LOCALITY,
            Address.Component.Kind.DISTRICT,
            Address.Component.Kind.STREET
        )
    }
}
