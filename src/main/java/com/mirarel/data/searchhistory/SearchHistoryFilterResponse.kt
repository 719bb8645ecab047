package com.mirarel.data.searchhistory

import com.core.models.data.filter.Address
import com.core.models.data.filter.District
import com.core.models.data.filter.Range
import com.core.models.data.filter.RoomsCount
import com.core.models.data.filter.Street
import com.core.models.data.filter.Tract
import com.core.models.data.filter.toFilterCity
import com.core.models.data.filter.toLong
import com.core.models.mnemonics.estate.EstateClass
import com.core.models.mnemonics.estate.EstateStatus
import com.core.models.mnemonics.estate.EstateType
import com.core.models.mnemonics.estate.TenantAction
import com.mirarel.dataspace.searchhistory.RangeResponse
import com.veltario.filter.SearchFilter
import com.quararo.applicationcity.ApplicationCityRepository
import com.quararo.catalogs.city.CityRepository
import com.quararo.catalogs.wall.WallsRepository
import com.google.gson.annotations.SerializedName

/**
 * Saved search filter of the old objects search ("mobile_params"), as Gson reads it. Each serialized
 * name is the field the old filter request sends (see SearchFilter.toEstateRequest), ranges come as
 * {"min", "max"} like the space history, and every field defaults to null: a null field means the
 * key was absent and leaves the SearchFilter value at its default.
 */
