package com.mirarel.dataspace.searchhistory

import com.core.models.data.deadline.Deadline
import com.core.models.data.deadline.DeadlineFilterData
import com.core.models.data.filter.toDate
import com.core.models.data.filter.toLong
import com.core.models.data.filter.toLongFromInt
import com.core.models.data.filter.Range
import com.core.models.data.filter.RoomsCount
import com.core.models.data.specialist.ShortContact
import com.core.models.space.data.address.AddressDataResponse
import com.core.models.space.enums.objects.MediaType
import com.core.models.space.enums.objects.ObjectOperationType
import com.core.models.space.mnemonics.objects.Balcony
import com.core.models.space.mnemonics.objects.CalculationMethods
import com.core.models.space.mnemonics.objects.Electricity
import com.core.models.space.mnemonics.objects.GPCategory
import com.core.models.space.mnemonics.objects.Gas
import com.core.models.space.mnemonics.objects.Heating
import com.core.models.space.mnemonics.objects.LevelsCount
import com.core.models.space.mnemonics.objects.Line
import com.core.models.space.mnemonics.objects.ObjectClass
import com.core.models.space.mnemonics.objects.ObjectType
import com.core.models.space.mnemonics.objects.ObjectWindows
import com.core.models.space.mnemonics.objects.OwnerType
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
import com.core.stuffs.boolean_.orFalse
import com.core.stuffs.network.deserializers.flexibleTypes.FlexibleField
import com.core.stuffs.numbers.orZero
import com.core.stuffs.string.empty
import com.veltario.filter.space.SpaceSearchFilter
import com.veltario.models.data.address.Complex
import com.veltario.models.data.address.DEFAULT_SPACE_OFFICE
import com.veltario.models.data.address.Locality
import com.veltario.models.data.address.MicroDistrict
import com.veltario.models.data.address.Quarter
import com.veltario.models.data.address.SpaceAddress
import com.veltario.models.data.address.toFilterOffice
import com.veltario.models.data.address.direction.Direction
import com.veltario.models.data.address.district.District
import com.veltario.models.data.address.street.Street
import com.veltario.models.data.address.street.StreetType
import com.quararo.catalogs.space.street.StreetInteractor
import com.quararo.parsecatalogs.offices.OfficeSpaceInteractor
import com.quararo.profile.ries.space.ProfileRepositoryImpl
import com.google.gson.annotations.SerializedName

