/*
 * Converts a TicketObjectsFilter built in the app into a JSON request body whose keys are dotted
 * paths, such as flats.area or tickets.status. The class holds one nullable field per key, and
 * every field defaults to null. Its constructor is private, so the companion's create is the only
 * way to build one. create chooses a when branch by the filter's subtype, converts each selected
 * value with the imported toRequest-style helpers and leaves every unrelated key null. The
 * forSearchHistory flag changes which office key gets filled and, for cottage villages, adds
 * class, operation and settlement keys.
 */
package com.veltario.models.data.filter

import com.core.models.data.deadline.DeadlineFilterData
import com.core.models.data.filter.convertToString
import com.core.models.data.filter.toDateListRequest
import com.core.models.data.network.space.SpaceRequestBody
import com.core.models.space.data.address.AddressRequest
import com.core.models.space.data.common.RangeRequest
import com.core.models.space.data.objects.filter.PriceRequest
import com.core.models.space.data.objects.filter.toPriceRequest
import com.core.models.space.data.objects.filter.toRequest
import com.core.models.space.enums.objects.ObjectOperationType
import com.core.models.space.mnemonics.toRequest
import com.core.models.space.mnemonics.toRequestWithMinValue
import com.core.models.space.mnemonics.objects.CalculationMethods
import com.core.models.space.mnemonics.objects.LevelsCount
import com.core.models.space.mnemonics.objects.ObjectClass
import com.core.models.space.mnemonics.objects.OwnerType
import com.core.models.space.mnemonics.objects.StudioType
import com.core.models.space.mnemonics.objects.hasStudio
import com.core.stuffs.boolean_.orFalse
import com.veltario.models.data.address.toRequest
import com.google.gson.annotations.SerializedName

/**
 * Each field is private and nullable, and it is serialized under its SerializedName key, so the
 * Kotlin property names matter only inside this file. Renaming a property is harmless, but editing
 * a key string changes what the server receives. Null means the key is not filtered on: with
 * Gson's default settings, null fields are not written to the JSON at all. That is why create
 * turns empty lists into null instead of sending empty arrays. Several keys look alike but are
 * distinct and must not be swapped: tickets.officeId, objectOffice and housingComplexes.officeId;
 * metro.id and generalPlans.metroStations; tickets.id and housingComplexes.id.
 */
