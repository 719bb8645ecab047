/*
 * Models a space search as one immutable data class of criteria with defaults, and turns it into
 * the forms other code consumes. toTicketObjectsFilter picks one TicketObjectsFilter variant by
 * priority: object codes, then cadastral number, then object class. It also scales sale prices by
 * the currency's digit value. toParametersUi joins getSimpleParams and getOtherParams into a
 * display list of FilterParameter labels made by one mapper per field. The extension getObjectType
 * maps the filter to an estate object type, and toNewHousesFilter copies the new-house criteria
 * into a NewHousesFilter. Since every property is a val, a change means a copy.
 */
package com.veltario.filter.space

import com.core.models.data.estate.ObjectType as EstateObjectType
import com.core.models.data.filter.Range
import com.core.models.space.mnemonics.objects.ObjectClass
import com.veltario.filter.space.newhouses.NewHousesFilter
import com.core.models.data.coordinates.LatLng
import com.core.models.data.currency.CurrencySpace
import com.core.models.data.deadline.Deadline
import com.core.models.data.filter.RoomsCount
import com.core.models.data.objectsnearwithme.ObjectsNearWithMe
import com.core.models.data.objectsnearwithme.ObjectsNearWithMeJsonAdapter
import com.core.models.data.specialist.ShortContact
import com.core.models.space.enums.objects.MediaType
import com.core.models.space.enums.objects.ObjectOperationType
import com.core.models.space.mnemonics.objects.Balcony
import com.core.models.space.mnemonics.objects.CottagesBuilding
import com.core.models.space.mnemonics.objects.Electricity
import com.core.models.space.mnemonics.objects.GPCategory
import com.core.models.space.mnemonics.objects.Gas
import com.core.models.space.mnemonics.objects.Heating
import com.core.models.space.mnemonics.objects.LevelsCount
import com.core.models.space.mnemonics.objects.Line
import com.core.models.space.mnemonics.objects.ObjectType
import com.core.models.space.mnemonics.objects.ObjectWindows
import com.core.models.space.mnemonics.objects.Placement
import com.core.models.space.mnemonics.objects.Purpose
import com.core.models.space.mnemonics.objects.RentalPeriod
import com.core.models.space.mnemonics.objects.Repair
import com.core.models.space.mnemonics.objects.RoadSurfaceType
import com.core.models.space.mnemonics.objects.Sewerage
import com.core.models.space.mnemonics.objects.Staffing
import com.core.models.space.mnemonics.objects.StudioType
import com.core.models.space.mnemonics.objects.Survey
import com.core.models.space.mnemonics.objects.WaterSupply
import com.core.models.space.mnemonics.ticket.TicketStatus
import com.core.models.space.mnemonics.ticket.TicketType
import com.core.stuffs.numbers.isNullOrZero
import com.core.stuffs.resources.ResourceManager
import com.veltario.filter.mappers.BuildYearToFilterParameterMapper
import com.veltario.filter.mappers.CadastralNumberToFilterParameterMapper
import com.veltario.filter.mappers.CheckNameMappers
import com.veltario.filter.mappers.CheckToFilterParameterMapper
import com.veltario.filter.mappers.CodeToFilterParameterMapper
import com.veltario.filter.mappers.ComplexesToFilterParameterMapper
import com.veltario.filter.mappers.DeadlinesToFilterParameterMapper
import com.veltario.filter.mappers.DirectionsToFilterParameterMapper
import com.veltario.filter.mappers.DistanceToCenterFilterParameterMapper
import com.veltario.filter.mappers.FlatsLevelsToFilterParameterMapper
import com.veltario.filter.mappers.FloorNumberToFilterParameterMapper
import com.veltario.filter.mappers.FloorsCountToFilterParameterMapper
import com.veltario.filter.mappers.IsCottageVillageToFilterParameterMapper
import com.veltario.filter.mappers.LocalitiesToFilterParameterMapper
import com.veltario.filter.mappers.MicroDistrictsToFilterParameterMapper
import com.veltario.filter.mappers.ObjectsNearWithMeToFilterParameterMapper
import com.veltario.filter.mappers.OfficesToFilterParameterMapper
import com.veltario.filter.mappers.PolygoneToFilterParameterMapper
import com.veltario.filter.mappers.PriceToFilterSpaceParameterMapper
import com.veltario.filter.mappers.QuartersToFilterParameterMapper
import com.veltario.filter.mappers.RentDateToFilterParameterMapper
import com.veltario.filter.mappers.RoomsCountToFilterParameterMapper
import com.veltario.filter.mappers.SoldDateToFilterParameterMapper
import com.veltario.filter.mappers.SpaceDistrictsToFilterParameterMapper
import com.veltario.filter.mappers.SpaceHouseToFilterParameterMapper
import com.veltario.filter.mappers.SpaceStreetToFilterParameterMapper
import com.veltario.filter.mappers.SquareKitchenToFilterParameterMapper
import com.veltario.filter.mappers.SquareLandToFilterParameterMapper
import com.veltario.filter.mappers.SquareToFilterParameterMapper
import com.veltario.filter.mappers.TicketTypeToFilterParameterMapper
import com.veltario.filter.mappers.UserIdOrMyObjectToFilterParameterMapper
import com.veltario.filter.parameters.FilterParameter
import com.veltario.filter.space.mappers.MetroStationToFilterParameterMapper
import com.veltario.filter.space.mappers.MnemonicsToFilterParameterMapper
import com.veltario.filter.space.mappers.ObjectClassToFilterParameterMapper
import com.veltario.filter.space.mappers.SeriesToFilterParameterMapper
import com.veltario.filter.space.mappers.SewerageToFilterParameterMapper
import com.veltario.filter.space.mappers.StatusToFilterParameterMapper
import com.veltario.filter.space.mappers.WallsToFilterParameterMapper
import com.veltario.models.data.address.SpaceAddress
import com.veltario.models.data.filter.TicketObjectsFilter
import com.quararo.catalogs.space.addresscomponents.AddressComponentsInteractor
import com.quararo.catalogs.space.series.SeriesInteractor
import com.quararo.parsecatalogs.city.CitySpaceInteractor
import com.quararo.parsecatalogs.currency.CurrenciesInteractor
import com.quararo.parsecatalogs.metro.MetroStationInteractor
import com.quararo.parsecatalogs.wallcommercecottages.WallCommerceCottagesInteractor
import com.dorroro.profile.core.data.CommonProfile
import com.dorroro.profile.core.space.ProfileInteractor
import com.google.gson.annotations.JsonAdapter
import java.util.Date