data class SearchHistoryFilterResponse(
    @SerializedName("objects.class")
    private val objectClass: List<Long>? = null,
    @SerializedName("objects.type")
    private val objectTypes: List<Long>? = null,
    @SerializedName("objects.createdAt")
    val objectsCreatedAt: RangeResponse<String>? = null,
    @SerializedName("objects.cadastr")
    private val cadastralNumber: String? = null,
    @SerializedName("objects.newBuildingOwnerType")
    val newBuildingOwnerType: List<Long>? = null,
    @SerializedName("entrances.numFloors")
    private val flatNumFloors: RangeResponse<Int>? = null,
    @SerializedName("entrances.series")
    private val seriesIds: List<Long>? = null,
    @SerializedName("entrances.wall")
    private val wallFlats: List<Long>? = null,
    @SerializedName("prices.price")
    private val price: PriceResponse? = null,
    @SerializedName("prices.onlySale")
    val onlySale: Boolean? = null,
    @SerializedName("ticketObjects.exchange")
    private val exchange: Boolean? = null,
    @SerializedName("ticketObjects.rentalPeriod")
    private val rentalPeriod: List<Long>? = null,
    @SerializedName("ticketObjects.tenantPresence")
    private val hasTenant: Boolean? = null,
    @SerializedName("tickets.id")
    val ticketIds: List<Long>? = null,
    @SerializedName("tickets.realtor")
    val specialistsIds: List<Long>? = null,
    @SerializedName("tickets.typeId")
    private val ticketTypeId: Long? = null,
    @SerializedName("tickets.status")
    private val ticketStatuses: List<Long>? = null,
    @SerializedName("tickets.endDate")
    private val ticketsEndDate: List<String>? = null,
    @SerializedName("flats.roomsFilter")
    private val flatRoomsFilter: List<Long>? = null,
    @SerializedName("flats.isNewBuilding")
    private val isNewBuilding: Boolean? = null,
    @SerializedName("flats.numRooms")
    private val numRooms: List<FlexibleField<NumRooms>>? = null,
    @SerializedName("flats.isStudio")
    private val studio: Boolean? = null,
    @SerializedName("flats.studioType")
    val flatStudioTypes: List<Long>? = null,
    @SerializedName("flats.area")
    private val flatArea: RangeResponse<Float>? = null,
    @SerializedName("flats.areaKitchen")
    val flatAreaKitchen: RangeResponse<Float>? = null,
    @SerializedName("flats.floor")
    private val flatFloor: RangeResponse<Int>? = null,
    @SerializedName("flats.notFirstFloor")
    val flatsNotFirstFloor: Boolean? = null,
    @SerializedName("flats.notLastFloor")
    val flatsNotLastFloor: Boolean? = null,
    @SerializedName("flats.windows")
    private val flatWindows: List<Long>? = null,
    @SerializedName("flats.balcon")
    private val flatBalcony: List<Long>? = null,
    @SerializedName("flats.staffing")
    private val flatStaffing: List<Long>? = null,
    @SerializedName("flats.levels")
    private val flatsLevels: List<FlexibleField<NumLevels>>? = null,
    @SerializedName("flats.keep")
    private val flatsKeep: List<Long>? = null,
    @SerializedName("cottages.areaLand")
    val cottagesAreaLand: RangeResponse<Long>? = null,
    @SerializedName("cottages.areaHouse")
    private val cottagesAreaHouse: RangeResponse<Float>? = null,
    @SerializedName("cottages.distanceToCenter")
    val cottagesDistanceToCenter: RangeResponse<Long>? = null,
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
    private val cottagesDeadlineYear: RangeResponse<Long>? = null,
    @SerializedName("cottages.gas")
    private val cottagesGas: List<Long>? = null,
    @SerializedName("cottages.wall")
    private val wallCottages: List<Long>? = null,
    @SerializedName("cottages.inCottageSettlement")
    val inCottageSettlement: Boolean? = null,
    @SerializedName("offices.area")
    private val officesArea: RangeResponse<Float>? = null,
    @SerializedName("offices.floor")
    private val officesFloor: RangeResponse<Int>? = null,
    @SerializedName("offices.numFloors")
    private val officesNumFloors: RangeResponse<Int>? = null,
    @SerializedName("offices.line")
    private val officesLine: List<Long>? = null,
    @SerializedName("offices.location")
    private val officesLocation: List<Long>? = null,
    @SerializedName("offices.wall")
    private val wallOffices: List<Long>? = null,
    @SerializedName("garages.area")
    private val garagesArea: RangeResponse<Float>? = null,
    @SerializedName("garages.waterSupply")
    val garagesWaterSupply: Boolean? = null,
    @SerializedName("garages.electricity")
    val garagesElectricity: Boolean? = null,
    @SerializedName("garages.heating")
    val garagesHeating: Boolean? = null,
    @SerializedName("garages.ventilation")
    private val garagesVentilation: Boolean? = null,
    @SerializedName("garages.cellar")
    private val garagesCellar: Boolean? = null,
    @SerializedName("garages.inspectionPit")
    private val garagesInspectionPit: Boolean? = null,
    @SerializedName("garages.hourSecurity")
    private val garagesHourSecurity: Boolean? = null,
    @SerializedName("garages.numFloors")
    private val garagesNumFloors: RangeResponse<Int>? = null,
    @SerializedName("objectOffice")
    private val objectOfficeIds: List<Long>? = null,
    @SerializedName("addressesData.cityId")
    private val cityId: Long? = null,
    @SerializedName("addressesData.house")
    private val houseNumber: String? = null,
    @SerializedName("addressesData.block")
    private val block: String? = null,
    @SerializedName("addressesData.streetId")
    private val streetsIds: List<Long>? = null,
    @SerializedName("addressesData.cityDistrictId")
    private val districtIds: List<Long>? = null,
    @SerializedName("addressesData.addresses")
    private val addressesData: AddressDataResponse? = null,
    @SerializedName("geometry.polygon")
    private val polygon: List<List<Float>>? = null,
    @SerializedName("media.category")
    private val mediaType: List<Int>? = null,
    @SerializedName("generalPlans.category")
    private val gpCategory: Int? = null,
    @SerializedName("generalPlans.deadlineYear")
    private val deadlineYear: RangeResponse<Long>? = null,
    @SerializedName("generalPlans.isDone")
    val isDone: Boolean? = null,
    @SerializedName("generalPlans.deadline")
    private val deadline: List<DeadlineFilterData>? = null,
    @SerializedName("generalPlans.calculationMethods")
    val calculationMethods: List<Long>? = null,
    @SerializedName("generalPlans.metroStations")
    private val metroStations: List<Long>? = null,
    @SerializedName("generalPlans.genPlanLeased")
    val genPlanLeased: Boolean? = null,
    @SerializedName("housingComplexes.id")
    private val newComplexIds: List<Long>? = null,
    @SerializedName("housingComplexes.officeId")
    private val newComplexOfficeIds: List<Long>? = null,
    @SerializedName("cottageQueues.roadSurfaceTypeId")
    private val roadSurfaceTypeIds: List<Long>? = null,
) {
    // Builds the result by repeated copy calls. A property whose stored value is null is never
    // touched. Throws when a numRooms or flatsLevels entry is neither a plain number nor a range,
    // so one malformed entry fails the whole conversion.
    fun toDomain(
        officeSpaceInteractor: OfficeSpaceInteractor,
        profileRepository: ProfileRepositoryImpl,
        streetInteractor: StreetInteractor,
    ): SpaceSearchFilter {
        // A room entry is either a single number or a range, and a range contributes only its min.
        // For example, entries 2 and {min 3, max 5} give [2, 3], so the two- and three-room flags
        // are set but four is not.
        val numRoomsList = numRooms?.map {
            if (it.value?.isInt() == true) {
                it.value?.getAsInt()
            } else if (it.value?.isRange() == true) {
                it.value?.getAsRange()?.min
            } else {
                throw Exception("unknown num rooms type")
            }
        } ?: listOf()
        // Only counts 1 to 4 become flags. A stored 5 or a range min above 4 is dropped here and
        // never reaches the filter.
        val roomsCount = RoomsCount(
            one = numRoomsList.contains(1),
            two = numRoomsList.contains(2),
            three = numRoomsList.contains(3),
            four = numRoomsList.contains(4),
        )
        // A room count of zero stands for a studio. It is applied only when numRooms was stored at
        // all.
        val hasStudio = numRoomsList.contains(0)

        // New-building filters read offices from the housing-complex office ids, and all others
        // from objectOffice. A null list becomes empty, which also drives isDefaultOffice below.
        val officesIds = when {
            isNewBuilding.orFalse() -> newComplexOfficeIds ?: listOf()
            else -> objectOfficeIds ?: listOf()
        }

        // Ids the interactor cannot resolve are dropped. An empty result becomes null through
        // takeIf, so the profile fallback below takes over.
        val offices = officesIds.mapNotNull {
            officeSpaceInteractor.getById(it)
        }.takeIf(List<*>::isNotEmpty)

        // First fallback: the office matching the cached profile's work address, wrapped in a
        // one-element list. It stays null if that id resolves to nothing.
        val officesFromAccount = offices ?: officeSpaceInteractor
            .getById(profileRepository.getFromCache().workAddressId)
            ?.let { listOf(it) }

        // Last fallback, so the address always gets at least one office.
        val realOffices = officesFromAccount ?: listOf(DEFAULT_SPACE_OFFICE)

        // Each address id list defaults to empty when the address block or that list is absent, so
        // the mapping below never sees null.
        val directions: List<Long> =
            addressesData?.directions ?: listOf()
        val localities: List<Long> =
            addressesData?.localities ?: listOf()
        val districts: List<Long> =
            addressesData?.districtIds ?: listOf()

        val microDistricts: List<Long> =
            addressesData?.microDistricts ?: listOf()

        val quarters: List<Long> =
            addressesData?.quarters ?: listOf()

        val complexes: List<Long> =
            addressesData?.complexes ?: listOf()

        // Street titles come from the street cache. A miss gives an empty title rather than
        // dropping the street, and cityName is always empty here.
        val streets: List<Street> = addressesData?.streetsIds?.map { streetId ->
            Street(
                id = streetId,
                title = streetInteractor.getByIdFromCache(streetId)?.title.orEmpty(),
                cityName = String.empty(),
                streetType = StreetType.STREET,
            )
        }.orEmpty()
        // City-district ids are also looked up in the street cache and built as Street objects
        // tagged CITY_DISTRICT. The address gets them appended after the ordinary streets.
        val cityDistricts: List<Street> = addressesData?.cityDistrictsIds?.map { streetId ->
            Street(
                id = streetId,
                title = streetInteractor.getByIdFromCache(streetId)?.title.orEmpty(),
                cityName = String.empty(),
                streetType = StreetType.CITY_DISTRICT,
            )
        }.orEmpty()

        // isDefaultOffice depends on whether office ids were stored, not on the offices actually used.
        // A filter that fell back to the profile or default office still gets isDefaultOffice = true.
        val address = SpaceAddress(
            offices = realOffices.map { it.toFilterOffice() },
            directions = directions.map { Direction(id = it) },
            localities = localities.map { Locality(id = it, title = String.empty()) },
            districts = districts.map { District(id = it) },
            microDistricts = microDistricts.map { MicroDistrict(id = it) },
            quarters = quarters.map { Quarter(id = it) },
            complexes = complexes.map { Complex(id = it) },
            streets = streets + cityDistricts,
            house = addressesData?.houseNumber,
            isDefaultOffice = officesIds.isNullOrEmpty(),
        )
        // The new-building flag overrides any stored class. Otherwise the first stored class id is
        // used, and a missing or empty class list gives FLATS.
        val classType = when {
            isNewBuilding.orFalse() -> ObjectClass.NEW_HOUSES
            else -> objectClass?.firstOrNull()?.let {
                ObjectClass.get(id = it)
            } ?: ObjectClass.FLATS
        }

        // Picks the area range for the chosen class. For COTTAGES the house area is used and a
        // stored flatArea is ignored. Classes outside these cases get null, so square stays unset.
        val realFlatArea = when (classType) {
            ObjectClass.FLATS, ObjectClass.NEW_HOUSES -> flatArea
            ObjectClass.GARAGES -> garagesArea
            ObjectClass.OFFICES -> officesArea
            ObjectClass.COTTAGES -> cottagesAreaHouse
            else -> null
        }

        // Only flats, new houses and offices carry a floor range. Garages and cottages leave
        // floorNumber unset even if a flat floor was stored.
        val realFlatFloors = when (classType) {
            ObjectClass.FLATS, ObjectClass.NEW_HOUSES -> flatFloor
            ObjectClass.OFFICES -> officesFloor
            else -> null
        }

        // The floor-count range follows the same per-class choice. Cottages and other classes get
        // null.
        val realFlatNumFloors = when (classType) {
            ObjectClass.FLATS, ObjectClass.NEW_HOUSES -> flatNumFloors
            ObjectClass.GARAGES -> garagesNumFloors
            ObjectClass.OFFICES -> officesNumFloors
            else -> null
        }

        // Cottages take the build year from their own construction-year range. Every other class
        // uses the general-plan deadline year.
        val realDeadlineYear = when (classType) {
            ObjectClass.COTTAGES -> cottagesDeadlineYear
            else -> deadlineYear
        }

        // Wall materials are only taken for plain flats, offices and cottages
        val wallIds = when (classType) {
            // NEW_HOUSES falls to the else branch, so stored flat walls are ignored for
            // new-building filters.
            ObjectClass.FLATS -> wallFlats
            ObjectClass.OFFICES -> wallOffices
            ObjectClass.COTTAGES -> wallCottages
            else -> null
        }

        val priceRangeOrZero = price?.price?.let { price ->
            Range(from = price.toLong(), to = price.toLong())
        } ?: price?.toDomain()

        // Level entries follow the room pattern, using a Long or a range min. A null value inside
        // an entry becomes 0 through orZero.
        val flatLevels = flatsLevels?.map {
            if (it.value?.isLong() == true) {
                it.value?.getAsLong().orZero()
            } else if (it.value?.isRange() == true) {
                it.value?.getAsRange()?.min.orZero()
            } else {
                throw Exception("unknown num rooms type")
            }
        } ?: listOf()

        // Levels 1, 2 and 3 map to their own value, and anything else, including 0 and 5, maps to
        // FOUR. distinct then removes repeats, so [4, 6] yields a single FOUR.
        val levelsCountUi = flatLevels.map {
            when (it) {
                1L -> LevelsCount.ONE
                2L -> LevelsCount.TWO
                3L -> LevelsCount.THREE
                else -> LevelsCount.FOUR
            }
        }.distinct()

        // Address, class and room counts are always set. Every other property keeps its default
        // unless a block below overrides it.
        var searchFilter = SpaceSearchFilter(
            address = address,
            `class` = classType,
            roomsCount = roomsCount,
        )

        // The local helper replaces searchFilter with the copy the lambda returns, so each block
        // builds on the result of the ones before it.
        fun modifySearchFilter(modify: (SpaceSearchFilter) -> SpaceSearchFilter) {
            searchFilter = modify(searchFilter)
        }

        // The studio flag is written only when numRooms was stored. An empty stored list therefore
        // sets isStudio to false.
        if (this.numRooms != null) {
            modifySearchFilter { it.copy(isStudio = hasStudio) }
        }
        // Each stored type id is looked up in ObjectType, keeping the stored order.
        if (objectTypes != null) {
            val type = objectTypes.map { ObjectType.get(it) }
            modifySearchFilter { it.copy(types = type) }
        }
        if (ticketStatuses != null) {
            modifySearchFilter { it.copy(statuses = ticketStatuses.map { status -> TicketStatus[status] }) }
        }
        // action is written only when a ticket type id was stored.
        ticketTypeId?.let { ObjectOperationType.get(it) }?.let { type ->
            modifySearchFilter { it.copy(action = type) }
        }
        if (priceRangeOrZero != null) {
            modifySearchFilter { it.copy(price = priceRangeOrZero) }
        }
        // The currency is applied on its own, whether or not a price range was produced, as long
        // as the price block holds a currency id.
        price?.currencyId?.toLong()?.let { currencyId ->
            modifySearchFilter { it.copy(currencyId = currencyId) }
        }
        // The float area range is converted to long bounds before it becomes square.
        if (realFlatArea != null) {
            modifySearchFilter { it.copy(square = realFlatArea.toDomain().toLong()) }
        }
        // Land area is already a Long range, so it goes in without further conversion.
        if (cottagesAreaLand != null) {
            modifySearchFilter { it.copy(squareLand = cottagesAreaLand.toDomain()) }
        }
        // Kitchen area is written regardless of class, unlike the main area.
        if (this.flatAreaKitchen != null) {
            modifySearchFilter { it.copy(squareKitchen = this.flatAreaKitchen.toDomain().toLong()) }
        }
        if (cottagesDistanceToCenter != null) {
            modifySearchFilter { it.copy(distanceToCenter = cottagesDistanceToCenter.toDomain()) }
        }
        // Int floor ranges are widened to Long ranges via toLongFromInt.
        if (realFlatFloors != null) {
            modifySearchFilter { it.copy(floorNumber = realFlatFloors.toDomain().toLongFromInt()) }
        }
        if (realFlatNumFloors != null) {
            modifySearchFilter { it.copy(floorsCount = realFlatNumFloors.toDomain().toLongFromInt()) }
        }
        if (this.flatsNotLastFloor != null) {
            modifySearchFilter { it.copy(notLastFloor = this.flatsNotLastFloor) }
        }
        if (this.flatsNotFirstFloor != null) {
            modifySearchFilter { it.copy(notFirstFloor = this.flatsNotFirstFloor) }
        }
        if (ticketIds != null) {
            modifySearchFilter { it.copy(listCodes = this.ticketIds) }
        }
        // kitchenLiving is true only when the stored studio types include the KITCHEN_LIVING id.
        // Any other non-null list, including an empty one, sets it to false.
        if (this.flatStudioTypes != null) {
            modifySearchFilter {
                it.copy(kitchenLiving = this.flatStudioTypes.contains(StudioType.KITCHEN_LIVING.id))
            }
        }
        if (realDeadlineYear != null) {
            modifySearchFilter { it.copy(buildYear = realDeadlineYear.toDomain()) }
        }
        if (this.flatWindows != null) {
            val windows = this.flatWindows.map(ObjectWindows::get)
            modifySearchFilter { it.copy(windows = windows) }
        }
        if (this.exchange != null) {
            modifySearchFilter { it.copy(exchange = this.exchange) }
        }
        // isDone takes precedence, and genPlanLeased is read only when isDone is absent. For
        // example, isDone false with genPlanLeased true gives ready false.
        if (this.isDone != null) {
            modifySearchFilter { it.copy(ready = this.isDone) }
        } else if (this.genPlanLeased != null) {
            modifySearchFilter { it.copy(ready = this.genPlanLeased) }
        }
        // installment is true only when the INSTALLMENT id is among the stored calculation
        // methods.
        if (this.calculationMethods != null) {
            modifySearchFilter {
                it.copy(installment = this.calculationMethods.contains(CalculationMethods.INSTALLMENT.id))
            }
        }
        // Each owner flag is set separately from the same list. An empty stored list sets all
        // three to false.
        if (this.newBuildingOwnerType != null) {
            modifySearchFilter {
                it.copy(
                    fromBuilder = this.newBuildingOwnerType.contains(OwnerType.DEVELOPER.id),
                    fromContractor = this.newBuildingOwnerType.contains(OwnerType.CONTRACTOR.id),
                    fromShareholder = this.newBuildingOwnerType.contains(OwnerType.SHAREHOLDER.id),
                )
            }
        }
        // The stored onlySale value is written to withDiscount.
        if (this.onlySale != null) {
            modifySearchFilter { it.copy(withDiscount = this.onlySale) }
        }
        if (this.flatBalcony != null) {
            val values = this.flatBalcony.map(Balcony::get)
            modifySearchFilter { it.copy(balcony = values) }
        }
        if (this.garagesHeating != null) {
            modifySearchFilter { it.copy(hasHeating = this.garagesHeating) }
        }
        if (this.garagesElectricity != null) {
            modifySearchFilter { it.copy(hasElectricity = this.garagesElectricity) }
        }
        if (this.garagesWaterSupply != null) {
            modifySearchFilter { it.copy(hasWaterSupply = this.garagesWaterSupply) }
        }
        if (this.cottagesHeating != null) {
            val values = this.cottagesHeating.map(Heating::get)
            modifySearchFilter { it.copy(heating = values) }
        }
        if (this.cottagesElectricity != null) {
            val values = this.cottagesElectricity.map(Electricity::get)
            modifySearchFilter { it.copy(electricity = values) }
        }
        if (this.cottagesWaterSupply != null) {
            val values = this.cottagesWaterSupply.map(WaterSupply::get)
            modifySearchFilter { it.copy(waterSupply = values) }
        }
        // Walls are passed on as raw ids, while most other id lists are mapped to their enum
        // values first.
        if (wallIds != null) {
            modifySearchFilter { it.copy(walls = wallIds) }
        }
        if (this.cottagesSewerage != null) {
            val values = this.cottagesSewerage.map(Sewerage::get)
            modifySearchFilter { it.copy(sewerage = values) }
        }
        if (this.cottagesSurvey != null) {
            val values = this.cottagesSurvey.map(Survey::get)
            modifySearchFilter { it.copy(survey = values) }
        }
        if (this.cottagesPurpose != null) {
            val values = this.cottagesPurpose.map(Purpose::get)
            modifySearchFilter { it.copy(purpose = values) }
        }
        if (this.officesLocation != null) {
            val values = this.officesLocation.map(Placement::get)
            modifySearchFilter { it.copy(placements = values) }
        }
        if (this.officesLine != null) {
            val values = this.officesLine.map(Line::get)
            modifySearchFilter { it.copy(lines = values) }
        }
        if (this.garagesVentilation != null) {
            modifySearchFilter { it.copy(hasVentilation = this.garagesVentilation) }
        }
        if (this.garagesCellar != null) {
            modifySearchFilter { it.copy(hasCellar = this.garagesCellar) }
        }
        if (this.garagesInspectionPit != null) {
            modifySearchFilter { it.copy(hasInspectionPit = this.garagesInspectionPit) }
        }
        if (this.garagesHourSecurity != null) {
            modifySearchFilter { it.copy(hasSecurity = this.garagesHourSecurity) }
        }
        if (mediaType != null) {
            // Any stored media list writes both media flags, each true only when the list holds
            // its MediaType id.
            modifySearchFilter {
                it.copy(hasPhotos = mediaType.contains(MediaType.PHOTO.id), hasLayouts = mediaType.contains(MediaType.LAYOUT.id))
            }
        }
        if (this.flatsKeep != null) {
            val values = this.flatsKeep.map(Repair::get)
            modifySearchFilter { it.copy(repairs = values) }
        }
        // An empty specialist list counts as not set. If the cached profile's id is in the list,
        // only isMyObjects is set. Otherwise the first id becomes the realtor contact, with a null
        // second field, and the other ids are dropped. For example, [17, 42] with profile id 42
        // gives isMyObjects true.
        if (this.specialistsIds != null && this.specialistsIds.isNotEmpty()) {
            modifySearchFilter {
                if (specialistsIds.contains(profileRepository.getFromCache().id)) {
                    it.copy(isMyObjects = true)
                } else {
                    val contact = this.specialistsIds.firstOrNull()?.toLong()?.let { id ->
                        ShortContact(id, null)
                    }
                    it.copy(realtor = contact)
                }
            }
        }
        if (this.flatStaffing != null) {
            val values = this.flatStaffing.map(Staffing::get)
            modifySearchFilter { it.copy(filling = values) }
        }
        // The Int category is widened to Long for the GPCategory lookup.
        if (this.gpCategory != null) {
            modifySearchFilter { it.copy(gpCategory = GPCategory[this.gpCategory.toLong()]) }
        }
        // The stored creation-date range is converted to a domain range and then to a date value
        // for dateCreate.
        if (this.objectsCreatedAt != null) {
            modifySearchFilter {
                val createdAt = objectsCreatedAt.toDomain()
                it.copy(dateCreate = createdAt.toDate())
            }
        }
        if (this.rentalPeriod != null) {
            val periods = this.rentalPeriod.map(RentalPeriod::get)
            modifySearchFilter { it.copy(rentalPeriods = periods) }
        }
        if (this.cottagesGas != null) {
            val value = this.cottagesGas.map(Gas::get)
            modifySearchFilter { it.copy(gas = value) }
        }
        if (cadastralNumber != null) {
            modifySearchFilter { it.copy(cadastralNumber = cadastralNumber) }
        }
        // Stored deadline entries are regrouped into one Deadline per year before they are
        // written.
        if (deadline != null) {
            modifySearchFilter {
                val deadlines = createSearchFilterDeadlines(deadline)
                it.copy(deadlines = deadlines)
            }
        }
        // Complex, series and metro-station ids go to the filter as raw id lists.
        if (this.newComplexIds != null) {
            modifySearchFilter { it.copy(newComplexesIds = this.newComplexIds) }
        }
        if (this.seriesIds != null) {
            modifySearchFilter { it.copy(series = this.seriesIds) }
        }
        if (this.metroStations != null) {
            modifySearchFilter { it.copy(metroStations = this.metroStations) }
        }
        if (this.hasTenant != null) {
            modifySearchFilter { it.copy(hasTenant = this.hasTenant) }
        }
        // Uses levelsCountUi computed earlier. A stored empty list sets levels to an empty list.
        if (flatsLevels != null) {
            modifySearchFilter {
                it.copy(
                    levels = levelsCountUi,
                )
            }
        }
        if (inCottageSettlement != null) {
            modifySearchFilter { it.copy(isCottageVillage = inCottageSettlement) }
        }
        // Each road-surface id is mapped through RoadSurfaceType, keeping the stored order.
        if (this.roadSurfaceTypeIds != null) {
            val roadSurfaces = this.roadSurfaceTypeIds.map {
                RoadSurfaceType.get(it)
            }
            modifySearchFilter { it.copy(roads = roadSurfaces) }
        }
        // Returns the filter after every applicable stored field has been written.
        return searchFilter
    }

    // groupBy keeps years in the order they first appear and keeps each year's quarters in input
    // order, duplicates included. For example, years A, B, A with quarters 1, 2, 3 give
    // Deadline(A, [1, 3]) followed by Deadline(B, [2]).
    private fun createSearchFilterDeadlines(
        deadlineFilterData: List<DeadlineFilterData>,
    ): List<Deadline> = deadlineFilterData
        .groupBy { it.year }
        .map { (year, qu) ->
            Deadline(
                year = year,
                quarters = qu.map {
                    it.quarter
                },
            )
        }
}
