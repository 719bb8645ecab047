/*
 * Holds the criteria of a new-housing search and maps them onto two request models: a flat list
 * filter and a ticket objects filter. It can be built directly or from a general space search
 * filter, which leaves builder, flat, house, repair and floor-count criteria at their empty
 * defaults. Both mappings look up the currency by the stored currency id through the supplied
 * interactor and scale the price range by that currency. The other criteria are copied or
 * converted field by field. The class holds no mutable state, so either mapping can be called any
 * number of times in any order.
 */
package com.veltario.filter.space.newhouses

import com.core.models.data.currency.CurrencySpace
import com.core.models.data.deadline.Deadline
import com.core.models.data.filter.Range
import com.core.models.data.filter.RoomsCount
import com.core.models.data.filter.toFloat
import com.core.models.data.filter.toInt
import com.core.models.space.data.newcomplex.FlatListFilter
import com.core.models.space.mnemonics.objects.ObjectType
import com.core.models.space.mnemonics.objects.Repair
import com.veltario.filter.space.SpaceSearchFilter
import com.veltario.models.data.filter.TicketObjectsFilter
import com.quararo.parsecatalogs.currency.CurrenciesInteractor
import java.util.Date

/**
 * Every field defaults to an empty list, false, or a range with both bounds null, so a default
 * instance carries no criteria; types alone defaults to null rather than to an empty list.
 */
data class NewHousesFilter(
    private val newHouses: List<Long> = emptyList(),
    private val newComplexIds: List<Long> = emptyList(),
    private val buildersIds: List<Long> = emptyList(),
    private val flatIds: List<Long> = emptyList(),
    private val roomsCount: RoomsCount = RoomsCount(),
    private val isStudio: Boolean = false,
    val price: Range<Long> = Range(null, null),
    val square: Range<Float> = Range(null, null),
    val floorNumber: Range<Long> = Range(null, null),
    val notFirstFloor: Boolean = false,
    val notLastFloor: Boolean = false,
    val ready: Boolean = false,

    val repairs: List<Repair> = emptyList(),
    val deadlines: List<Deadline> = emptyList(),
    private val installment: Boolean = false,
    private val fromBuilder: Boolean = false,
    private val fromShareholder: Boolean = false,
    private val fromContractor: Boolean = false,
    private val withDiscount: Boolean = false,

    private val squareKitchen: Range<Long> = Range(null, null),
    private val floorsCount: Range<Long> = Range(null, null),
    private val dateEnd: Range<Date> = Range(null, null),
    val types: List<ObjectType>? = null,
    private val currencyId: Long? = null
) {
    /**
     * Square bounds are converted to Float one at a time, so a null bound stays null; the search
     * filter's newComplexApartments become the types list.
     */
    constructor(searchFilter: SpaceSearchFilter) : this(
        newComplexIds = searchFilter.newComplexesIds,
        roomsCount = searchFilter.roomsCount,
        isStudio = searchFilter.isStudio,
        price = searchFilter.price,
        square = Range(searchFilter.square.from?.toFloat(), searchFilter.square.to?.toFloat()),
        floorNumber = searchFilter.floorNumber,
        notFirstFloor = searchFilter.notFirstFloor,
        notLastFloor = searchFilter.notLastFloor,
        ready = searchFilter.ready,
        deadlines = searchFilter.deadlines,
        installment = searchFilter.installment,
        fromBuilder = searchFilter.fromBuilder,
        fromShareholder = searchFilter.fromShareholder,
        fromContractor = searchFilter.fromContractor,
        withDiscount = searchFilter.withDiscount,
        squareKitchen = searchFilter.squareKitchen,
        dateEnd = searchFilter.dateEnd,
        types = searchFilter.newComplexApartments,
        currencyId = searchFilter.currencyId
    )

    /**
     * Unlike the ticket mapping, this one keeps newHouses and newComplexIds apart and also sends
     * flatIds. It drops builders, types, kitchen area, floor count, date end and the deal-type
     * flags.
     */
    fun toFlatListFilter(currenciesInteractor: CurrenciesInteractor): FlatListFilter {
        return FlatListFilter(
            numRooms = roomsCount,
            isStudio = isStudio,
            newComplexIds = newComplexIds,
            newHouses = newHouses,
            flatIds = flatIds,
            price = getPriceInThousand(currenciesInteractor.getCurrencyById(currencyId)),
            square = square,
            floor = floorNumber,
            notFirstFloor = notFirstFloor,
            notLastFloor = notLastFloor,
            ready = ready,
            repairs = repairs,
            deadlines = deadlines,
            currencyId = currencyId
        )
    }

    /**
     * Each Boolean flag passes through takeIf on itself, so true stays true and false becomes
     * null. An empty deadlines list also becomes null, while repairs is sent as is even when
     * empty. The kitchen area, floor and floor-count ranges are converted with the shared toFloat
     * and toInt range helpers.
     */
    fun toTicketObjectsFilter(currenciesInteractor: CurrenciesInteractor): TicketObjectsFilter.NewHouses {
        return TicketObjectsFilter.NewHouses(
            newHouses = newComplexIds,
            buildersIds = buildersIds,
            types = types,
            numRooms = roomsCount,
            studio = isStudio,
            price = getPriceInThousand(currenciesInteractor.getCurrencyById(currencyId)),
            area = square,
            areaKitchen = squareKitchen.toFloat(),
            floor = floorNumber.toInt(),
            floors = floorsCount.toInt(),
            notFirstFloor = notFirstFloor.takeIf { notFirstFloor },
            notLastFloor = notLastFloor.takeIf { notLastFloor },
            ready = ready.takeIf { ready },
            installment = installment.takeIf { installment },
            fromBuilder = fromBuilder.takeIf { fromBuilder },
            fromContractor = fromContractor.takeIf { fromContractor },
            fromShareholder = fromShareholder.takeIf { fromShareholder },
            withDiscount = withDiscount.takeIf { withDiscount },
            deadline = deadlines.takeIf { deadlines.isNotEmpty() },
            dateEnd = dateEnd,
            repairs = repairs,
            currencyId = currencyId
        )
    }

    /**
     * Returns a copy of price with each bound scaled on its own, and a null bound stays null. For
     * example, Range(5, null) with a digitValue of 1000 becomes Range(5000, null).
     */
    private fun getPriceInThousand(currency: CurrencySpace) = price.let { range ->
        range.copy(
            from = convertPriceToThousand(currency, range.from),
            to = convertPriceToThousand(currency, range.to)
        )
    }

    // Scales the value by the currency's digit multiplier
    private fun convertPriceToThousand(
        currency: CurrencySpace,
        value: Long?
    ) = value?.let { it * currency.digitValue.toLong() }
}