/**
 * The cottage-village flag decides first, whatever the class. Only NEW_HOUSES splits further:
 * NewComplexes when called from search, NewComplexFlat otherwise. Every other class gives Estate,
 * and isSingle passes through unchanged. Example: class NEW_HOUSES, isCottageVillage false and
 * isFromSearch true give NewComplexes(isSingle).
 */
fun SpaceSearchFilter.getObjectType(isSingle: Boolean = false, isFromSearch: Boolean = false): EstateObjectType {
    return if (isCottageVillage)
        EstateObjectType.CottageVillage(isSingle)
    else {
        when (class_2) {
            ObjectClass.NEW_HOUSES -> {
                if (isFromSearch)
                    EstateObjectType.NewComplexes(isSingle)
                else
                    EstateObjectType.NewComplexFlat(isSingle)
            }

            else -> EstateObjectType.Estate(isSingle)
        }
    }
}

/**
 * Inside let, the lambda parameter newHouses shadows the property of the same name and holds the
 * same list. Unit types come from newComplexApartments, not from types. Price is copied as stored,
 * without the sale scaling that toTicketObjectsFilter applies.
 */
fun SpaceSearchFilter.toNewHousesFilter() = newHouses.let { newHouses ->
    NewHousesFilter(
        newHouses = newHouses,
        newComplexIds = newComplexesIds,
        buildersIds = buildersIds,
        roomsCount = this.roomsCount,
        price = this.price,
        square = this.square.let {
            // Each bound converts on its own and a null bound stays null, so a square of 40..null
            // becomes 40.0..null.
            Range(
                from = it.from?.toFloat(),
                to = it.to?.toFloat()
            )
        },
        floorNumber = this.floorNumber,
        notFirstFloor = this.notFirstFloor,
        notLastFloor = this.notLastFloor,
        isStudio = this.isStudio,
        ready = this.ready,
        repairs = this.repairs,
        deadlines = this.deadlines,
        installment = this.installment,
        fromBuilder = this.fromBuilder,
        fromShareholder = this.fromShareholder,
        fromContractor = this.fromContractor,
        withDiscount = this.withDiscount,
        squareKitchen = this.squareKitchen,
        dateEnd = this.dateEnd,
        types = this.newComplexApartments,
        currencyId = this.currencyId
    )
}


/**
 * Defaults describe an empty search: class FLATS, action SELL, a status list holding only ACTIVE,
 * empty lists, false flags and ranges with both bounds null. The property class needs backticks
 * because class is a Kotlin keyword. As a data class, equality compares every property, lists by
 * content. Gson reads and writes objectsNearWithMe through the ObjectsNearWithMeJsonAdapter named
 * in its annotation.
 */
