/*
 * Turns a TicketObjectsFilter from the app into the JSON filter body of a ticket-objects search,
 * which TicketObjectsRequest carries under its filter key. The companion's create switches on the
 * filter's subtype and copies each relevant field into a private constructor argument. That
 * argument's SerializedName is the dotted server key, such as flats.area. Address parts go through
 * getHouseNumber and getBlock, and polygon points go through the top-level toRequest. Empty lists
 * and some false toggles become null, and Gson by default leaves null fields out, so each request
 * carries only the keys its subtype set.
 */
package com.core.models.space.data.objects.filter

import com.core.models.data.coordinates.LatLng
import com.core.models.data.deadline.DeadlineFilterData
import com.core.models.data.filter.Address
import com.core.models.data.filter.convertToString
import com.core.models.data.filter.toDateListRequest
import com.core.models.data.network.space.SpaceRequestBody
import com.core.models.space.data.address.AddressRequest
import com.core.models.space.data.common.RangeRequest
import com.core.models.space.data.filter.toDirectionRequest
import com.core.models.space.data.filter.toDistrictRequest
import com.core.models.space.data.filter.toStreetRequest
import com.core.models.space.data.tickets.`object`.TicketObjectsFilter
import com.core.models.space.enums.objects.MediaType
import com.core.models.space.mnemonics.objects.CalculationMethods
import com.core.models.space.mnemonics.objects.LevelsCount
import com.core.models.space.mnemonics.objects.ObjectClass
import com.core.models.space.mnemonics.objects.OwnerType
import com.core.models.space.mnemonics.objects.hasStudio
import com.core.models.space.mnemonics.ticket.TicketStatus
import com.core.models.space.mnemonics.toRequest
import com.core.models.space.mnemonics.toRequestWithMinValue
import com.google.gson.annotations.SerializedName
import java.util.Locale

/**
 * Every argument defaults to null and the constructor is private, so an instance can only come
 * from create, and any key a branch does not pass stays null. The vals are private and not read in
 * Kotlin here; Gson reads them by reflection when serialising. Key prefixes group criteria by
 * server section (objects, flats, cottages, offices, garages, generalPlans and others). Some
 * fields are shared between subtypes: flatArea, for example, is filled by both Flat and NewHouses.
 * The Codes, NewComplexesIds, CadastralNumber and Realtors variants each set a single key.
 */
