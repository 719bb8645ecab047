/*
 * Turns saved searches and subscriptions into preview items for the search history screens. Both
 * mappers share toPreviewTexts, which gets the filter's parameter rows through the resource
 * manager and catalog interactors and keeps only rows with a value. As a result, a history entry
 * and a subscription with the same filter show the same criteria text. A history entry also reads
 * its server timestamp and shows it as a time, while a subscription shows its creation date.
 */
package com.mirarel.features.searchhistory

import com.core.stuffs.date.convertBySDF
import com.core.stuffs.resources.ResourceManager
import com.veltario.filter.space.SpaceSearchFilter
import com.veltario.filter.space.subscribe.Subscribe
import com.veltario.searchhistory.data.SearchHistoryPreviewUi
import com.veltario.searchhistory.data.subscribe.SubscribePreviewUi
import com.veltario.searchhistory.space.data.SearchHistory
import com.quararo.catalogs.space.addresscomponents.AddressComponentsInteractor
import com.quararo.catalogs.space.series.SeriesInteractor
import com.quararo.parsecatalogs.city.CitySpaceInteractor
import com.quararo.parsecatalogs.currency.CurrenciesInteractor
import com.quararo.parsecatalogs.metro.MetroStationInteractor
import com.quararo.parsecatalogs.wallcommercecottages.WallCommerceCottagesInteractor
import java.util.TimeZone

/** The server's format of createdAt in a search history. */
private const val CREATED_AT_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"

/**
 * A search of the history: its filter's filled criteria as "name: value" pairs, the first one as
 * the title, and the search time as "HH:mm".
 */
fun SearchHistory.toPreviewUi(
    resource: ResourceManager,
    wallInteractor: WallCommerceCottagesInteractor,
    metroStationInteractor: MetroStationInteractor,
    seriesInteractor: SeriesInteractor,
    currenciesInteractor: CurrenciesInteractor,
    addressComponentsInteractor: AddressComponentsInteractor,
    citySpaceInteractor: CitySpaceInteractor,
): SearchHistoryPreviewUi {
    // The criteria list is built once and used for both the title and the joined line below.
    val parameters = filter.toPreviewTexts(
        resource, wallInteractor, metroStationInteractor, seriesInteractor,
        currenciesInteractor, addressComponentsInteractor, citySpaceInteractor
    )
    // The pattern quotes Z as literal text, so no zone is taken from the string. UTC is passed
    // explicitly; without it the time would be read in the device zone.
    val date = convertBySDF(createdAt, CREATED_AT_FORMAT, TimeZone.getTimeZone("UTC"))
    // With no filled criteria, the title falls back to an empty string and the joined line is
    // empty too. Example: the texts Rooms: 2 and Price: 100 give the title Rooms: 2 and the line
    // Rooms: 2, Price: 100. The flag after the date is true whenever subscribeId is set.
    return SearchHistoryPreviewUi(
        id,
        parameters.firstOrNull().orEmpty(),
        convertBySDF(date, "HH:mm"),
        parameters.joinToString(", "),
        date,
        subscribeId != null,
        isSubscribe
    )
}

/**
 * A subscription: its creation date as "dd.MM.yyyy" and its filter's filled criteria in one line.
 */
fun Subscribe.toPreviewUi(
    resource: ResourceManager,
    wallInteractor: WallCommerceCottagesInteractor,
    metroStationInteractor: MetroStationInteractor,
    seriesInteractor: SeriesInteractor,
    currenciesInteractor: CurrenciesInteractor,
    addressComponentsInteractor: AddressComponentsInteractor,
    citySpaceInteractor: CitySpaceInteractor,
): SubscribePreviewUi = SubscribePreviewUi(
    id = subscribeId,
    createdAt = convertBySDF(createdAt, "dd.MM.yyyy"),
    filter = filter.toPreviewTexts(
        resource, wallInteractor, metroStationInteractor, seriesInteractor,
        currenciesInteractor, addressComponentsInteractor, citySpaceInteractor
    ).joinToString(", "),
    ticketId = ticketId,
    clientFio = clientFio
)

/**
 * Rows whose value is an empty string are dropped, and the rest keep the order in which
 * toParametersUi returns them.
 */
private fun SpaceSearchFilter.toPreviewTexts(
    resource: ResourceManager,
    wallInteractor: WallCommerceCottagesInteractor,
    metroStationInteractor: MetroStationInteractor,
    seriesInteractor: SeriesInteractor,
    currenciesInteractor: CurrenciesInteractor,
    addressComponentsInteractor: AddressComponentsInteractor,
    citySpaceInteractor: CitySpaceInteractor,
): List<String> = toParametersUi(
    resource, wallInteractor, metroStationInteractor, seriesInteractor,
    currenciesInteractor, addressComponentsInteractor, citySpaceInteractor
).filter { it.value.isNotEmpty() }.map { "${it.name}: ${it.value}" }