data class SpaceSearchFilter(
    val address: SpaceAddress,
    val `class`: ObjectClass = ObjectClass.FLATS,
    val types: List<ObjectType> = emptyList(),
    val roads: List<RoadSurfaceType> = emptyList(),
    val statuses: List<TicketStatus> = listOf(TicketStatus.ACTIVE),
    val action: ObjectOperationType = ObjectOperationType.SELL,
    val isSubscribe: Boolean = false,
    val isCottageVillage: Boolean = false,
    val roomsCount: RoomsCount = RoomsCount(),
    val levels: List<LevelsCount> = emptyList(),
    val price: Range<Long> = Range(null, null),
    val square: Range<Long> = Range(null, null),
    val squareKitchen: Range<Long> = Range(null, null),
    val floorNumber: Range<Long> = Range(null, null),
    val floorsCount: Range<Long> = Range(null, null),
    val notLastFloor: Boolean = false,
    val notFirstFloor: Boolean = false,
    val listCodes: List<Long> = emptyList(),
    val realtor: ShortContact? = null,
    val isStudio: Boolean = false,
    val kitchenLiving: Boolean = false,
    val buildYear: Range<Long> = Range(null, null),
    val windows: List<ObjectWindows> = emptyList(),
    val rentalPeriods: List<RentalPeriod> = emptyList(),
    val exchange: Boolean = false,
    val ready: Boolean = false,
    val installment: Boolean = false,
    val inCity: Boolean = false,
    val fromBuilder: Boolean = false,
    val fromContractor: Boolean = false,
    val fromShareholder: Boolean = false,
    val withDiscount: Boolean = false,
    val balcony: List<Balcony> = emptyList(),
    val squareLand: Range<Long> = Range(null, null),
    val distanceToCenter: Range<Long> = Range(null, null),
    val heating: List<Heating> = emptyList(),
    val electricity: List<Electricity> = emptyList(),
    val waterSupply: List<WaterSupply> = emptyList(),
    val walls: List<Long> = emptyList(),
    val sewerage: List<Sewerage> = emptyList(),
    val extraBuilding: List<CottagesBuilding> = emptyList(),
    val survey: List<Survey> = emptyList(),
    val purpose: List<Purpose> = emptyList(),
    val placements: List<Placement> = emptyList(),
    val lines: List<Line> = emptyList(),
    val escrow: Boolean = false,
    val hasWaterSupply: Boolean = false,
    val hasElectricity: Boolean = false,
    val hasHeating: Boolean = false,
    val hasVentilation: Boolean = false,
    val hasCellar: Boolean = false,
    val hasInspectionPit: Boolean = false,
    val hasSecurity: Boolean = false,
    val hasPhotos: Boolean = false,
    val hasLayouts: Boolean = false,
    val polygon: List<LatLng>? = null,
    val repairs: List<Repair> = emptyList(),
    val isMyObjects: Boolean = false,
    val filling: List<Staffing> = emptyList(),
    val gpCategory: GPCategory? = null,
    val dateCreate: Range<Date> = Range(null, null),
    val gas: List<Gas> = emptyList(),
    val cadastralNumber: String? = null,
    val dateEnd: Range<Date> = Range(null, null),
    @JsonAdapter(ObjectsNearWithMeJsonAdapter::class)
    val objectsNearWithMe: ObjectsNearWithMe = ObjectsNearWithMe.Disabled,
    val newComplexApartments: List<ObjectType> = emptyList(),
    val deadlines: List<Deadline> = emptyList(),
    val newComplexesIds: List<Long> = emptyList(),
    val cottageVillageIds: List<Long> = emptyList(), // TODO not implemented
    val buildersIds: List<Long> = emptyList(),
    val series: List<Long> = emptyList(),
    val metroStations: List<Long> = emptyList(),
    val hasTenant: Boolean = false,
    val newHouses: List<Long> = emptyList(),
    val generalSearch: String? = null, // TODO not implemented
    val currencyId: Long? = null,
    /** Set on the copy that counts the recommendations of the half-old search filter (featureshalfold). */
    val tailDeadline: Boolean = false,
    // Switches of the search filter screen, under the names the old SearchFilter gives them.
    val recommendations: Boolean = false,
    val multilevel: Boolean = false,
    val unfinished: Boolean = false,
    val startSale: Boolean = false,
    val ruralMortgage: Boolean = false,
    val withAnimals: Boolean = false,
    val withChildren: Boolean = false,
) {
    /** The object class under the name most callers read it by. */
    val class_2: ObjectClass get() = `class`

    // A non-empty code list wins unless isCottageVillage is set, then a non-empty cadastral
    // number, and only then the object class. The Codes and CadastralNumber variants carry nothing
    // but the codes or the number, so every other criterion is left out of them. The currency
    // lookup runs before the branch, so it happens even when those two variants ignore its result.
    fun toTicketObjectsFilter(
        profileInteractor: ProfileInteractor<CommonProfile>,
        currenciesInteractor: CurrenciesInteractor,
    ): TicketObjectsFilter {
        // The ?.let wraps whichever id the if picks. With isMyObjects set, the cached profile id,
        // say 42, becomes listOf(42), so isMyObjects overrides any chosen realtor. Otherwise the
        // realtor's id is used, and with no realtor the result is null, not an empty list.
        val realtorId = if (isMyObjects) {
            profileInteractor.getFromCache().id
        } else {
            realtor?.id
        }?.let {
            listOf(it)
        }
        // Looked up once and shared by every branch that scales the price.
        val currency = currenciesInteractor.getCurrencyById(currencyId)
        // Example: listCodes [101, 102] with isCottageVillage false gives Codes([101, 102]). The
        // same codes with isCottageVillage true fall through to the cadastral and class checks.
        return if (listCodes.isNotEmpty() && !isCottageVillage) {
            TicketObjectsFilter.Codes(ids = listCodes)
        } else if (!cadastralNumber.isNullOrEmpty()) {
            TicketObjectsFilter.CadastralNumber(
                value = cadastralNumber,
            )
        } else {
            // A class not listed falls to else and gets a Flat holding only the address, so all
            // its other criteria are left at Flat's own defaults.
            when (`class`) {
                // Flat sends most apartment criteria. Each Boolean written as "if (x) true else
                // null" turns false into null, so only a set flag reaches the request. Long ranges
                // for area and floors are converted to Float and Int ranges first.
                ObjectClass.FLATS ->
                    TicketObjectsFilter.Flat(
                        specialistsIds = realtorId,
                        ticketStatus = statuses,
                        mediaType = getMediaTypes(),
                        dateEnd = dateEnd,
                        currencyId = currencyId,
                        address = address,
                        types = types,
                        numRooms = roomsCount,
                        studioTypes = arrayListOf<StudioType>().apply {
                            // Both flags may be set, giving [KITCHEN_LIVING, STUDIO] in that
                            // order; with neither, the list is empty.
                            if (kitchenLiving) {
                                add(StudioType.KITCHEN_LIVING)
                            }
                            if (isStudio) {
                                add(StudioType.STUDIO)
                            }
                        },
                        area = toFloat(square),
                        levels = levels,
                        areaKitchen = toFloat(squareKitchen),
                        floor = toInt(floorNumber),
                        floors = toInt(floorsCount),
                        notFirstFloor = if (notFirstFloor) true else null,
                        notLastFloor = if (notLastFloor) true else null,
                        windows = windows,
                        rentalPeriods = rentalPeriods,
                        exchange = if (exchange) true else null,
                        operationType = action,
                        balcony = balcony,
                        polygon = getActualPolygon(),
                        repairs = repairs,
                        staffing = filling,
                        dateCreate = dateCreate,
                        deadlineYear = buildYear,
                        gpCategory = gpCategory,
                        series = series,
                        metroStations = metroStations,
                        walls = walls,
                        newComplexesIds = newComplexesIds,
                        price = getPriceInThousand(currency),
                    )
                // Within COTTAGES, isCottageVillage selects a village search. It carries only
                // types, roads, inCity, distance, address, scaled price and land area, with no
                // realtor, statuses or media types.
                ObjectClass.COTTAGES ->
                    if (isCottageVillage) {
                        TicketObjectsFilter.CottageVillages(
                            types = types,
                            roads = roads,
                            inCity = inCity,
                            distanceToCenter = distanceToCenter,
                            address = address,
                            price = getPriceInThousand(currency),
                            squareLand = squareLand,
                        )
                    } else {
                        // Individual cottages send heating, electricity, water supply, sewerage
                        // and gas as lists of selected kinds, and extraBuilding goes out as
                        // buildings. Realtor, statuses and media types apply here, unlike the
                        // village branch.
                        TicketObjectsFilter.Cottages(
                            specialistsIds = realtorId,
                            ticketStatus = statuses,
                            mediaType = getMediaTypes(),
                            dateEnd = dateEnd,
                            currencyId = currencyId,
                            address = address,
                            squareLand = squareLand,
                            types = types,
                            area = toFloat(square),
                            distanceToCenter = distanceToCenter,
                            heating = heating,
                            electricity = electricity,
                            waterSupply = waterSupply,
                            sewerage = sewerage,
                            rentalPeriods = rentalPeriods,
                            buildings = extraBuilding,
                            survey = survey,
                            purpose = purpose,
                            operationType = action,
                            polygon = getActualPolygon(),
                            repairs = repairs,
                            dateCreate = dateCreate,
                            deadlineYear = buildYear,
                            gas = gas,
                            walls = walls,
                            metroStations = metroStations,
                            price = getPriceInThousand(currency),
                        )
                    }
                // Offices add placements, lines and hasTenant. hasTenant is passed as its plain
                // Boolean, so false is sent as false rather than null.
                ObjectClass.OFFICES ->
                    TicketObjectsFilter.Offices(
                        specialistsIds = realtorId,
                        ticketStatus = statuses,
                        mediaType = getMediaTypes(),
                        dateEnd = dateEnd,
                        currencyId = currencyId,
                        address = address,
                        types = types,
                        area = toFloat(square),
                        floor = toInt(floorNumber),
                        floors = toInt(floorsCount),
                        placements = placements,
                        lines = lines,
                        operationType = action,
                        polygon = getActualPolygon(),
                        dateCreate = dateCreate,
                        deadlineYear = buildYear,
                        hasTenant = hasTenant,
                        walls = walls,
                        metroStations = metroStations,
                        price = getPriceInThousand(currency),
                    )
                // Garage amenities are single flags, each false one turned into null, so only
                // amenities asked for are sent as true. Among the request variants, only this one
                // uses the has* amenity fields.
                ObjectClass.GARAGES ->
                    TicketObjectsFilter.Garages(
                        specialistsIds = realtorId,
                        ticketStatus = statuses,
                        mediaType = getMediaTypes(),
                        dateEnd = dateEnd,
                        currencyId = currencyId,
                        address = address,
                        types = types,
                        area = toFloat(square),
                        operationType = action,
                        floors = toInt(floorsCount),
                        waterSupply = if (hasWaterSupply) true else null,
                        electricity = if (hasElectricity) true else null,
                        heating = if (hasHeating) true else null,
                        ventilation = if (hasVentilation) true else null,
                        cellar = if (hasCellar) true else null,
                        inspectionPit = if (hasInspectionPit) true else null,
                        hourSecurity = if (hasSecurity) true else null,
                        polygon = getActualPolygon(),
                        dateCreate = dateCreate,
                        metroStations = metroStations,
                        price = getPriceInThousand(currency),
                    )
                // New houses take unit types from newComplexApartments and ids from
                // newComplexesIds, and always set isNewBuilding to true. They send studio as a
                // plain Boolean, and ifEmpty turns an empty deadline list into null.
                ObjectClass.NEW_HOUSES ->
                    TicketObjectsFilter.NewHouses(
                        ids = newComplexesIds,
                        price = getPriceInThousand(currency),
                        specialistsIds = realtorId,
                        ticketStatus = statuses,
                        mediaType = getMediaTypes(),
                        dateEnd = dateEnd,
                        currencyId = currencyId,
                        isNewBuilding = true,
                        address = address,
                        types = newComplexApartments,
                        numRooms = roomsCount,
                        studio = isStudio,
                        area = toFloat(square),
                        operationType = action,
                        areaKitchen = toFloat(squareKitchen),
                        floor = toInt(floorNumber),
                        floors = toInt(floorsCount),
                        notFirstFloor = if (notFirstFloor) true else null,
                        notLastFloor = if (notLastFloor) true else null,
                        ready = if (ready) true else null,
                        installment = if (installment) true else null,
                        fromBuilder = if (fromBuilder) true else null,
                        fromContractor = if (fromContractor) true else null,
                        fromShareholder = if (fromShareholder) true else null,
                        withDiscount = if (withDiscount) true else null,
                        repairs = repairs,
                        deadline = deadlines.ifEmpty { null },
                        polygon = getActualPolygon(),
                        buildersIds = buildersIds,
                        newHouses = newHouses,
                        metroStations = metroStations,
                        walls = walls,
                    )
                else -> TicketObjectsFilter.Flat(
                    address = address,
                )
            }
        }
    }

    // Null bounds stay null; for example 30..75 becomes 30.0..75.0.
    private fun toFloat(range: Range<Long>): Range<Float> {
        return Range(
            from = range.from?.toFloat(),
            to = range.to?.toFloat(),
        )
    }

    // Null bounds stay null. Long.toInt keeps only the low 32 bits, so a bound outside the Int
    // range wraps instead of throwing.
    private fun toInt(range: Range<Long>): Range<Int> {
        return Range(
            from = range.from?.toInt(),
            to = range.to?.toInt(),
        )
    }

    // Chooses the area sent with the search. A drawn polygon counts only when non-empty, so null
    // and an empty list both give null. An enabled near-me setting replaces any drawn polygon with
    // the area from buildArea, and Loading sends no area. The when has no else but is used as a
    // value, so the compiler requires every ObjectsNearWithMe subtype to be handled here.
    private fun getActualPolygon(): List<LatLng>? {
        return when (objectsNearWithMe) {
            is ObjectsNearWithMe.Disabled -> {
                polygon?.takeIf { it.isNotEmpty() }
            }
            is ObjectsNearWithMe.Enabled -> {
                (objectsNearWithMe as ObjectsNearWithMe.Enabled).buildArea()
            }
            is ObjectsNearWithMe.Loading -> {
                null
            }
        }
    }

    // PHOTO is added before LAYOUT, and with neither flag the result is an empty list, not null.
    private fun getMediaTypes(): List<MediaType> {
        return mutableListOf<MediaType>().apply {
            if (hasPhotos) {
                add(MediaType.PHOTO)
            }
            if (hasLayouts) {
                add(MediaType.LAYOUT)
            }
        }
    }

    // Simple parameters come first, built with isForFullString false, followed by the other
    // parameters with useSimple left at false. The order of the joined list is the display order.
    fun toParametersUi(
        resource: ResourceManager,
        wallInteractor: WallCommerceCottagesInteractor,
        metroStationInteractor: MetroStationInteractor,
        seriesInteractor: SeriesInteractor,
        currenciesInteractor: CurrenciesInteractor,
        addressComponentsInteractor: AddressComponentsInteractor,
        citySpaceInteractor: CitySpaceInteractor,
    ): List<FilterParameter> {
        return getSimpleParams(resource, isForFullString = false) +
                getOtherParams(
                    resource,
                    wallInteractor,
                    metroStationInteractor,
                    seriesInteractor,
                    currenciesInteractor,
                    addressComponentsInteractor,
                    citySpaceInteractor,
                )
    }

    // The operation type is hidden for code, cadastral or realtor searches and for NEW_HOUSES. The
    // object class is hidden for those searches and for cottage villages, and the cottage-village
    // entry appears only when that flag is set. The two date entries always go in. listOfNotNull
    // drops entries whose takeIf failed, and the filter then removes any with empty value text.
    // Example: listCodes [7] with class FLATS keeps only date entries that have text.
    fun getSimpleParams(
        resource: ResourceManager,
        isForFullString: Boolean,
    ): List<FilterParameter> {
        val ticketTypeEntity = TicketTypeToFilterParameterMapper(resource)
            .transform(TicketType.get(action.id))
        val objectClassEntity = ObjectClassToFilterParameterMapper(resource)
            .transform(`class`)
        // Only this mapper receives isForFullString, so that flag changes the cottage-village
        // label alone.
        val isCottageVillageEntity = IsCottageVillageToFilterParameterMapper(resource, isForFullString)
            .transform(isCottageVillage)
        val soldDateEntity = SoldDateToFilterParameterMapper(resource)
            .transform(dateCreate)
        val rentDateEntity = RentDateToFilterParameterMapper(resource)
            .transform(dateEnd)
        val result = listOfNotNull(
            ticketTypeEntity.takeIf { isNotSingleSearchParams() && `class` != ObjectClass.NEW_HOUSES },
            objectClassEntity.takeIf { isNotSingleSearchParams() && !isCottageVillage },
            isCottageVillageEntity.takeIf { isCottageVillage },
            soldDateEntity,
            rentDateEntity,
        ).filter {
            it.value.isNotEmpty()
        }
        return result
    }

    // Builds the remaining labels in the order callers show them. The status entry is hidden for
    // single-item searches, NEW_HOUSES and cottage villages, and the office entry whenever
    // address.isDefaultOffice is set. Balcony shows only whether any kind is chosen, and survey
    // only whether the list holds Survey.YES. Every mapper's transform runs even when its entry is
    // then hidden by takeIf.
    fun getOtherParams(
        resource: ResourceManager,
        wallInteractor: WallCommerceCottagesInteractor,
        metroStationInteractor: MetroStationInteractor,
        seriesInteractor: SeriesInteractor,
        currenciesInteractor: CurrenciesInteractor,
        addressComponentsInteractor: AddressComponentsInteractor,
        citySpaceInteractor: CitySpaceInteractor,
        useSimple: Boolean = false,
    ): List<FilterParameter> {
        // The currency feeds only the price label here.
        val currency = currenciesInteractor.getCurrencyById(currencyId)
        val statusEntity = StatusToFilterParameterMapper(resource)
            .transform(statuses)
        val mnemonicsEntity = MnemonicsToFilterParameterMapper(resource)
            .transform(types)
        // useSimple goes only to the address mappers: directions, localities, districts,
        // microdistricts, quarters, complexes and streets.
        val directionsEntity = DirectionsToFilterParameterMapper(resource, addressComponentsInteractor, useSimple)
            .transform(address.directions)
        val localitiesEntity = LocalitiesToFilterParameterMapper(resource, citySpaceInteractor, useSimple)
            .transform(address.localities)
        val districtsEntity = SpaceDistrictsToFilterParameterMapper(resource, addressComponentsInteractor, useSimple)
            .transform(address.districts)
        val microDistrictsEntity = MicroDistrictsToFilterParameterMapper(resource, addressComponentsInteractor, useSimple)
            .transform(address.microDistricts)
        val quartersEntity = QuartersToFilterParameterMapper(resource, addressComponentsInteractor, useSimple)
            .transform(address.quarters)
        val roomsCountEntity = RoomsCountToFilterParameterMapper(resource)
            .transform(roomsCount)
        // The mapper gets the action and currency with the price as stored, so the label can
        // depend on both. No thousand scaling happens here.
        val priceEntity = PriceToFilterSpaceParameterMapper(action, resource, currency)
            .transform(price)
        val seriesEntity = SeriesToFilterParameterMapper(resource, seriesInteractor)
            .transform(series)
        val result = listOfNotNull(
            statusEntity.takeIf { isNotSingleSearchParams() && `class` != ObjectClass.NEW_HOUSES && !isCottageVillage },
            mnemonicsEntity,
            OfficesToFilterParameterMapper(resource)
                .transform(address.offices)
                .takeIf { !address.isDefaultOffice },
            directionsEntity,
            localitiesEntity,
            districtsEntity,
            microDistrictsEntity,
            quartersEntity,
            ComplexesToFilterParameterMapper(resource, addressComponentsInteractor, useSimple)
                .transform(address.complexes),
            SpaceStreetToFilterParameterMapper(resource, useSimple)
                .transform(address.streets),
            SpaceHouseToFilterParameterMapper(resource)
                .transform(address),
            roomsCountEntity,
            priceEntity,
            SquareToFilterParameterMapper(resource)
                .transform(square),
            SquareKitchenToFilterParameterMapper(resource)
                .transform(squareKitchen),
            SquareLandToFilterParameterMapper(resource)
                .transform(squareLand),
            DistanceToCenterFilterParameterMapper(resource)
                .transform(distanceToCenter),
            MnemonicsToFilterParameterMapper(resource)
                .transform(purpose),
            CheckToFilterParameterMapper(resource, CheckNameMappers.KITCHEN_LIVING)
                .transform(kitchenLiving),
            MnemonicsToFilterParameterMapper(resource)
                .transform(heating),
            MnemonicsToFilterParameterMapper(resource)
                .transform(electricity),
            CheckToFilterParameterMapper(resource, CheckNameMappers.STUDIO)
                .transform(isStudio),
            MnemonicsToFilterParameterMapper(resource)
                .transform(waterSupply),
            CheckToFilterParameterMapper(resource, CheckNameMappers.SURVEY)
                .transform(survey.contains(Survey.YES)),
            DeadlinesToFilterParameterMapper(resource)
                .transform(deadlines),
            CheckToFilterParameterMapper(resource, CheckNameMappers.READY)
                .transform(ready),
            seriesEntity,
            CheckToFilterParameterMapper(resource, CheckNameMappers.FROM_BUILDER)
                .transform(fromBuilder),
            CheckToFilterParameterMapper(resource, CheckNameMappers.FROM_SHAREHOLDER)
                .transform(fromShareholder),
            CheckToFilterParameterMapper(resource, CheckNameMappers.ESCROW)
                .transform(escrow),
            CheckToFilterParameterMapper(resource, CheckNameMappers.WITH_DISCOUNT)
                .transform(withDiscount),
            CheckToFilterParameterMapper(resource, CheckNameMappers.INSTALLMENT)
                .transform(installment),
            FloorNumberToFilterParameterMapper(resource)
                .transform(floorNumber),
            FloorsCountToFilterParameterMapper(resource)
                .transform(floorsCount),
            FlatsLevelsToFilterParameterMapper(resource)
                .transform(levels),
            CheckToFilterParameterMapper(resource, CheckNameMappers.LAST_FLOOR)
                .transform(notLastFloor),
            CheckToFilterParameterMapper(resource, CheckNameMappers.FIRST_FLOOR)
                .transform(notFirstFloor),
            MnemonicsToFilterParameterMapper(resource)
                .transform(filling),
            MnemonicsToFilterParameterMapper(resource)
                .transform(rentalPeriods),
            BuildYearToFilterParameterMapper(resource)
                .transform(buildYear),
            CheckToFilterParameterMapper(resource, CheckNameMappers.HAS_TENANT)
                .transform(hasTenant),
            MnemonicsToFilterParameterMapper(resource)
                .transform(repairs),
            MnemonicsToFilterParameterMapper(resource)
                .transform(gas),
            MnemonicsToFilterParameterMapper(resource)
                .transform(placements),
            MnemonicsToFilterParameterMapper(resource)
                .transform(lines),
            WallsToFilterParameterMapper(resource, wallInteractor)
                .transform(walls),
            MnemonicsToFilterParameterMapper(resource)
                .transform(windows),
            CheckToFilterParameterMapper(resource, CheckNameMappers.HAS_BALCONY)
                .transform(balcony.isNotEmpty()),
            CheckToFilterParameterMapper(resource, CheckNameMappers.EXCHANGE)
                .transform(exchange),
            CheckToFilterParameterMapper(resource, CheckNameMappers.HAS_PHOTOS)
                .transform(hasPhotos),
            CheckToFilterParameterMapper(resource, CheckNameMappers.HAS_LAYOUTS)
                .transform(hasLayouts),
            CodeToFilterParameterMapper(resource)
                .transform(listCodes),
            CadastralNumberToFilterParameterMapper(resource)
                .transform(cadastralNumber),
            UserIdOrMyObjectToFilterParameterMapper(resource, isMyObjects)
                .transform(from = realtor?.id),
            PolygoneToFilterParameterMapper(resource).transform(polygon),
            ObjectsNearWithMeToFilterParameterMapper(resource).transform(objectsNearWithMe),
            MetroStationToFilterParameterMapper(resource, metroStationInteractor)
                .transform(metroStations),
            CheckToFilterParameterMapper(resource, CheckNameMappers.HAS_WATER_SUPPLY)
                .transform(hasWaterSupply),
            CheckToFilterParameterMapper(resource, CheckNameMappers.HAS_ELECTRICITY)
                .transform(hasElectricity),
            CheckToFilterParameterMapper(resource, CheckNameMappers.HAS_HEATING)
                .transform(hasHeating),
            CheckToFilterParameterMapper(resource, CheckNameMappers.HAS_VENTILATION)
                .transform(hasVentilation),
            CheckToFilterParameterMapper(resource, CheckNameMappers.HAS_CELLAR)
                .transform(hasCellar),
            CheckToFilterParameterMapper(resource, CheckNameMappers.HAS_INSPECTION_PIT)
                .transform(hasInspectionPit),
            CheckToFilterParameterMapper(resource, CheckNameMappers.HAS_SECURITY)
                .transform(hasSecurity),
            SewerageToFilterParameterMapper(resource)
                .transform(sewerage),
            MnemonicsToFilterParameterMapper(resource)
                .transform(roads),
        ).filter {
            // An entry that survives listOfNotNull is kept only if its value text is not empty.
            it.value.isNotEmpty()
        }
        return result
    }

    // True when the search is not aimed at specific items: no cadastral number, no codes, and
    // realtor?.id passes isNullOrZero. isMyObjects is not checked, so a my-objects search still
    // counts as not single.
    private fun isNotSingleSearchParams(): Boolean =
        cadastralNumber.isNullOrEmpty()
            && listCodes.isEmpty()
            && (realtor?.id).isNullOrZero()

    // Only sales are scaled; for any other action the range comes back unchanged. Both bounds are
    // multiplied by the currency's digitValue. For example, with digitValue 1000 a range of
    // 2,500..null becomes 2,500,000..null, and copy keeps the rest of the Range as it was.
    private fun getPriceInThousand(currency: CurrencySpace): Range<Long> {
        return if (action == ObjectOperationType.SELL) {
            price.copy(
                from = convertPriceToThousand(currency, price.from),
                to = convertPriceToThousand(currency, price.to),
            )
        } else {
            price
        }
    }

    // The multiplier is taken as a Long (as NewHousesFilter does), so the product is exact: a Float
    // product rounds 9,000,000 x 1000 to 8,999,999,488. A null value returns null.
    private fun convertPriceToThousand(currency: CurrencySpace, value: Long?): Long? {
        // Long multiplication past Long.MAX_VALUE wraps without throwing.
        return value?.times(currency.digitValue.toLong())
    }
}