class TicketObjectsFilterRequest private constructor(
    // По идентификатору объекта
    @SerializedName("objects.id")
    private val objectIds: List<Long>? = null,
    // По классу недвижимости
    @SerializedName("objects.class")
    private val objectClass: List<Long>? = null,
    // По типу недвижимости
    @SerializedName("objects.type")
    private val objectTypes: List<Long>? = null,
    // По периоду создания объекта недвижимости
    @SerializedName("objects.createdAt")
    private val objectsCreatedAt: RangeRequest<String>? = null,
    // По кадастровому номеру
    @SerializedName("objects.cadastr")
    private val cadastralNumber: String? = null,
    // По этажности дома (1 Multiselect с системным диапазоном)
    @SerializedName("entrances.numFloors")
    private val flatNumFloors: RangeRequest<Int>? = null,
    // По серии дома (1 Multiselect)
    @SerializedName("entrances.series")
    private val seriesIds: List<Long>? = null,
    // Материал стен (1 Multiselect)
    @SerializedName("entrances.wall")
    private val wallFlats: List<Long>? = null,
    // По стоимости недвижимости
    @SerializedName("prices.price")
    private val price: PriceRequest? = null,
    // По типу сделки (обмен)
    @SerializedName("ticketObjects.exchange")
    private val exchange: Boolean? = null,
    // По арендным условии (1 Multiselect)
    @SerializedName("ticketObjects.rentalPeriod")
    private val rentalPeriod: List<Long>? = null,
    // По номеру объявления
    @SerializedName("tickets.id")
    private val ticketIds: List<Long>? = null,
    // По идентификатору специалистов
    @SerializedName("tickets.realtor")
    private val specialistsIds: List<Long>? = null,
    // По типу операции сделки
    @SerializedName("tickets.typeId")
    private val ticketTypeId: Long? = null,
    // По статусу тикетов
    @SerializedName("tickets.status")
    private val ticketStatuses: List<Long>? = null,
    // По периоду окончания тикета
    @SerializedName("tickets.endDate")
    private val ticketsEndDate: List<String>? = null,
    // По количеству комнат (1 Multiselect)
    @SerializedName("flats.numRooms")
    private val numRooms: List<Any>? = null,
    // По площади (системный диапазон)
    @SerializedName("flats.area")
    private val flatArea: RangeRequest<Float>? = null,
    // По площади кухни (системный диапазон)
        @SerializedName("flats.areaKitchen")
    private val flatAreaKitchen: RangeRequest<Float>? = null,
    // По этажу (системный диапазон)
    @SerializedName("flats.floor")
    private val flatFloor: RangeRequest<Int>? = null,
    // Не первый (переключатель)
    @SerializedName("flats.notFirstFloor")
    private val flatsNotFirstFloor: Boolean? = null,
    // Не последний (переключатель)
    @SerializedName("flats.notLastFloor")
    private val flatsNotLastFloor: Boolean? = null,
    // Расположение окон (1 Multiselect)
    @SerializedName("flats.windows")
    private val flatWindows: List<Long>? = null,
    // Балкон (1 Multiselect)
    @SerializedName("flats.balcon")
    private val flatBalcony: List<Long>? = null,
    // Обстановка (1 Multiselect)
    @SerializedName("flats.staffingFurniture")
    private val flatStaffing: List<Long>? = null,
    // Количество уровней (1 Multiselect)
    @SerializedName("flats.levels")
    private val flatsLevels: List<Any>? = null,
    // Состояние ремонта (1 Multiselect)
    @SerializedName("flats.keep")
    private val flatsKeep: List<Long>? = null,
    // От дольщика (переключатель)
    @SerializedName("flats.share")
    private val isShareholder: Boolean? = null,
    // По площади участка (числовой диапазон)
    @SerializedName("cottages.areaLand")
    private val cottagesAreaLand: RangeRequest<Long>? = null,
    // По площади дома (системный диапазон)
    @SerializedName("cottages.areaHouse")
    private val cottagesAreaHouse: RangeRequest<Float>? = null,
    // По расстоянию до города (числовой диапазон)
    @SerializedName("cottages.distanceToCenter")
    private val cottagesDistanceToCenter: RangeRequest<Long>? = null,
    // По виду отопления дома (1 Multiselect)
    @SerializedName("cottages.heating")
    private val cottagesHeating: List<Long>? = null,
    // По электричеству (1 Multiselect)
    @SerializedName("cottages.electricity")
    private val cottagesElectricity: List<Long>? = null,
    // По водоснабжению (1 Multiselect)
    @SerializedName("cottages.waterSupply")
    private val cottagesWaterSupply: List<Long>? = null,
    // По канализации (1 Multiselect)
    @SerializedName("cottages.sewerType")
    private val cottagesSewerage: List<Long>? = null,
    // По количеству строений (у участка, 1 Multiselect)
    @SerializedName("cottages.buildings")
    private val cottagesBuildings: List<Long>? = null,
    // По межеванию (1 Multiselect)
    @SerializedName("cottages.survey")
    private val cottagesSurvey: List<Long>? = null,
    // По назначению (1 Multiselect)
    @SerializedName("cottages.purpose")
    private val cottagesPurpose: List<Long>? = null,
    // По состоянию ремонта (1 Multiselect)
    @SerializedName("cottages.keep")
    private val cottagesKeep: List<Long>? = null,
    // По дате сдачи дома (1 Multiselect Год)
    @SerializedName("cottages.deadlineYear")
    private val cottagesDeadlineYear: RangeRequest<Long>? = null,
    // По газоснабжению (1 Multiselect)
    @SerializedName("cottages.gas")
    private val cottagesGas: List<Long>? = null,
    // По площади (системный диапазон)
    @SerializedName("offices.area")
    private val officesArea: RangeRequest<Float>? = null,
    // По этажу (системный диапазон)
    @SerializedName("offices.floor")
    private val officesFloor: RangeRequest<Int>? = null,
    // Этажность (системный диапазон)
    @SerializedName("offices.numFloors")
    private val officesNumFloors: RangeRequest<Int>? = null,
    // Линия (1 Multiselect)
    @SerializedName("offices.line")
    private val officesLine: List<Long>? = null,
    // Местонахождение (1 Multiselect)
    @SerializedName("offices.location")
    private val officesLocation: List<Long>? = null,
    // По площади (системный диапазон)
    @SerializedName("garages.area")
    private val garagesArea: RangeRequest<Float>? = null,
    // По водоснабжению (переключатель)
    @SerializedName("garages.waterSupply")
    private val garagesWaterSupply: Boolean? = null,
    // По электричеству (переключатель)
    @SerializedName("garages.electricity")
    private val garagesElectricity: Boolean? = null,
    // По отоплению (переключатель)
    @SerializedName("garages.heating")
    private val garagesHeating: Boolean? = null,
    // Вентилиция (переключатель)
    @SerializedName("garages.ventilation")
    private val garagesVentilation: Boolean? = null,
    // По погребу (переключатель)
    @SerializedName("garages.cellar")
    private val garagesCellar: Boolean? = null,
    // По ревизионная ямы (переключатель)
    @SerializedName("garages.inspectionPit")
    private val garagesInspectionPit: Boolean? = null,
    // Круглосуточная охрана (переключатель)
    @SerializedName("garages.hourSecurity")
    private val garagesHourSecurity: Boolean? = null,
    // Этажность (системный диапазон)
    @SerializedName("garages.numFloors")
    private val garagesNumFloors: RangeRequest<Int>? = null,
    // По адресу
    @SerializedName("addressesData.addresses")
    private val address: AddressRequest? = null,
    @SerializedName("geometry.polygon")
    private val polygon: List<List<Float>>? = null,
    @SerializedName("media.category")
    private val mediaType: List<Int>? = null,
    // Категории генплана (1 Multiselect)
    @SerializedName("generalPlans.category")
    private val gpCategory: Int? = null,
    // Дата сдачи (1 Multiselect Год)
    @SerializedName("generalPlans.deadlineYear")
    private val gpDeadlineYear: RangeRequest<Long>? = null,
    // Введён в эксплуатацию (переключатель)
    @SerializedName("generalPlans.genPlanLeased")
    private val genPlanLeased: Boolean? = null,
    // Только со скидкой
    @SerializedName("prices.onlySale")
    private val onlySale: Boolean? = null,
    @SerializedName("generalPlans.deadline")
    private val deadline: List<DeadlineFilterData>? = null,
    @SerializedName("objects.newBuildingOwnerType")
    private val newBuildingOwnerType: List<Long>? = null,
    @SerializedName("generalPlans.calculationMethods")
    private val calculationMethods: List<Long>? = null,
    @SerializedName("housingComplexes.id")
    private val newComplexIds: List<Long>? = null,
    @SerializedName("housingComplexes.developer")
    private val buildersIds: List<Long>? = null,
    @SerializedName("generalPlans.metroStations")
    private val metroStations: List<Long>? = null,
    @SerializedName("generalPlans.id")
    private val generalPlansIds: List<Long>? = null,
    // Наличие арендаторов
    @SerializedName("ticketObjects.tenantPresence")
    private val hasTenant: Boolean? = null,
    // По материалу стен (1 Multiselect)
    @SerializedName("cottages.wall")
    private val wallCottages: List<Long>? = null,
    // По материалу стен (1 Multiselect)
    @SerializedName("offices.wall")
    private val wallOffices: List<Long>? = null,
) : SpaceRequestBody() {
    // Only create is public here; the two helpers split an Address between houseNumber and block.
    // getHouseNumber joins the house number, the house letter lowercased with the device's default
    // locale, and a "к" plus whole-number corpus suffix that is kept only when building is set.
    // For example, houseNumber "12", houseChar "Б", corpus 2 and building 3 give "12бк2", while
    // the same address without a building gives "12б". If every part is null the joined text is
    // blank and the result is null. The when in create has no else branch, so each
    // TicketObjectsFilter subtype needs its own branch.
    companion object {
        /**
         * Номер дома: используйте номер дома, букву и корпус вместе
         * Буква строчная
         * */
        private fun getHouseNumber(address: Address): String? = listOfNotNull(
            address.houseNumber,
            address.houseChar?.lowercase(Locale.getDefault()),
            address.corpus?.let { "к${it.toInt()}" }.takeIf { address.building != null },
        )
            .joinToString("")
            .takeUnless(String::isBlank)

        /**
         * Корпус
         * */
        private fun getBlock(address: Address) = if (address.building == null) {
            // With no building, the corpus itself becomes the block, which matches getHouseNumber
            // dropping the corpus suffix in that case, so the corpus is sent at most once. If
            // corpus is null as well, block is null.
            address.corpus?.toString()
        } else {
            // With a building set, the block is the building's toString and the corpus travels
            // inside houseNumber instead, e.g. corpus 2 gives a house number ending in "к2".
            address.building.toString()
        }

        /**
         * Фабричный метод для создания [TicketObjectsFilterRequest] по доступным данным
         * из вариантов [TicketObjectsFilter]
         * */
        fun create(filterTicketObject: TicketObjectsFilter): TicketObjectsFilterRequest =
            when (filterTicketObject) {
                is TicketObjectsFilter.Flat -> {
                    // Flat searches always send objects.class as a one-element list with the flats
                    // class id. numRooms stays null when no room counts are chosen; otherwise
                    // isStudio comes from whether studioTypes holds a studio, and is null when
                    // studioTypes is null. series, metroStations, walls and newComplexesIds go
                    // through takeIfNotEmpty, so an empty selection omits the key rather than
                    // sending an empty list. Ticket ids and specialistsIds are passed unchanged.
                    // The creation dates are turned into strings by convertToString before the
                    // range conversion.
                    TicketObjectsFilterRequest(
                        ticketIds = filterTicketObject.ids,
                        price = filterTicketObject.price.toPriceRequest(filterTicketObject.currencyId),
                        specialistsIds = filterTicketObject.specialistsIds,
                        objectClass = listOf(ObjectClass.FLATS.id),
                        objectTypes = filterTicketObject.types?.toRequest(),
                        numRooms = filterTicketObject.numRooms
                            ?.toRequest(isStudio = filterTicketObject.studioTypes?.hasStudio()),
                        flatArea = filterTicketObject.area.toRequest(),
                        flatAreaKitchen = filterTicketObject.areaKitchen.toRequest(),
                        flatFloor = filterTicketObject.floor.toRequest(),
                        flatsLevels = filterTicketObject.levels.toRequestWithMinValue(minValue = LevelsCount.FOUR),
                        flatNumFloors = filterTicketObject.floors.toRequest(),
                        flatsNotFirstFloor = filterTicketObject.notFirstFloor,
                        flatsNotLastFloor = filterTicketObject.notLastFloor,
                        flatWindows = filterTicketObject.windows?.toRequest(),
                        exchange = filterTicketObject.exchange,
                        ticketTypeId = filterTicketObject.operationType?.id,
                        flatBalcony = filterTicketObject.balcony?.toRequest(),
                        address = AddressRequest(
                            cities = filterTicketObject.address?.city?.let { listOf(it.id) },
                            houseNumber = filterTicketObject.address?.let { getHouseNumber(it) },
                            block = filterTicketObject.address?.let { getBlock(it) },
                            streets = filterTicketObject.address?.streets?.toStreetRequest(),
                            districts = filterTicketObject.address?.districts?.toDistrictRequest(),
                        ),
                        seriesIds = filterTicketObject.series.takeIfNotEmpty(),
                        polygon = filterTicketObject.polygon?.let { toRequest(it) },
                        mediaType = filterTicketObject.mediaType?.map(MediaType::id)?.takeIf { it.isNotEmpty() },
                        ticketStatuses = filterTicketObject.getStatus(),
                        objectsCreatedAt = filterTicketObject.dateCreate.convertToString().toRequest(),
                        gpCategory = filterTicketObject.gpCategory?.id?.toInt(),
                        flatsKeep = filterTicketObject.repairs?.toRequest(),
                        rentalPeriod = filterTicketObject.rentalPeriods?.toRequest(),
                        ticketsEndDate = filterTicketObject.dateEnd.toDateListRequest(),
                        gpDeadlineYear = filterTicketObject.deadlineYear.toRequest(),
                        flatStaffing = filterTicketObject.staffing?.toRequest(),
                        metroStations = filterTicketObject.metroStations.takeIfNotEmpty(),
                        wallFlats = filterTicketObject.walls.takeIfNotEmpty(),
                        newComplexIds = filterTicketObject.newComplexesIds.takeIfNotEmpty(),
                    )
                }

                is TicketObjectsFilter.NewHouses -> {
                    // Each NewHouses deadline holds one year with several quarters, but
                    // DeadlineFilterData holds a single year and a single quarter, so the list is
                    // flattened before the request is built.
                    val deadlineData = mutableListOf<DeadlineFilterData>()
                    // A null deadline list leaves deadlineData empty, and the takeIf on the
                    // deadline argument then sends null. A year Y with quarters 1 and 3 adds (Y,
                    // 1) and then (Y, 3), keeping the given order; a repeated quarter is added
                    // again.
                    filterTicketObject.deadline?.forEach { filterDeadline ->
                        filterDeadline.quarters.map {
                            // One entry per quarter, with the quarter converted by toInt and the
                            // year copied from the enclosing deadline.
                            deadlineData.add(
                                DeadlineFilterData(
                                    year = filterDeadline.year,
                                    quarter = it.toInt()
                                )
                            )
                        }
                    }

                    // NewHouses differs from the other listing branches. Its ids go to
                    // housingComplexes.id rather than tickets.id, and it sets no objects.class,
                    // specialists, ticket statuses or operation type. studio is passed straight as
                    // isStudio. ready maps to generalPlans.genPlanLeased, fromShareholder to
                    // flats.share and withDiscount to prices.onlySale. Each of these is forwarded
                    // as is, so false is sent as false. newHouses fills generalPlans.id without
                    // the empty check that buildersIds gets.
                    TicketObjectsFilterRequest(
                        newComplexIds = filterTicketObject.ids,
                        price = filterTicketObject.price.toPriceRequest(filterTicketObject.currencyId),
                        buildersIds = filterTicketObject.buildersIds.takeIfNotEmpty(),
                        objectTypes = filterTicketObject.types?.toRequest(),
                        numRooms = filterTicketObject.numRooms?.toRequest(
                            isStudio = filterTicketObject.studio
                        ),
                        flatArea = filterTicketObject.area.toRequest(),
                        flatAreaKitchen = filterTicketObject.areaKitchen.toRequest(),
                        flatFloor = filterTicketObject.floor.toRequest(),
                        flatNumFloors = filterTicketObject.floors.toRequest(),
                        flatsNotFirstFloor = filterTicketObject.notFirstFloor,
                        flatsNotLastFloor = filterTicketObject.notLastFloor,
                        address = AddressRequest(
                            cities = filterTicketObject.address?.city?.let { listOf(it.id) },
                            houseNumber = filterTicketObject.address?.let { getHouseNumber(it) },
                            block = filterTicketObject.address?.let { getBlock(it) },
                            streets = filterTicketObject.address?.streets?.toStreetRequest(),
                            districts = filterTicketObject.address?.districts?.toDistrictRequest(),
                        ),
                        polygon = filterTicketObject.polygon?.let { toRequest(it) },
                        mediaType = filterTicketObject.mediaType?.map(MediaType::id)?.takeIf { it.isNotEmpty() },
                        ticketsEndDate = filterTicketObject.dateEnd.toDateListRequest(),
                        flatsKeep = filterTicketObject.repairs?.toRequest(),
                        genPlanLeased = filterTicketObject.ready,
                        isShareholder = filterTicketObject.fromShareholder,
                        newBuildingOwnerType = buildList {
                            // The builder and contractor toggles merge into one
                            // objects.newBuildingOwnerType list. Both true gives [DEVELOPER id,
                            // CONTRACTOR id], one true gives that single id, and neither gives an
                            // empty list that takeIf turns into null.
                            if (filterTicketObject.fromBuilder == true) {
                                add(OwnerType.DEVELOPER.id)
                            }
                            // Comparing with == true makes a nullable Boolean count only when it
                            // is true; null and false both add nothing.
                            if (filterTicketObject.fromContractor == true) {
                                add(OwnerType.CONTRACTOR.id)
                            }
                        }.takeIf { it.isNotEmpty() },
                        calculationMethods = buildList {
                            // Only the installment toggle feeds calculationMethods, so the value
                            // is either [INSTALLMENT id] or, once takeIf sees the empty list,
                            // null.
                            if (filterTicketObject.installment == true) {
                                add(CalculationMethods.INSTALLMENT.id)
                            }
                        }.takeIf { it.isNotEmpty() },
                        deadline = deadlineData.takeIf { it.isNotEmpty() },
                        onlySale = filterTicketObject.withDiscount,
                        generalPlansIds = filterTicketObject.newHouses,
                    )
                }

                is TicketObjectsFilter.Cottages -> {
                    // Cottage searches send objects.class as the cottages class id and map area to
                    // cottages.areaHouse and squareLand to cottages.areaLand. This is the only
                    // branch whose AddressRequest carries directions. Repairs, deadline year and
                    // walls go to the cottages keys rather than the flats or generalPlans ones,
                    // and walls is dropped when empty.
                    TicketObjectsFilterRequest(
                        ticketIds = filterTicketObject.ids,
                        price = filterTicketObject.price.toPriceRequest(filterTicketObject.currencyId),
                        specialistsIds = filterTicketObject.specialistsIds,
                        objectTypes = filterTicketObject.types?.toRequest(),
                        objectClass = listOf(ObjectClass.COTTAGES.id),
                        cottagesAreaHouse = filterTicketObject.area.toRequest(),
                        cottagesAreaLand = filterTicketObject.squareLand.toRequest(),
                        cottagesDistanceToCenter = filterTicketObject.distanceToCenter.toRequest(),
                        cottagesHeating = filterTicketObject.heating?.toRequest(),
                        cottagesElectricity = filterTicketObject.electricity?.toRequest(),
                        cottagesWaterSupply = filterTicketObject.waterSupply?.toRequest(),
                        cottagesSewerage = filterTicketObject.sewerage?.toRequest(),
                        cottagesBuildings = filterTicketObject.buildings?.toRequest(),
                        cottagesSurvey = filterTicketObject.survey?.toRequest(),
                        ticketTypeId = filterTicketObject.operationType?.id,
                        cottagesPurpose = filterTicketObject.purpose?.toRequest(),
                        address = AddressRequest(
                            cities = filterTicketObject.address?.city?.let { listOf(it.id) },
                            directions = filterTicketObject.address?.directions?.toDirectionRequest(),
                            houseNumber = filterTicketObject.address?.let { getHouseNumber(it) },
                            block = filterTicketObject.address?.let { getBlock(it) },
                            streets = filterTicketObject.address?.streets?.toStreetRequest(),
                            districts = filterTicketObject.address?.districts?.toDistrictRequest(),
                        ),
                        polygon = filterTicketObject.polygon?.let { toRequest(it) },
                        mediaType = filterTicketObject.mediaType?.map(MediaType::id)?.takeIf { it.isNotEmpty() },
                        ticketStatuses = filterTicketObject.getStatus(),
                        rentalPeriod = filterTicketObject.rentalPeriods?.toRequest(),
                        objectsCreatedAt = filterTicketObject.dateCreate.convertToString().toRequest(),
                        cottagesKeep = filterTicketObject.repairs?.toRequest(),
                        cottagesDeadlineYear = filterTicketObject.deadlineYear.toRequest(),
                        cottagesGas = filterTicketObject.gas?.toRequest(),
                        ticketsEndDate = filterTicketObject.dateEnd.toDateListRequest(),
                        wallCottages = filterTicketObject.walls.takeIfNotEmpty(),
                    )
                }

                is TicketObjectsFilter.Offices -> {
                    // Office searches send objects.class as the offices class id, and lines and
                    // placements map to offices.line and offices.location. deadlineYear goes to
                    // generalPlans.deadlineYear, the same key the Flat branch uses. hasTenant
                    // passes through takeIfTrue, so only true is sent; false and null both omit
                    // ticketObjects.tenantPresence.
                    TicketObjectsFilterRequest(
                        ticketIds = filterTicketObject.ids,
                        price = filterTicketObject.price.toPriceRequest(filterTicketObject.currencyId),
                        specialistsIds = filterTicketObject.specialistsIds,
                        objectTypes = filterTicketObject.types?.toRequest(),
                        objectClass = listOf(ObjectClass.OFFICES.id),
                        officesArea = filterTicketObject.area.toRequest(),
                        officesFloor = filterTicketObject.floor.toRequest(),
                        officesNumFloors = filterTicketObject.floors.toRequest(),
                        officesLine = filterTicketObject.lines?.toRequest(),
                        officesLocation = filterTicketObject.placements?.toRequest(),
                        ticketTypeId = filterTicketObject.operationType?.id,
                        address = AddressRequest(
                            cities = filterTicketObject.address?.city?.let { listOf(it.id) },
                            houseNumber = filterTicketObject.address?.let { getHouseNumber(it) },
                            block = filterTicketObject.address?.let { getBlock(it) },
                            streets = filterTicketObject.address?.streets?.toStreetRequest(),
                            districts = filterTicketObject.address?.districts?.toDistrictRequest(),
                        ),
                        polygon = filterTicketObject.polygon?.let { toRequest(it) },
                        mediaType = filterTicketObject.mediaType?.map(MediaType::id)?.takeIf { it.isNotEmpty() },
                        ticketStatuses = filterTicketObject.getStatus(),
                        objectsCreatedAt = filterTicketObject.dateCreate.convertToString().toRequest(),
                        ticketsEndDate = filterTicketObject.dateEnd.toDateListRequest(),
                        gpDeadlineYear = filterTicketObject.deadlineYear.toRequest(),
                        hasTenant = filterTicketObject.hasTenant.takeIfTrue(),
                        wallOffices = filterTicketObject.walls.takeIfNotEmpty(),
                    )
                }

                is TicketObjectsFilter.Garages -> {
                    // Garage searches send objects.class as the garages class id. The seven
                    // toggles are copied unchanged, unlike hasTenant in Offices, so false goes out
                    // as false and only null omits a key. No walls, repairs or rental period are
                    // set in this branch.
                    TicketObjectsFilterRequest(
                        ticketIds = filterTicketObject.ids,
                        price = filterTicketObject.price.toPriceRequest(filterTicketObject.currencyId),
                        specialistsIds = filterTicketObject.specialistsIds,
                        objectTypes = filterTicketObject.types?.toRequest(),
                        ticketTypeId = filterTicketObject.operationType?.id,
                        objectClass = listOf(ObjectClass.GARAGES.id),
                        garagesArea = filterTicketObject.area.toRequest(),
                        garagesWaterSupply = filterTicketObject.waterSupply,
                        garagesElectricity = filterTicketObject.electricity,
                        garagesHeating = filterTicketObject.heating,
                        garagesCellar = filterTicketObject.cellar,
                        garagesInspectionPit = filterTicketObject.inspectionPit,
                        garagesHourSecurity = filterTicketObject.hourSecurity,
                        garagesVentilation = filterTicketObject.ventilation,
                        garagesNumFloors = filterTicketObject.floors.toRequest(),
                        address = AddressRequest(
                            cities = filterTicketObject.address?.city?.let { listOf(it.id) },
                            houseNumber = filterTicketObject.address?.let { getHouseNumber(it) },
                            block = filterTicketObject.address?.let { getBlock(it) },
                            streets = filterTicketObject.address?.streets?.toStreetRequest(),
                            districts = filterTicketObject.address?.districts?.toDistrictRequest(),
                        ),
                        polygon = filterTicketObject.polygon?.let { toRequest(it) },
                        mediaType = filterTicketObject.mediaType?.map(MediaType::id)?.takeIf { it.isNotEmpty() },
                        ticketStatuses = filterTicketObject.getStatus(),
                        objectsCreatedAt = filterTicketObject.dateCreate.convertToString().toRequest(),
                        ticketsEndDate = filterTicketObject.dateEnd.toDateListRequest(),
                    )
                }

                is TicketObjectsFilter.Codes ->
                    TicketObjectsFilterRequest(ticketIds = filterTicketObject.ids)
                is TicketObjectsFilter.NewComplexesIds ->
                    TicketObjectsFilterRequest(newComplexIds = filterTicketObject.ids)
                is TicketObjectsFilter.CadastralNumber ->
                    TicketObjectsFilterRequest(cadastralNumber = filterTicketObject.value)
                is TicketObjectsFilter.Realtors ->
                    TicketObjectsFilterRequest(specialistsIds = filterTicketObject.specialistsIds)
            }
    }
}