class TicketObjectsFilterRequest private constructor(
    @SerializedName("objects.id")
    private val objectIds: List<Long>? = null,
    @SerializedName("objects.class")
    private val objectClass: List<Long>? = null,
    @SerializedName("objects.type")
    private val objectTypes: List<Long>? = null,
    @SerializedName("objects.createdAt")
    private val objectsCreatedAt: RangeRequest<String>? = null,
    @SerializedName("objects.cadastr")
    private val cadastralNumber: String? = null,
    @SerializedName("objects.inCity")
    private val inCity: Boolean? = null,
    @SerializedName("entrances.numFloors")
    private val flatNumFloors: RangeRequest<Int>? = null,
    @SerializedName("entrances.series")
    private val seriesIds: List<Long>? = null,
    @SerializedName("entrances.wall")
    private val wallFlats: List<Long>? = null,
    @SerializedName("prices.price")
    private val price: PriceRequest? = null,
    @SerializedName("ticketObjects.exchange")
    private val exchange: Boolean? = null,
    @SerializedName("ticketObjects.rentalPeriod")
    private val rentalPeriod: List<Long>? = null,
    //tickets and realtors
    @SerializedName("tickets.id")
    private val ticketIds: List<Long>? = null,
    @SerializedName("tickets.officeId")
    private val officeIds: List<Long>? = null,
    @SerializedName("objectOffice")
    private val officesForHistory: List<Long>? = null,
    @SerializedName("housingComplexes.officeId")
    private val newComplexOfficeIds: List<Long>? = null,
    @SerializedName("tickets.realtor")
    private val specialistsIds: List<Long>? = null,
    @SerializedName("tickets.typeId")
    private val ticketTypeId: Long? = null,
    @SerializedName("tickets.status")
    private val ticketStatuses: List<Long>? = null,
    @SerializedName("tickets.endDate")
    private val ticketsEndDate: List<String>? = null,
    //flats
    @SerializedName("flats.isNewBuilding")
    private val isNewBuilding: Boolean? = null,
    @SerializedName("flats.numRooms")
    private val numRooms: List<Any>? = null,
    @SerializedName("flats.studioType")
    private val studioType: List<Long>? = null,
    @SerializedName("flats.area")
    private val flatArea: RangeRequest<Float>? = null,
    @SerializedName("flats.areaKitchen")
    private val flatAreaKitchen: RangeRequest<Float>? = null,
    @SerializedName("flats.floor")
    private val flatFloor: RangeRequest<Int>? = null,
    @SerializedName("flats.notFirstFloor")
    private val flatsNotFirstFloor: Boolean? = null,
    @SerializedName("flats.notLastFloor")
    private val flatsNotLastFloor: Boolean? = null,
    @SerializedName("flats.windows")
    private val flatWindows: List<Long>? = null,
    @SerializedName("flats.balcon")
    private val flatBalcony: List<Long>? = null,
    @SerializedName("flats.staffingFurniture")
    private val flatStaffing: List<Long>? = null,
    @SerializedName("flats.levels")
    private val flatsLevels: List<Any>? = null,
    @SerializedName("flats.keep")
    private val flatsKeep: List<Long>? = null,
    //cottages
    @SerializedName("cottages.areaLand")
    private val cottagesAreaLand: RangeRequest<Long>? = null,
    @SerializedName("cottages.areaHouse")
    private val cottagesAreaHouse: RangeRequest<Float>? = null,
    @SerializedName("cottages.distanceToCenter")
    private val cottagesDistanceToCenter: RangeRequest<Long>? = null,
    @SerializedName("cottages.heating")
    private val cottagesHeating: List<Long>? = null,
    @SerializedName("cottages.electricity")
    private val cottagesElectricity: List<Long>? = null,
    @SerializedName("cottages.waterSupply")
    private val cottagesWaterSupply: List<Long>? = null,
    @SerializedName("cottages.sewerType")
    private val cottagesSewerage: List<Long>? = null,
    @SerializedName("cottages.buildings")
    private val cottagesBuildings: List<Long>? = null,
    @SerializedName("cottages.survey")
    private val cottagesSurvey: List<Long>? = null,
    @SerializedName("cottages.purpose")
    private val cottagesPurpose: List<Long>? = null,
    @SerializedName("cottages.keep")
    private val cottagesKeep: List<Long>? = null,
    @SerializedName("cottages.yearConstruct")
    private val cottagesDeadlineYear: RangeRequest<Long>? = null,
    @SerializedName("cottages.gas")
    private val cottagesGas: List<Long>? = null,
    @SerializedName("cottages.inCottageSettlement")
    private val inCottageSettlement: Boolean? = null,
    //offices
    @SerializedName("offices.area")
    private val officesArea: RangeRequest<Float>? = null,
    @SerializedName("offices.floor")
    private val officesFloor: RangeRequest<Int>? = null,
    @SerializedName("offices.numFloors")
    private val officesNumFloors: RangeRequest<Int>? = null,
    @SerializedName("offices.line")
    private val officesLine: List<Long>? = null,
    @SerializedName("offices.location")
    private val officesLocation: List<Long>? = null,
    //garages
    @SerializedName("garages.area")
    private val garagesArea: RangeRequest<Float>? = null,
    @SerializedName("garages.waterSupply")
    private val garagesWaterSupply: Boolean? = null,
    @SerializedName("garages.electricity")
    private val garagesElectricity: Boolean? = null,
    @SerializedName("garages.heating")
    private val garagesHeating: Boolean? = null,
    @SerializedName("garages.ventilation")
    private val garagesVentilation: Boolean? = null,
    @SerializedName("garages.cellar")
    private val garagesCellar: Boolean? = null,
    @SerializedName("garages.inspectionPit")
    private val garagesInspectionPit: Boolean? = null,
    @SerializedName("garages.hourSecurity")
    private val garagesHourSecurity: Boolean? = null,
    @SerializedName("garages.numFloors")
    private val garagesNumFloors: RangeRequest<Int>? = null,
    // geo
    @SerializedName("addressesData.addresses")
    private val address: AddressRequest? = null,
    @SerializedName("cityIds")
    private val cityIds: List<Long>? = null,
    @SerializedName("addressesData.cityId")
    private val addressesDataCityId: List<Long>? = null,
    @SerializedName("addressesData.cityDistrictId")
    private val addressesDataCityDistrictId: List<Long>? = null,
    @SerializedName("addressesData.streetId")
    private val addressesDataStreetId: List<Long>? = null,
    @SerializedName("geometry.polygon")
    private val polygon: List<List<Float>>? = null,
    //rest
    @SerializedName("media.category")
    private val mediaType: List<Int>? = null,
    @SerializedName("generalPlans.category")
    private val gpCategory: Int? = null,
    @SerializedName("generalPlans.deadlineYear")
    private val gpDeadlineYear: RangeRequest<Long>? = null,
    @SerializedName("generalPlans.genPlanLeased")
    private val genPlanLeased: Boolean? = null,
    @SerializedName("prices.onlySale")
    private val onlySale: Boolean? = null,
    @SerializedName("generalPlans.deadline")
    private val deadline: List<DeadlineFilterData>? = null,
    @SerializedName("objects.newBuildingOwnerType")
    private val newBuildingOwnerType: List<Long>? = null,
    @SerializedName("generalPlans.calculationMethods")
    private val calculationMethods: List<Long>? = null,
    @SerializedName("cottageSettlements.id")
    private val cottageVillageIds: List<Long>? = null,
    @SerializedName("housingComplexes.id")
    private val newComplexIds: List<Long>? = null,
    @SerializedName("housingComplexes.developer")
    private val buildersIds: List<Long>? = null,
    @SerializedName("generalPlans.metroStations")
    private val gpMetroStations: List<Long>? = null,
    @SerializedName("metro.id")
    private val metroStations: List<Long>? = null,
    @SerializedName("generalPlans.id")
    private val generalPlansIds: List<Long>? = null,
    @SerializedName("ticketObjects.tenantPresence")
    private val hasTenant: Boolean? = null,
    @SerializedName("cottages.wall")
    private val wallCottages: List<Long>? = null,
    @SerializedName("offices.wall")
    private val wallOffices: List<Long>? = null,
    @SerializedName("cottageQueues.roadSurfaceTypeId")
    private val roadSurfaceTypeIds: List<Long>? = null
) : SpaceRequestBody() {

    // Holds only the create factory. The constructor is private, so code outside this class cannot
    // fill fields directly and must describe its query as one of the TicketObjectsFilter subtypes.
    // Supporting a new filter key therefore takes two steps: add a defaulted constructor parameter
    // with its SerializedName, then set it in each when branch that should send it. Branches that
    // do not mention a parameter keep its default of null, so a new parameter is silently absent
    // from every other filter kind, with no compile error to point it out.
    companion object {

        /**
         * The when is used as the function's value and has no else branch, so it compiles only
         * while the listed cases cover every subtype of TicketObjectsFilter. Adding a subtype
         * forces a new branch here. The Flat, Cottages, Offices and Garages branches use
         * forSearchHistory to choose exactly one office key. For example, with offices 5 and 7 and
         * forSearchHistory false, officeIds becomes [5, 7] and officesForHistory stays null; with
         * true it is the reverse. NewHouses and CottageVillages handle the flag differently, and
         * the lookup branches (Codes through Sharing) ignore it and pass their values through
         * unchanged, without any emptiness check.
         */
        fun create(
            filterTicketObject: TicketObjectsFilter,
            forSearchHistory: Boolean = false
        ) =
            when (filterTicketObject) {
                is TicketObjectsFilter.Flat -> TicketObjectsFilterRequest(
                    ticketIds = filterTicketObject.ids,
                    objectClass = listOf(ObjectClass.FLATS.id),
                    officeIds = if (forSearchHistory) null else filterTicketObject.address?.offices?.map { it.id.toLong() },
                    officesForHistory = if (forSearchHistory) filterTicketObject.address?.offices?.map { it.id.toLong() } else null,
                    price = filterTicketObject.price.toPriceRequest(currencyId = filterTicketObject.currencyId),
                    specialistsIds = filterTicketObject.specialistsIds,
                    ticketTypeId = filterTicketObject.operationType?.id?.toLong(),
                    ticketStatuses = filterTicketObject.getStatus(),
                    objectTypes = filterTicketObject.types?.toRequest(),
                    numRooms = filterTicketObject.numRooms?.toRequest(filterTicketObject.studioTypes?.hasStudio()),
                    studioType = filterTicketObject.studioTypes?.toRequest()
                        .takeIf { it?.contains(StudioType.KITCHEN_LIVING.id).orFalse() },
                    flatArea = filterTicketObject.area.toRequest(),
                    flatAreaKitchen = filterTicketObject.areaKitchen.toRequest(),
                    flatFloor = filterTicketObject.floor.toRequest(),
                    flatsLevels = filterTicketObject.levels.toRequestWithMinValue(LevelsCount.FOUR),
                    flatNumFloors = filterTicketObject.floors.toRequest(),
                    flatsNotFirstFloor = filterTicketObject.notFirstFloor,
                    flatsNotLastFloor = filterTicketObject.notLastFloor,
                    flatWindows = filterTicketObject.windows?.toRequest(),
                    exchange = filterTicketObject.exchange,
                    flatBalcony = filterTicketObject.balcony?.toRequest(),
                    address = filterTicketObject.address?.toRequest(),
                    seriesIds = filterTicketObject.series.takeIfNotEmpty(),
                    polygon = filterTicketObject.polygon?.toRequest(),
                    mediaType = filterTicketObject.mediaType?.map { it.id }?.takeIf { it.isNotEmpty() },
                    flatStaffing = filterTicketObject.staffing?.toRequest(),
                    ticketsEndDate = filterTicketObject.dateEnd.toDateListRequest(),
                    objectsCreatedAt = filterTicketObject.dateCreate.convertToString().toRequest(),
                    gpCategory = filterTicketObject.gpCategory?.id?.toInt(),
                    flatsKeep = filterTicketObject.repairs?.toRequest(),
                    rentalPeriod = filterTicketObject.rentalPeriods?.toRequest(),
                    gpDeadlineYear = filterTicketObject.deadlineYear.toRequest(),
                    gpMetroStations = filterTicketObject.metroStations.takeIfNotEmpty(),
                    wallFlats = filterTicketObject.walls.takeIfNotEmpty(),
                    newComplexIds = filterTicketObject.newComplexesIds.takeIfNotEmpty()
                )

                is TicketObjectsFilter.NewHouses -> {
                    // Flattens the year-plus-quarters deadline selection of the NewHouses filter
                    // into one DeadlineFilterData per year and quarter pair, which is the shape
                    // sent under generalPlans.deadline. The list is mutable and filled in place by
                    // the loop below. It is turned into null further down only when it ends up
                    // empty, so the deadline key is omitted from the request instead of being sent
                    // as an empty array whenever nothing was chosen. This list is built before the
                    // constructor call because the constructor arguments are single expressions
                    // and cannot hold the loop.
                    val newDeadline = mutableListOf<DeadlineFilterData>()
                    // The safe call makes a null deadline list skip the loop entirely. The same
                    // happens with an empty list or with entries whose quarters are all empty. In
                    // each of these cases newDeadline stays empty and the request carries no
                    // deadline key. Entries are processed in input order, and nothing removes
                    // duplicates. If the same year and quarter pair appears twice in the input, it
                    // is added twice to the output list and sent twice.
                    filterTicketObject.deadline?.forEach { deadline ->
                        deadline.quarters.map {
                            // Adds one entry for each quarter of the current year, converting the
                            // quarter with toInt(). For example, a deadline with year Y and
                            // quarters 1 and 3 produces two entries, (Y, 1) and (Y, 3). A second
                            // deadline with year Z and quarter 2 appends (Z, 2) after them, giving
                            // three entries in total. The results are collected by calling add
                            // inside the lambda, so the list returned by map itself plays no part
                            // in the output.
                            newDeadline.add(
                                DeadlineFilterData(
                                    year = deadline.year,
                                    quarter = it.toInt()
                                )
                            )
                        }
                    }
                    // New houses are filtered by housing complex rather than by ticket. Complex
                    // ids go to housingComplexes.id, and the selected offices always go to
                    // housingComplexes.officeId. tickets.officeId is never set here, and
                    // objectOffice is added as well only when forSearchHistory is true. Several
                    // inputs are renamed on the way: ready is sent as generalPlans.genPlanLeased,
                    // withDiscount as prices.onlySale, and newHouses as generalPlans.id. numRooms
                    // receives the studio flag directly, while the Flat branch derives it from the
                    // studio type list.
                    TicketObjectsFilterRequest(
                        newComplexIds = filterTicketObject.ids.takeIfNotEmpty(),
                        objectClass = listOf(ObjectClass.FLATS.id),
                        isNewBuilding = filterTicketObject.isNewBuilding,
                        officesForHistory = if (forSearchHistory) filterTicketObject.address?.offices?.map { it.id.toLong() } else null,
                        newComplexOfficeIds = filterTicketObject.address?.offices?.map { it.id.toLong() },
                        buildersIds = filterTicketObject.buildersIds.takeIfNotEmpty(),
                        price = filterTicketObject.price.toPriceRequest(currencyId = filterTicketObject.currencyId),
                        objectTypes = filterTicketObject.types?.toRequest(),
                        numRooms = filterTicketObject.numRooms?.toRequest(filterTicketObject.studio),
                        newBuildingOwnerType = mutableListOf<Long>().apply {
                            // Builds the list sent under objects.newBuildingOwnerType from three
                            // independent checkboxes. Each flag is compared with == true because
                            // it is nullable, so null counts the same as false and adds nothing.
                            // Ids are appended in a fixed order: developer, then contractor, then
                            // shareholder. For example, fromBuilder true and fromShareholder true
                            // give [DEVELOPER.id, SHAREHOLDER.id]. When all three flags are false
                            // or null, the list is empty and takeIf turns it into null, so the key
                            // is left out.
                            if (filterTicketObject.fromBuilder == true) add(OwnerType.DEVELOPER.id)
                            // Contractor is checked second, so when it is selected its id lands
                            // between developer and shareholder in the resulting list. Only
                            // explicit true adds the id, and the check is independent of the other
                            // two flags. Any combination of the three flags is therefore allowed,
                            // and each selected owner type appears exactly once.
                            if (filterTicketObject.fromContractor == true) add(OwnerType.CONTRACTOR.id)
                            // Shareholder is checked last, so its id is always the final element
                            // when present. With only this flag set, the request carries a
                            // single-element list holding SHAREHOLDER.id. Adding another owner
                            // type means adding one more line like these three, and the same null
                            // handling and takeIf behaviour then apply to it.
                            if (filterTicketObject.fromShareholder == true) add(OwnerType.SHAREHOLDER.id)
                        }.takeIf { it.isNotEmpty() },
                        flatArea = filterTicketObject.area.toRequest(),
                        flatAreaKitchen = filterTicketObject.areaKitchen.toRequest(),
                        flatFloor = filterTicketObject.floor.toRequest(),
                        flatNumFloors = filterTicketObject.floors.toRequest(),
                        flatsNotFirstFloor = filterTicketObject.notFirstFloor,
                        flatsNotLastFloor = filterTicketObject.notLastFloor,
                        address = filterTicketObject.address?.toRequest(),
                        polygon = filterTicketObject.polygon?.toRequest(),
                        mediaType = filterTicketObject.mediaType?.map { it.id }?.takeIf { it.isNotEmpty() },
                        ticketsEndDate = filterTicketObject.dateEnd.toDateListRequest(),
                        genPlanLeased = filterTicketObject.ready,
                        calculationMethods = mutableListOf<Long>().apply {
                            // Only one payment method, installment, is mapped here. The list
                            // therefore holds at most INSTALLMENT.id: with installment true it is
                            // [INSTALLMENT.id], and with false or null it is empty. The takeIf
                            // that follows then turns the empty list into null, so
                            // generalPlans.calculationMethods is left out of the request and no
                            // filtering by payment method takes place. The list-building form
                            // matches the owner-type block above, so further methods could be
                            // added with more add lines.
                            if (filterTicketObject.installment == true) add(CalculationMethods.INSTALLMENT.id)
                        }.takeIf { it.isNotEmpty() },
                        flatsKeep = filterTicketObject.repairs?.toRequest(),
                        onlySale = filterTicketObject.withDiscount,
                        deadline = newDeadline.takeIf { it.isNotEmpty() },
                        metroStations = filterTicketObject.metroStations.takeIfNotEmpty(),
                        generalPlansIds = filterTicketObject.newHouses?.takeIfNotEmpty(),
                        wallFlats = filterTicketObject.walls.takeIfNotEmpty()
                    )
                }

                is TicketObjectsFilter.CottageVillages -> TicketObjectsFilterRequest(
                    objectClass = listOf(ObjectClass.COTTAGES.id).takeIf { forSearchHistory },
                    ticketTypeId = ObjectOperationType.SELL.id.takeIf { forSearchHistory },
                    objectTypes = filterTicketObject.types?.toRequest(),
                    officesForHistory = filterTicketObject.address?.offices?.map { it.id.toLong() },
                    inCity = filterTicketObject.inCity.takeIfTrue(),
                    address = filterTicketObject.address?.toRequest(),
                    price = filterTicketObject.price.toPriceRequest(currencyId = filterTicketObject.currencyId),
                    cottagesAreaLand = filterTicketObject.squareLand.toRequest(),
                    cottagesDistanceToCenter = filterTicketObject.distanceToCenter.toRequest(),
                    inCottageSettlement = true.takeIf { forSearchHistory },
                    roadSurfaceTypeIds = filterTicketObject.roads?.toRequest()
                )

                is TicketObjectsFilter.Cottages -> TicketObjectsFilterRequest(
                    ticketIds = filterTicketObject.ids,
                    objectClass = listOf(ObjectClass.COTTAGES.id),
                    officeIds = if (forSearchHistory) null else filterTicketObject.address?.offices?.map { it.id.toLong() },
                    officesForHistory = if (forSearchHistory) filterTicketObject.address?.offices?.map { it.id.toLong() } else null,
                    price = filterTicketObject.price.toPriceRequest(currencyId = filterTicketObject.currencyId),
                    specialistsIds = filterTicketObject.specialistsIds,
                    ticketTypeId = filterTicketObject.operationType?.id?.toLong(),
                    ticketStatuses = filterTicketObject.getStatus(),
                    objectTypes = filterTicketObject.types?.toRequest(),
                    cottagesAreaHouse = filterTicketObject.area.toRequest(),
                    cottagesAreaLand = filterTicketObject.squareLand.toRequest(),
                    cottagesDistanceToCenter = filterTicketObject.distanceToCenter.toRequest(),
                    cottagesHeating = filterTicketObject.heating?.toRequest(),
                    cottagesElectricity = filterTicketObject.electricity?.toRequest(),
                    cottagesWaterSupply = filterTicketObject.waterSupply?.toRequest(),
                    cottagesSewerage = filterTicketObject.sewerage?.toRequest(),
                    cottagesBuildings = filterTicketObject.buildings?.toRequest(),
                    cottagesSurvey = filterTicketObject.survey?.toRequest(),
                    cottagesPurpose = filterTicketObject.purpose?.toRequest(),
                    address = filterTicketObject.address?.toRequest(),
                    polygon = filterTicketObject.polygon?.toRequest(),
                    mediaType = filterTicketObject.mediaType?.map { it.id }?.takeIf { it.isNotEmpty() },
                    rentalPeriod = filterTicketObject.rentalPeriods?.toRequest(),
                    objectsCreatedAt = filterTicketObject.dateCreate.convertToString().toRequest(),
                    cottagesKeep = filterTicketObject.repairs?.toRequest(),
                    cottagesDeadlineYear = filterTicketObject.deadlineYear.toRequest(),
                    cottagesGas = filterTicketObject.gas?.toRequest(),
                    ticketsEndDate = filterTicketObject.dateEnd.toDateListRequest(),
                    wallCottages = filterTicketObject.walls.takeIfNotEmpty(),
                    metroStations = filterTicketObject.metroStations.takeIfNotEmpty()
                )

                is TicketObjectsFilter.Offices -> TicketObjectsFilterRequest(
                    ticketIds = filterTicketObject.ids,
                    objectClass = listOf(ObjectClass.OFFICES.id),
                    officeIds = if (forSearchHistory) null else filterTicketObject.address?.offices?.map { it.id.toLong() },
                    officesForHistory = if (forSearchHistory) filterTicketObject.address?.offices?.map { it.id.toLong() } else null,
                    price = filterTicketObject.price.toPriceRequest(currencyId = filterTicketObject.currencyId),
                    specialistsIds = filterTicketObject.specialistsIds,
                    ticketTypeId = filterTicketObject.operationType?.id?.toLong(),
                    ticketStatuses = filterTicketObject.getStatus(),
                    objectTypes = filterTicketObject.types?.toRequest(),
                    officesArea = filterTicketObject.area.toRequest(),
                    officesFloor = filterTicketObject.floor.toRequest(),
                    officesNumFloors = filterTicketObject.floors.toRequest(),
                    officesLine = filterTicketObject.lines?.toRequest(),
                    officesLocation = filterTicketObject.placements?.toRequest(),
                    address = filterTicketObject.address?.toRequest(),
                    polygon = filterTicketObject.polygon?.toRequest(),
                    mediaType = filterTicketObject.mediaType?.map { it.id }?.takeIf { it.isNotEmpty() },
                    objectsCreatedAt = filterTicketObject.dateCreate.convertToString().toRequest(),
                    ticketsEndDate = filterTicketObject.dateEnd.toDateListRequest(),
                    gpDeadlineYear = filterTicketObject.deadlineYear.toRequest(),
                    hasTenant = filterTicketObject.hasTenant.takeIfTrue(),
                    metroStations = filterTicketObject.metroStations.takeIfNotEmpty(),
                    wallOffices = filterTicketObject.walls.takeIfNotEmpty()
                )

                is TicketObjectsFilter.Garages -> TicketObjectsFilterRequest(
                    ticketIds = filterTicketObject.ids,
                    objectClass = listOf(ObjectClass.GARAGES.id),
                    officeIds = if (forSearchHistory) null else filterTicketObject.address?.offices?.map { it.id.toLong() },
                    officesForHistory = if (forSearchHistory) filterTicketObject.address?.offices?.map { it.id.toLong() } else null,
                    price = filterTicketObject.price.toPriceRequest(currencyId = filterTicketObject.currencyId),
                    specialistsIds = filterTicketObject.specialistsIds,
                    ticketTypeId = filterTicketObject.operationType?.id?.toLong(),
                    ticketStatuses = filterTicketObject.getStatus(),
                    objectTypes = filterTicketObject.types?.toRequest(),
                    objectsCreatedAt = filterTicketObject.dateCreate.convertToString().toRequest(),
                    ticketsEndDate = filterTicketObject.dateEnd.toDateListRequest(),
                    garagesArea = filterTicketObject.area.toRequest(),
                    garagesWaterSupply = filterTicketObject.waterSupply,
                    garagesElectricity = filterTicketObject.electricity,
                    garagesHeating = filterTicketObject.heating,
                    garagesVentilation = filterTicketObject.ventilation,
                    garagesCellar = filterTicketObject.cellar,
                    garagesInspectionPit = filterTicketObject.inspectionPit,
                    garagesHourSecurity = filterTicketObject.hourSecurity,
                    garagesNumFloors = filterTicketObject.floors.toRequest(),
                    address = filterTicketObject.address?.toRequest(),
                    polygon = filterTicketObject.polygon?.toRequest(),
                    mediaType = filterTicketObject.mediaType?.map { it.id }?.takeIf { it.isNotEmpty() },
                    metroStations = filterTicketObject.metroStations.takeIfNotEmpty()
                )

                is TicketObjectsFilter.Codes -> TicketObjectsFilterRequest(
                    ticketIds = filterTicketObject.ids
                )

                is TicketObjectsFilter.RealtorWithTicketStatuses -> TicketObjectsFilterRequest(
                    specialistsIds = filterTicketObject.specialistsIds,
                    ticketStatuses = filterTicketObject.getStatus()
                )

                is TicketObjectsFilter.NewComplexesIds -> TicketObjectsFilterRequest(
                    newComplexIds = filterTicketObject.ids
                )

                is TicketObjectsFilter.CottageVillagesIds -> TicketObjectsFilterRequest(
                    cottageVillageIds = filterTicketObject.ids
                )

                is TicketObjectsFilter.CadastralNumber -> TicketObjectsFilterRequest(
                    cadastralNumber = filterTicketObject.value
                )

                is TicketObjectsFilter.Sharing -> TicketObjectsFilterRequest(
                    ticketTypeId = filterTicketObject.operationTypeId,
                    ticketStatuses = filterTicketObject.getStatus(),
                    objectClass = filterTicketObject.classIds,
                    ticketIds = filterTicketObject.ids,
                    officeIds = filterTicketObject.officeIds
                )
            }
    }
}