data class SearchHistoryFilterResponse(
    @SerializedName("class")
    private val estateClass: String? = null,
    @SerializedName("type")
    private val types: List<String>? = null,
    @SerializedName("action")
    private val action: String? = null,
    @SerializedName("status")
    private val statuses: List<String>? = null,
    @SerializedName("city_id")
    private val cityId: Long? = null,
    @SerializedName("district_id")
    private val districtIds: List<Long>? = null,
    @SerializedName("street_id")
    private val streetIds: List<Long>? = null,
    @SerializedName("trakt_id")
    private val tractIds: List<Long>? = null,
    @SerializedName("house_num")
    private val houseNumber: String? = null,
    @SerializedName("rooms_cnt")
    private val rooms: List<Int>? = null,
    @SerializedName("studio_type")
    private val studioType: String? = null,
    @SerializedName("price")
    private val price: RangeResponse<Long>? = null,
    @SerializedName("pay")
    private val pay: RangeResponse<Long>? = null,
    @SerializedName("area_total")
    private val areaTotal: RangeResponse<Float>? = null,
    @SerializedName("area_house")
    private val areaHouse: RangeResponse<Float>? = null,
    @SerializedName("area")
    private val area: RangeResponse<Float>? = null,
    @SerializedName("area_land")
    private val areaLand: RangeResponse<Float>? = null,
    @SerializedName("area_kitchen")
    private val areaKitchen: RangeResponse<Float>? = null,
    @SerializedName("floor_num")
    private val floorNumber: RangeResponse<Long>? = null,
    @SerializedName("floors_cnt")
    private val floorsCount: RangeResponse<Long>? = null,
    @SerializedName("building_year")
    private val buildYear: RangeResponse<Long>? = null,
    @SerializedName("km")
    private val distanceToCenter: RangeResponse<Long>? = null,
    @SerializedName("wall_id")
    private val wallIds: List<Long>? = null,
    @SerializedName("series_id")
    private val seriesIds: List<Long>? = null,
    @SerializedName("newcomplex_id")
    private val newComplexIds: List<Long>? = null,
    @SerializedName("metro_station_id")
    private val metroStationIds: List<Long>? = null,
    @SerializedName("id")
    private val codes: List<Long>? = null,
    @SerializedName("cadaster_number")
    private val cadastralNumber: String? = null,
    @SerializedName("trade_in")
    private val exchange: String? = null,
    @SerializedName("renter_exist")
    private val hasTenant: String? = null,
    @SerializedName("two_levels")
    private val multilevel: String? = null,
) {

    // Builds the domain filter. The city comes from the city catalog, else the application city;
    // wall ids become the cottage walls for cottages and the city's wall groups holding them for any
    // other class, as the request builder sends them.
    fun toDomain(
        cityRepository: CityRepository,
        wallsRepository: WallsRepository,
        applicationCityRepository: ApplicationCityRepository
    ): SearchFilter {
        // A saved city id that getById doesn't resolve, or no saved id, falls back to the
        // application city; the city chosen here also scopes the wall group lookup below.
        val city = (cityId?.let(cityRepository::getById) ?: applicationCityRepository.get()).toFilterCity()
        // An absent class defaults to FLATS and an absent action to SALE.
        val classType = estateClass?.let { EstateClass[it] } ?: EstateClass.FLATS
        // The action also decides between the price and pay ranges further down.
        val actionType = action?.let { TenantAction[it] } ?: TenantAction.SALE
        // Each class sends its own area field (area_total, area_house or area).
        val square = when (classType) {
            // Example: a cottage filter reads area_house, a garage reads area, and flats and other
            // classes read area_total; the other area keys are ignored for that class.
            EstateClass.COTTAGES -> areaHouse
            EstateClass.GARAGES -> area
            else -> areaTotal
        }
        // Null wall ids become an empty list, which yields no cottage walls and no wall groups.
        val walls = wallIds.orEmpty()
        // Every Range(null, null) below is an open range for a missing key. A sale uses the price
        // range alone; any other action prefers pay and falls back to price. The area ranges are
        // converted to Long before they reach the filter.
        return SearchFilter(
            `class` = classType,
            types = types.orEmpty().map { EstateType[it] },
            action = actionType,
            address = Address(
                city = city,
                districts = districtIds.orEmpty().map(::District),
                tracts = tractIds.orEmpty().map(::Tract),
                streets = streetIds.orEmpty().map(::Street),
                houseNumber = houseNumber,
            ),
            status = statuses?.firstOrNull()?.let { EstateStatus[it] } ?: EstateStatus.ACTIVE,
            // Four stands for four rooms and more (rooms_cnt >= 4 in the request).
            roomsCount = rooms.orEmpty().let {
                // Example: rooms_cnt [1, 4, 5] sets one and four; an empty list sets none; 0 or
                // negative values match no flag.
                RoomsCount(one = 1 in it, two = 2 in it, three = 3 in it, four = it.any { rooms -> rooms >= 4 })
            },
            isStudio = studioType == "studio",
            kitchenLiving = studioType == "euro",
            price = (if (actionType == TenantAction.SALE) price else pay ?: price)?.toDomain() ?: Range(null, null),
            square = square?.toDomain()?.toLong() ?: Range(null, null),
            squareLand = areaLand?.toDomain()?.toLong() ?: Range(null, null),
            squareKitchen = areaKitchen?.toDomain()?.toLong() ?: Range(null, null),
            floorNumber = floorNumber?.toDomain() ?: Range(null, null),
            floorsCount = floorsCount?.toDomain() ?: Range(null, null),
            buildYear = buildYear?.toDomain() ?: Range(null, null),
            distanceToCenter = distanceToCenter?.toDomain() ?: Range(null, null),
            wallCottages = if (classType == EstateClass.COTTAGES) wallsRepository.getWallsByIds(walls) else emptyList(),
            wallGroups = if (classType == EstateClass.COTTAGES || walls.isEmpty()) {
                // Cottages keep their walls in wallCottages instead, and no saved wall ids means
                // no groups.
                emptyList()
            } else {
                // A group is kept when it holds at least one saved wall id, so one id selects the
                // whole group: saved ids [7] and a group holding 7 and 8 give that group.
                wallsRepository.getWallGroupsByCityId(city.id).filter { group -> group.walls.any(walls::contains) }
            },
            series = seriesIds.orEmpty(),
            newComplexes = newComplexIds.orEmpty(),
            metroStations = metroStationIds.orEmpty(),
            listCodes = codes.orEmpty(),
            cadastralNumber = cadastralNumber,
            exchange = exchange == YES,
            hasTenant = hasTenant == YES,
            multilevel = multilevel == YES,
        )
    }

    // The flags compare against YES exactly and case-sensitively; any other value, including an
    // absent key, reads as false.
    private companion object {
        const val YES = "yes"
    }
}