/**
 * Turns polygon vertices into [latitude, longitude] pairs of Float, the shape stored in
 * geometry.polygon, keeping the order and number of points. For example, points (10.5, 20.25) and
 * (11.0, 21.0) give [[10.5, 20.25], [11.0, 21.0]]. An empty list gives an empty list.
 */
internal fun toRequest(list: List<LatLng>) =
	list.map { listOf(it.latitude.toFloat(), it.longitude.toFloat()) }

/**
 * Maps both null and empty lists to null so the key is omitted, and returns any other list itself:
 * [] gives null, and [4, 7] gives [4, 7].
 */
private fun <T> List<T>?.takeIfNotEmpty() = if (this.isNullOrEmpty()) null else this
/**
 * Keeps only a true value: true gives true; false becomes null through false.takeIf { it }, and
 * null stays null, so both are omitted.
 */
private fun Boolean?.takeIfTrue() = if (this?.takeIf { it } == null) null else true

/**
 * Builds status ids for tickets.status with NO_STATUS entries dropped. A null ticketStatus gives
 * null, but a list holding only NO_STATUS gives an empty list, not null. It is used by the Flat,
 * Cottages, Offices and Garages branches.
 */
private fun TicketObjectsFilter.getStatus(): List<Long>? = ticketStatus
    ?.filter { it != TicketStatus.NO_STATUS }
    ?.map { it.id }
