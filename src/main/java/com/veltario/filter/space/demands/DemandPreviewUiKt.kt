package com.veltario.filter.space.demands

import com.core.stuffs.resources.ResourceManager
import com.veltario.models.data.ticket.demands.TicketDemandPreviewUi
import com.quararo.catalogs.space.addresscomponents.AddressComponentsInteractor
import com.quararo.catalogs.space.series.SeriesInteractor
import com.quararo.parsecatalogs.city.CitySpaceInteractor
import com.quararo.parsecatalogs.currency.CurrenciesInteractor
import com.quararo.parsecatalogs.metro.MetroStationInteractor
import com.quararo.parsecatalogs.wallcommercecottages.WallCommerceCottagesInteractor

/**
 * A ticket's demand as a list row: its search filter printed as one line of "name: value" parameters,
 * the ones SpaceSearchFilter.toParametersUi lists.
 */
fun Demand.toPreviewUi(
    resourceManager: ResourceManager,
    wallInteractor: WallCommerceCottagesInteractor,
    metroStationInteractor: MetroStationInteractor,
    seriesInteractor: SeriesInteractor,
    currenciesInteractor: CurrenciesInteractor,
    addressComponentsInteractor: AddressComponentsInteractor,
    citySpaceInteractor: CitySpaceInteractor,
): TicketDemandPreviewUi = TicketDemandPreviewUi(
    ticketId = ticketId,
    createdAt = createdAt,
    isSubscribe = isSubscribe,
    filter = filter.toParametersUi(
        resourceManager,
        wallInteractor,
        metroStationInteractor,
        seriesInteractor,
        currenciesInteractor,
        addressComponentsInteractor,
        citySpaceInteractor,
    ).joinToString { "${it.name}: ${it.value}" }
)
