/*
 * Holds every criterion of one property search as an immutable value, where empty lists, open
 * `Range(null, null)` bounds and false flags mean "not chosen", and changes are made through
 * `copy`. `toParametersUi` turns the criteria into display parameters, resolving ids to names
 * through the catalog interactors. `toCottageVillagesRequest` and `toNewComplexRequest` write them
 * into one `FilterBuilder` query string each. Both share the private helpers at the end for ranges
 * and currency conversion. `toNewHousesFilter` and `getObjectType` derive a narrower filter and
 * the object kind from the same fields.
 */
package com.veltario.filter

import com.core.models.data.coordinates.LatLng
import com.core.models.data.deadline.Deadline
import com.core.models.data.filter.Address
import com.core.models.data.filter.Range
import com.core.models.data.filter.RoomsCount
import com.core.models.data.objectsnearwithme.ObjectsNearWithMe
import com.core.models.data.objectsnearwithme.ObjectsNearWithMeJsonAdapter
import com.core.models.data.wall.Wall
import com.core.models.data.wall.WallGroup
import com.core.models.mnemonics.estate.Amenity
import com.core.models.mnemonics.estate.Canalization
import com.core.models.mnemonics.estate.Electricity
import com.core.models.mnemonics.estate.EstateClass
import com.core.models.mnemonics.estate.EstateStatus
import com.core.models.mnemonics.estate.EstateType
import com.core.models.mnemonics.estate.ExtraBuilding
import com.core.models.mnemonics.estate.Filling
import com.core.models.mnemonics.estate.Gas
import com.core.models.mnemonics.estate.Heating
import com.core.models.mnemonics.estate.Line
import com.core.models.mnemonics.estate.LiquidityType
import com.core.models.mnemonics.estate.MetroTimeType
import com.core.models.mnemonics.estate.NewComplexApartments
import com.core.models.mnemonics.estate.Parking
import com.core.models.mnemonics.estate.Placement
import com.core.models.mnemonics.estate.Plumbing
import com.core.models.mnemonics.estate.Purpose
import com.core.models.mnemonics.estate.Repairs
import com.core.models.mnemonics.estate.SharedPropertyType
import com.core.models.mnemonics.estate.TenantAction
import com.core.models.mnemonics.estate.WindowsType
import com.core.models.space.mnemonics.objects.ObjectType
import com.core.models.space.mnemonics.objects.ObjectWindows
import com.core.models.space.mnemonics.objects.Repair
import com.core.stuffs.resources.ResourceManager
import com.veltario.filter.mappers.AmenityToFilterParameterMapper
import com.veltario.filter.mappers.BuildYearToFilterParameterMapper
import com.veltario.filter.mappers.BuildersToFilterParameterMapper
import com.veltario.filter.mappers.CadastralNumberToFilterParameterMapper
import com.veltario.filter.mappers.CanalizationToFilterParameterMapper
import com.veltario.filter.mappers.CheckNameMappers
import com.veltario.filter.mappers.CheckToFilterParameterMapper
import com.veltario.filter.mappers.CityToFilterParameterMapper
import com.veltario.filter.mappers.CodeToFilterParameterMapper
import com.veltario.filter.mappers.CreateDateToFilterParameterMapper
import com.veltario.filter.mappers.DeadlinesToFilterParameterMapper
import com.veltario.filter.mappers.DistanceToCenterFilterParameterMapper
import com.veltario.filter.mappers.DistrictsToFilterParameterMapper
import com.veltario.filter.mappers.ElectricityToFilterParameterMapper
import com.veltario.filter.mappers.EstateClassToFilterParameterMapper
import com.veltario.filter.mappers.EstateTypesToFilterParameterMapper
import com.veltario.filter.mappers.ExtraBuildingToFilterParameterMapper
import com.veltario.filter.mappers.FillingToFilterParameterMapper
import com.veltario.filter.mappers.FloorNumberToFilterParameterMapper
import com.veltario.filter.mappers.FloorsCountToFilterParameterMapper
import com.veltario.filter.mappers.GasToFilterParameterMapper
import com.veltario.filter.mappers.HeatingToFilterParameterMapper
import com.veltario.filter.mappers.HouseToFilterParameterMapper
import com.veltario.filter.mappers.LineToFilterParameterMapper
import com.veltario.filter.mappers.LiquidityTypeToFilterParameterMapper
import com.veltario.filter.mappers.MetroStationToFilterParameterMapper
import com.veltario.filter.mappers.NewComplexApartmentsToFilterParameterMapper
import com.veltario.filter.mappers.NewComplexesToFilterParameterMapper
import com.veltario.filter.mappers.ObjectsNearWithMeToFilterParameterMapper
import com.veltario.filter.mappers.ParkingToFilterParameterMapper
import com.veltario.filter.mappers.PlacementToFilterParameterMapper
import com.veltario.filter.mappers.PlumbingToFilterParameterMapper
import com.veltario.filter.mappers.PolygoneToFilterParameterMapper
import com.veltario.filter.mappers.PriceToFilterParameterMapper
import com.veltario.filter.mappers.PurposeToFilterParameterMapper
import com.veltario.filter.mappers.RentDateToFilterParameterMapper
import com.veltario.filter.mappers.RepairToFilterParameterMapper
import com.veltario.filter.mappers.RoomsCountToFilterParameterMapper
import com.veltario.filter.mappers.SeriesToFilterParameterMapper
import com.veltario.filter.mappers.SharedPropertyTypeToFilterParameterMapper
import com.veltario.filter.mappers.SoldDateToFilterParameterMapper
import com.veltario.filter.mappers.SquareKitchenToFilterParameterMapper
import com.veltario.filter.mappers.SquareLandToFilterParameterMapper
import com.veltario.filter.mappers.SquareToFilterParameterMapper
import com.veltario.filter.mappers.StreetsToFilterParameterMapper
import com.veltario.filter.mappers.TenantActionToFilterParameterMapper
import com.veltario.filter.mappers.TimeMetroStationToFilterParameterMapper
import com.veltario.filter.mappers.TractsToFilterParameterMapper
import com.veltario.filter.mappers.UserIdOrMyObjectToFilterParameterMapper
import com.veltario.filter.mappers.WallCottagesGroupsToFilterParameterMapper
import com.veltario.filter.mappers.WallGroupsToFilterParameterMapper
import com.veltario.filter.mappers.WindowsTypeToFilterParameterMapper
import com.veltario.filter.parameters.FilterParameter
import com.quararo.catalogs.currency.CurrencyInteractor
import com.quararo.catalogs.district.DistrictInteractor
import com.quararo.catalogs.metro.MetroStationInteractor
import com.quararo.catalogs.series.SeriesInteractor
import com.quararo.catalogs.street.StreetInteractor
import com.quararo.catalogs.tract.TractInteractor
import com.google.gson.annotations.JsonAdapter
import java.util.Date
import com.core.models.data.currency.Currency
import com.core.models.data.currency.modifyPrice
import com.core.models.data.estate.ObjectType as EstateObjectType
import com.core.stuffs.network.FilterBuilder
import com.veltario.filter.business.FilterFieldsImpl
import com.veltario.filter.business.getCityIds
import com.veltario.filter.newhouses.NewHousesFilter

/**
 * `address` is the only constructor parameter without a default, so every filter must be given a
 * city at least; the request builders read `address.city` unconditionally.
 */
data class SearchFilter(

    val `class`: EstateClass = EstateClass.FLATS,

    val types: List<EstateType> = emptyList(),
    val spaceTypes: List<ObjectType> = emptyList(),

    val action: TenantAction = TenantAction.SALE,

    val address: Address,

    val roomsCount: RoomsCount = RoomsCount(),
    val price: Range<Long> = Range(null, null),
    val square: Range<Long> = Range(null, null),

    val squareKitchen: Range<Long> = Range(null, null),

    val squareLand: Range<Long> = Range(null, null),

    val distanceToCenter: Range<Long> = Range(null, null),

    val inCity: Boolean = false,

    val newComplexApartments: List<NewComplexApartments> = emptyList(),

    val multilevel: Boolean = false,
    val kitchenLiving: Boolean = false,
    val status: EstateStatus = EstateStatus.ACTIVE,

    val heating: List<Heating> = emptyList(),

    val electricity: List<Electricity> = emptyList(),

    val plumbing: List<Plumbing> = emptyList(),

    val canalization: List<Canalization> = emptyList(),

    val extraBuilding: List<ExtraBuilding> = emptyList(),

    val purpose: List<Purpose> = emptyList(),
    val survey: Boolean = false,

    val startSale: Boolean = false,
    val ruralMortgage: Boolean = false,
    val unfinished: Boolean = false,
    val deadlines: List<Deadline> = emptyList(),
    val ready: Boolean = false,
    val builders: List<Long> = emptyList(),
    val fromBuilder: Boolean = false,
    val fromShareholder: Boolean = false,
    val fromContractor: Boolean = false,
    val withDiscount: Boolean = false,
    val escrow: Boolean = false,
    val installment: Boolean = false,

    val floorNumber: Range<Long> = Range(null, null),
    val floorsCount: Range<Long> = Range(null, null),
    val lastFloor: Boolean = false,
    val firstFloor: Boolean = false,
    val isStudio: Boolean = false,

    val filling: List<Filling> = emptyList(),

    val amenity: List<Amenity> = emptyList(),

    val shortPeriod: Boolean = false,
    val buildYear: Range<Long> = Range(null, null),

    val sharedPropertyType: SharedPropertyType? = null,

    val series: List<Long> = emptyList(),
    val hasTenant: Boolean = false,
    val newComplexes: List<Long> = emptyList(),
    val cottageVillages: List<Long> = emptyList(),

    val repairs: List<Repairs> = emptyList(),

    val spaceRepairs: List<Repair> = emptyList(),

    val gas: List<Gas> = emptyList(),

    val placements: List<Placement> = emptyList(),
    val lines: List<Line> = emptyList(),
    val wallGroups: List<WallGroup> = emptyList(),
    val wallCottages: List<Wall> = emptyList(),

    val windows: List<WindowsType> = emptyList(),

    val spaceWindows: List<ObjectWindows> = emptyList(),

    val likvid: List<LiquidityType> = emptyList(),
    val hasBalcony: Boolean = false,

    val parking: List<Parking> = emptyList(),

    val withChildren: Boolean = false,

    val withAnimals: Boolean = false,

    val exchange: Boolean = false,
    val hasPhotos: Boolean = false,
    val hasLayouts: Boolean = false,

    val cadastralNumber: String? = null,

    val realtorCode: Long? = null,
    val realtorName: String? = null,

    val polygon: List<LatLng>? = null,

    @JsonAdapter(ObjectsNearWithMeJsonAdapter::class)
    val objectsNearWithMe: ObjectsNearWithMe = ObjectsNearWithMe.Disabled,

    val metroStations: List<Long> = emptyList(),

    val timeToMetro: MetroTimeType = MetroTimeType.NOT_CHOSEN,

    val isCottageVillage: Boolean = false,

    val dateSale: Range<Date> = Range(null, null),

    val dateRent: Range<Date> = Range(null, null),

    val dateCreate: Range<Date> = Range(null, null),

    val hasWaterSupply: Boolean = false,

    val hasElectricity: Boolean = false,

    val hasHeating: Boolean = false,

    val hasVentilation: Boolean = false,

    val hasCellar: Boolean = false,

    val hasInspectionPit: Boolean = false,

    val hasSecurity: Boolean = false,

    val isMyObjects: Boolean = false,

    val isMyRecommendations: Boolean = false,

    val listCodes: List<Long> = emptyList(),

    val newHouses: List<Long> = emptyList(),

    val generalSearch: String? = null,

    /** Set on the copy that counts the recommendations shown beside the "my recommendations" switch. */
    val getRecommendations: Boolean = false,

    /** Set on that same copy: only the number of recommendations is wanted. */
    val withoutCount: Boolean = false,

    /** Set on the copy that counts the recommendations of the half-old search filter (featureshalfold). */
    val tailDeadline: Boolean = false,

    /** Set on that same copy, beside tailDeadline. */
    val canContacts: Boolean = false,

) {
    /** The estate class under the name the request builders read it by. */
    val estateClass: EstateClass get() = `class`

    // Builds the list of parameters shown for this filter, one mapper per criterion, in the order
    // they should appear. The interactors let mappers turn stored ids such as districts, streets,
    // tracts and metro stations into names. The two nullable arguments may be absent;
    // `seriesInteractor` is handed to the series mapper as is.
    fun toParametersUi(
        resource: ResourceManager,
        streetInteractor: StreetInteractor,
        tractInteractor: TractInteractor,
        districtInteractor: DistrictInteractor,
        currencyInteractor: CurrencyInteractor,
        metroStationInteractor: MetroStationInteractor,
        helperParameters: HelperParameters?,
        seriesInteractor: SeriesInteractor?,

        ): List<FilterParameter> {
        // The currency is chosen by the filter's city id and is used only by the price mapper, so
        // prices are labelled in the currency of the selected city.
        val currency = currencyInteractor.getByCityId(address.city.id)
        // `listOfNotNull` drops criteria whose mapper returns null, and the trailing `filter` also
        // drops parameters whose `value` is empty. The result therefore holds only criteria that
        // actually carry something to display, in the order written here.
        return listOfNotNull(
            EstateClassToFilterParameterMapper(resource).transform(`class`),
            EstateTypesToFilterParameterMapper(resource).transform(types),
            TenantActionToFilterParameterMapper(resource).transform(action),

            SoldDateToFilterParameterMapper(resource).transform(dateSale),
            RentDateToFilterParameterMapper(resource).transform(dateRent),
            CreateDateToFilterParameterMapper(resource).transform(dateCreate),

            CityToFilterParameterMapper(resource).transform(address.city),
            DistrictsToFilterParameterMapper(
                resourceManager = resource,
                districtInteractor = districtInteractor
            ).transform(address.districts),
            TractsToFilterParameterMapper(
                resourceManager = resource,
                tractInteractor = tractInteractor
            ).transform(address.tracts),
            StreetsToFilterParameterMapper(
                resourceManager = resource,
                streetInteractor = streetInteractor,
            ).transform(address.streets),
            HouseToFilterParameterMapper(resource).transform(address),
            RoomsCountToFilterParameterMapper(resource).transform(roomsCount),
            PriceToFilterParameterMapper(
                resourceManager = resource,
                currency = currency
            ).transform(price),
            SquareToFilterParameterMapper(resource).transform(square),
            SquareKitchenToFilterParameterMapper(resource).transform(squareKitchen),
            SquareLandToFilterParameterMapper(resource).transform(squareLand),
            DistanceToCenterFilterParameterMapper(resourceManager = resource).transform(distanceToCenter),
            CheckToFilterParameterMapper(resource, CheckNameMappers.IN_CITY).transform(inCity),
            PurposeToFilterParameterMapper(resource).transform(purpose),
            NewComplexApartmentsToFilterParameterMapper(resource).transform(newComplexApartments),
            CheckToFilterParameterMapper(resource, CheckNameMappers.MULTILEVEL).transform(multilevel),
            CheckToFilterParameterMapper(resource, CheckNameMappers.KITCHEN_LIVING).transform(kitchenLiving),

            HeatingToFilterParameterMapper(resource).transform(heating),
            ElectricityToFilterParameterMapper(resource).transform(electricity),
            CheckToFilterParameterMapper(resource, CheckNameMappers.STUDIO).transform(isStudio),
            PlumbingToFilterParameterMapper(resource).transform(plumbing),
            CanalizationToFilterParameterMapper(resource).transform(canalization),
            ExtraBuildingToFilterParameterMapper(resource).transform(extraBuilding),
            CheckToFilterParameterMapper(resource, CheckNameMappers.RURAL_MORTGAGE).transform(ruralMortgage),
            CheckToFilterParameterMapper(resource, CheckNameMappers.SURVEY).transform(survey),
            CheckToFilterParameterMapper(resource, CheckNameMappers.UNFINISHED).transform(unfinished),
            DeadlinesToFilterParameterMapper(resource).transform(deadlines),
            CheckToFilterParameterMapper(resource, CheckNameMappers.READY).transform(ready),
            CheckToFilterParameterMapper(resource, CheckNameMappers.START_SALE).transform(startSale),

            BuildersToFilterParameterMapper(
                resource,
                null
            ).transform(builders),
            NewComplexesToFilterParameterMapper(
                resource,
                null
            ).transform(newComplexes),

            SeriesToFilterParameterMapper(resource, seriesInteractor).transform(series),
            CheckToFilterParameterMapper(resource, CheckNameMappers.FROM_BUILDER).transform(fromBuilder),
            CheckToFilterParameterMapper(resource, CheckNameMappers.FROM_SHAREHOLDER)
                .transform(fromShareholder),
            CheckToFilterParameterMapper(resource, CheckNameMappers.ESCROW).transform(escrow),
            CheckToFilterParameterMapper(resource, CheckNameMappers.WITH_DISCOUNT).transform(withDiscount),
            CheckToFilterParameterMapper(resource, CheckNameMappers.INSTALLMENT).transform(installment),
            FloorNumberToFilterParameterMapper(resource).transform(floorNumber),
            FloorsCountToFilterParameterMapper(resource).transform(floorsCount),
            CheckToFilterParameterMapper(resource, CheckNameMappers.LAST_FLOOR).transform(lastFloor),
            CheckToFilterParameterMapper(resource, CheckNameMappers.FIRST_FLOOR).transform(firstFloor),
            FillingToFilterParameterMapper(resource).transform(filling),
            AmenityToFilterParameterMapper(resource).transform(amenity),
            CheckToFilterParameterMapper(resource, CheckNameMappers.SHORT_PERIOD).transform(shortPeriod),
            BuildYearToFilterParameterMapper(resource).transform(buildYear),

            SharedPropertyTypeToFilterParameterMapper(resource).transform(sharedPropertyType),
            CheckToFilterParameterMapper(resource, CheckNameMappers.HAS_TENANT).transform(hasTenant),

            RepairToFilterParameterMapper(resource).transform(repairs),
            GasToFilterParameterMapper(resource).transform(gas),
            PlacementToFilterParameterMapper(resource).transform(placements),
            LineToFilterParameterMapper(resource).transform(lines),
            WallGroupsToFilterParameterMapper(resource).transform(wallGroups),
            WallCottagesGroupsToFilterParameterMapper(resource).transform(wallCottages),
            WindowsTypeToFilterParameterMapper(resource).transform(windows),
            LiquidityTypeToFilterParameterMapper(resource).transform(likvid),
            CheckToFilterParameterMapper(resource, CheckNameMappers.HAS_BALCONY).transform(hasBalcony),
            ParkingToFilterParameterMapper(resource).transform(parking),
            CheckToFilterParameterMapper(resource, CheckNameMappers.WITH_CHILDREN).transform(withChildren),
            CheckToFilterParameterMapper(resource, CheckNameMappers.WITH_ANIMALS).transform(withAnimals),
            CheckToFilterParameterMapper(resource, CheckNameMappers.EXCHANGE).transform(exchange),
            CheckToFilterParameterMapper(resource, CheckNameMappers.HAS_PHOTOS).transform(hasPhotos),
            CheckToFilterParameterMapper(resource, CheckNameMappers.HAS_LAYOUTS).transform(hasLayouts),

            CodeToFilterParameterMapper(resource).transform(listCodes),
            CadastralNumberToFilterParameterMapper(resource).transform(cadastralNumber),
            UserIdOrMyObjectToFilterParameterMapper(resource).transform(realtorCode),

            PolygoneToFilterParameterMapper(resource).transform(polygon),
            ObjectsNearWithMeToFilterParameterMapper(resource).transform(objectsNearWithMe),
            MetroStationToFilterParameterMapper(resource, metroStationInteractor).transform(
                metroStations
            ),
            TimeMetroStationToFilterParameterMapper(resource).transform(timeToMetro),
            CheckToFilterParameterMapper(resource, CheckNameMappers.HAS_WATER_SUPPLY).transform(hasWaterSupply),
            CheckToFilterParameterMapper(resource, CheckNameMappers.HAS_ELECTRICITY).transform(hasElectricity),
            CheckToFilterParameterMapper(resource, CheckNameMappers.HAS_HEATING).transform(hasHeating),
            CheckToFilterParameterMapper(resource, CheckNameMappers.HAS_VENTILATION).transform(hasVentilation),
            CheckToFilterParameterMapper(resource, CheckNameMappers.HAS_CELLAR).transform(hasCellar),
            CheckToFilterParameterMapper(resource, CheckNameMappers.HAS_INSPECTION_PIT)
                .transform(hasInspectionPit),
            CheckToFilterParameterMapper(resource, CheckNameMappers.HAS_SECURITY).transform(hasSecurity),
            CheckToFilterParameterMapper(resource, CheckNameMappers.MY_RECOMMENDATIONS)
                .transform(isMyRecommendations),

        ).filter { it.value.isNotEmpty() }
    }

    // Declared inside the class, so it is callable only with a `SearchFilter` receiver in scope,
    // which the request extensions below have. `joinToString` uses its default ", " separator, so
    // two points (55.7, 37.6) and (55.8, 37.7) become "55.7,37.6, 55.8,37.7".
    fun List<LatLng>.toRequestPolygon(): String =
        joinToString(transform = { point ->
            "${point.latitude},${point.longitude}"
        })
}


/**
 * Builds the query string for cottage villages. If a currency is given, both price bounds are
 * first converted by `modifyByCurrency`; with a null currency the stored price is sent unchanged.
 * `ids`, when non-empty, further restricts `newcottage_id`.
 */
fun SearchFilter.toCottageVillagesRequest(
    currency: Currency?,
    ids: List<Long>? = null
): String {
    // A fresh builder per call; nothing is shared between requests.
    val builder = FilterBuilder()
    // Every condition added inside this block goes into the single `and` group, so all of them
    // must hold together.
    builder.and {
        // Types, city, districts and tracts are added without checking for empty lists, unlike the
        // guarded district and street lists in `toNewComplexRequest`.
        builder.inStringList("type", types.map { it.key })

        // `getCityIds` supplies the list of ids for the chosen city rather than the single
        // `city.id`.
        builder.inLongList("city_id", address.city.getCityIds())
        builder.inLongList("district_id", address.districts.map { it.id })
        builder.inLongList("trakt_id", address.tracts.map { it.id })

        (currency?.let { modifyByCurrency(price, it) } ?: price).addRange("mobile_price", builder)
        // Square and land area use the zero-excluding variant, so an upper bound also rules out
        // rows stored with 0. The distance to the centre uses the plain variant, which adds no
        // such check.
        square.addRangeExcludeZero("house_area", builder)
        squareLand.addRangeExcludeZero("area_land", builder)
        distanceToCenter.addRange("distance_to_center", builder)

        // Explicitly chosen villages and the `ids` argument below both constrain `newcottage_id`;
        // when both are present, both conditions land in the same `and` group.
        if (cottageVillages.isNotEmpty()) {
            builder.inLongList("newcottage_id", cottageVillages)
        }
        // Only a true flag adds a condition; false adds nothing rather than an "outside the city"
        // condition.
        if (inCity) {
            builder.equals("in_border_city", "1")
        }

        if (!ids.isNullOrEmpty()) {
            builder.`in`("newcottage_id", ids.toTypedArray())
        }
        // `NOT_CHOSEN` means no limit. Any other choice sends its `key` as the maximum
        // `time_to_metro`.
        if (timeToMetro != MetroTimeType.NOT_CHOSEN) {
            builder.lessOrEquals("time_to_metro", timeToMetro.key)
        }
    }
    // The returned string is whatever the builder produces from the conditions collected above.
    return builder.build()
}

/**
 * Builds the query string for new complexes. `withoutCityId` lets the caller drop the city
 * condition entirely. The price bounds are converted through the currency when one is given, and a
 * non-empty `ids` further restricts `newcomplex_id`.
 */
fun SearchFilter.toNewComplexRequest(
    currency: Currency?,
    ids: List<Long>? = null,
    withoutCityId: Boolean = false
): String {
    val builder = FilterBuilder()
    builder.and {

        // When `withoutCityId` is true, no city condition is sent, so the search is not tied to
        // the filter's city at all.
        if (!withoutCityId) {
            builder.inLongList("city_id", address.city.getCityIds())
        }
        // Districts and streets are sent only when something was chosen. An empty selection
        // therefore adds no condition.
        if (address.districts.isNotEmpty()) {
            builder.inLongList("district_id", address.districts.map { it.id })
        }
        if (address.streets.isNotEmpty()) {
            builder.inLongList("street_id", address.streets.map { it.id })
        }

        (currency?.let { modifyByCurrency(price, it) } ?: price).addRange("price_discount", builder)
        // Only the upper bound triggers the extra "not zero" check. For example, `square`
        // Range(null, 80) sends square <= 80 and square != 0.
        square.addRangeExcludeZero("square", builder)
        squareKitchen.addRangeExcludeZero("square_kitchen", builder)

        // The room group is built when `RoomsCount.any()` reports a selection or when studio is
        // chosen. The alternatives go inside one `or`.
        if (roomsCount.any() || isStudio) {
            builder.or {
                // Rooms 1 to 3 are matched exactly as strings, while the fourth flag stands for
                // four rooms or more and is handled separately below.
                val valuesWithoutFour = mutableListOf<String>()
                with(roomsCount) {
                    if (one) {
                        valuesWithoutFour.add("1")
                    }
                    if (two) {
                        valuesWithoutFour.add("2")
                    }
                    if (three) {
                        valuesWithoutFour.add("3")
                    }
                }
                // The `in` condition is added only if at least one of one, two or three was
                // chosen, so a filter with only the four-or-more flag sends just the `>=`
                // condition.
                val arrWithoutFour = valuesWithoutFour.toTypedArray()
                if (arrWithoutFour.isNotEmpty()) {
                    builder.`in`("rooms", arrWithoutFour)
                }
                // For example, one and four chosen without studio gives (rooms in ["1"] OR rooms
                // >= "4"), and the check below then adds is_studio = "0".
                if (roomsCount.four) {
                    builder.greaterOrEquals("rooms", "4")
                }
                if (isStudio) {
                    builder.equals("is_studio", "1")
                }
            }

            // This sits outside the `or`, so without the studio flag every room match must also be
            // a non-studio. With only studio chosen, the `or` holds just is_studio = "1" and
            // nothing more.
            if (!isStudio) {
                builder.equals("is_studio", "0")
            }
        }

        // Floor and floors-count bounds use the plain range helper, so 0 is not excluded here.
        floorNumber.addRange("floor", builder)
        floorsCount.addRange("floors", builder)

        // The `firstFloor` flag is sent as `is_first_floor` = "0", which removes first-floor
        // flats. `toNewHousesFilter` passes the same flag as `excludeFirstFloor`, and `lastFloor`
        // works the same way.
        if (firstFloor) {
            builder.equals("is_first_floor", "0")
        }
        if (lastFloor) {
            builder.equals("is_last_floor", "0")
        }

        // Each of these flags adds its condition only when true, with the value types exactly as
        // written: booleans for some fields and the string "1" for installment.
        if (withDiscount) {
            builder.equals("has_discount", true)
        }

        if (escrow) {
            builder.equals("escrow", true)
        }

        if (installment) {
            builder.equals("has_installment", "1")
        }

        if (ready) {
            builder.equals("deadline", true)
        }

        if (startSale) {
            builder.equals("is_sales_starts", true)
        }

        when {
            // The order of the branches matters: the all-three case must come before the pair
            // case, because every pair test would also match it. With all three chosen, no seller
            // condition is sent.
            fromShareholder && fromBuilder && fromContractor -> {} // no secondary
            (fromContractor && fromBuilder) ||
                (fromContractor && fromShareholder) ||
                (fromShareholder && fromBuilder) -> {
                // This covers a pair that includes the contractor. For example, contractor with
                // builder sends (secondary = false OR active_contractor = true); contractor with
                // shareholder sends (secondary = true OR active_contractor = true).
                if (fromContractor) {
                    builder.or {
                        builder.equals("secondary", fromShareholder)
                        builder.equals("active_contractor", fromContractor)
                    }
                } else {
                    // Only the shareholder-and-builder pair reaches this branch, so
                    // `fromContractor` is false here and the condition sent is `active_contractor`
                    // = false.
                    builder.equals("active_contractor", fromContractor)
                }
            }
            // A single seller choice: shareholder alone sends secondary = true, and builder alone
            // sends secondary = false.
            fromShareholder || fromBuilder -> {
                builder.equals("secondary", fromShareholder)
            }
            // Contractor alone sends active_contractor = true. With no seller flag set, none of
            // the branches match and nothing is added.
            fromContractor -> {
                builder.equals("active_contractor", fromContractor)
            }
        }

        // These id lists are passed to the builder without an emptiness check.
        builder.inLongList("builder_id", builders)
        builder.inLongList("newcomplex_id", newComplexes)
        builder.inLongList("newhouses_id", newHouses)
        builder.inLongList(
            "wall_group_id",
            wallGroups.map { it.id }
        )
        // Repairs are sent by their `key` strings under the `keep` field.
        builder.inStringList("keep", repairs.map { it.key })

        builder.inLongList("metro_station_id", metroStations)
        if (timeToMetro != MetroTimeType.NOT_CHOSEN) {
            builder.lessOrEquals("time_to_metro", timeToMetro.key)
        }

        // Each chosen deadline becomes its own `and` pair inside one `or`. For example, deadlines
        // A with quarters [1, 2] and B with [4] give (deadline_y = A.year AND deadline_q in [1,
        // 2]) OR (deadline_y = B.year AND deadline_q in [4]).
        if (deadlines.isNotEmpty()) {
            builder.or {
                deadlines.forEach { deadline ->
                    builder.and {
                        // The year must match exactly, and the quarter must be one of that
                        // deadline's quarters; quarters are not combined across different years.
                        builder.equals("deadline_y", deadline.year)
                        builder.inIntList("deadline_q", deadline.quarters)
                    }
                }
            }
        }

        (objectsNearWithMe as? ObjectsNearWithMe.Enabled)?.let {
            // When "near me" is enabled, the area from `buildArea` is turned into a polygon string
            // and matched with `stContains`. The coordinate field depends on the estate class. For
            // `NEW_HOUSES` this branch uses the literal string on the next line, while the polygon
            // branch below uses `FilterFieldsImpl.nearCoordNewHouseField`.
            with(builder) {
                (when (`class`) {
                    EstateClass.FLATS -> FilterFieldsImpl.nearCoordFlatsField
                    EstateClass.NEW_HOUSES -> "[\"la\", \"lo\"]"
                    else -> FilterFieldsImpl.nearCoordOtherField
                }).stContains(it.buildArea().toRequestPolygon())
            }
        }

        // A hand-drawn polygon is applied only while "near me" is `Disabled`, so the two location
        // filters are never sent together. A null or empty polygon adds nothing.
        if (objectsNearWithMe is ObjectsNearWithMe.Disabled) {
            polygon?.takeIf { it.isNotEmpty() }?.let {
                with(builder) {
                (when (`class`) {
                        EstateClass.FLATS -> FilterFieldsImpl.nearCoordFlatsField
                        EstateClass.NEW_HOUSES -> FilterFieldsImpl.nearCoordNewHouseField
                        else -> FilterFieldsImpl.nearCoordOtherField
                    }).stContains(it.toRequestPolygon())
            }
            }
        }

        // Same effect as `!ids.isNullOrEmpty()`. This restriction is added alongside any
        // `newComplexes` condition above, not instead of it.
        if (ids != null && ids.isNotEmpty()) {
            builder.`in`("newcomplex_id", ids.toTypedArray())
        }

        // `is_apartment` is sent only when exactly one of apartments or flats is chosen. Choosing
        // both, or neither, leaves the kind unrestricted.
        if (newComplexApartments.contains(NewComplexApartments.APARTMENTS) &&
            !newComplexApartments.contains(NewComplexApartments.FLATS)
        ) {
            builder.equals("is_apartment", true)
        } else if (newComplexApartments.contains(NewComplexApartments.FLATS) &&
            !newComplexApartments.contains(NewComplexApartments.APARTMENTS)
        ) {
            // Flats alone means non-apartments, so `is_apartment` is false.
            builder.equals("is_apartment", false)
        }
    }
    return builder.build()
}

/**
 * Copies the flat-level criteria into a `NewHousesFilter`, with `excludeId` passed through.
 * Address, builders, metro and location criteria are not carried over. `square` is converted from
 * Long to Float bounds, with null bounds kept null, and the floor flags become the exclude flags.
 */
fun SearchFilter.toNewHousesFilter(excludeId: Long?): NewHousesFilter =
    NewHousesFilter(
        excludeId = excludeId,
        newComplexes = newComplexes,
        roomsCount = roomsCount,
        price = price,
        square = Range(this.square.from?.toFloat(), this.square.to?.toFloat()),
        squareKitchen = squareKitchen,
        floorNumber = floorNumber,
        floorsCount = floorsCount,
        excludeFirstFloor = firstFloor,
        excludeLastFloor = lastFloor,
        deadlines = deadlines,
        fromBuilder = fromBuilder,
        fromShareholder = fromShareholder,
        fromContractor = fromContractor,
        withDiscount = withDiscount,
        isStudio = isStudio,
        ready = ready,
        newComplexApartments = newComplexApartments,
        repairs = repairs,
        installment = installment,
        wallGroups = wallGroups,
        newHouses = newHouses
    )

/**
 * `isCottageVillage` takes precedence over the estate class. Otherwise `NEW_HOUSES` yields
 * complexes when called from search and a complex flat when not, and every other class yields
 * `Estate`. `isSingle` is passed unchanged into whichever type is chosen.
 */
fun SearchFilter.getObjectType(isSingle: Boolean = false, isFromSearch: Boolean = false): EstateObjectType =
    if (isCottageVillage) {
        EstateObjectType.CottageVillage(isSingle)
    } else {
        when (`class`) {
            EstateClass.NEW_HOUSES -> {
                if (isFromSearch) {
                    EstateObjectType.NewComplexes(isSingle)
                } else {
                    EstateObjectType.NewComplexFlat(isSingle)
                }
            }
            else -> EstateObjectType.Estate(isSingle)
        }
    }

/**
 * Each bound adds a condition only when it is set. For example, Range(2, null) on `floor` sends
 * just floor >= 2, and Range(null, null) sends nothing. The `as Any` lets any bound type reach the
 * builder.
 */
private fun <T> Range<T>.addRange(field: String, builder: FilterBuilder) {
    from?.let { builder.greaterOrEquals(field, it as Any) }
    to?.let { builder.lessOrEquals(field, it as Any) }
}

/**
 * The same as `addRange`, except that a set upper bound also adds `field != 0`. A lower bound
 * alone adds no zero check, because a positive lower bound already excludes 0.
 */
private fun <T> Range<T>.addRangeExcludeZero(field: String, builder: FilterBuilder) {
    from?.let { builder.greaterOrEquals(field, it as Any) }
    to?.let {
        builder.lessOrEquals(field, it as Any)
        // Tied to the upper bound only, so Range(40, null) sends just >= 40.
        builder.notEquals(field, 0)
    }
}

/**
 * Converts both price bounds with `Currency.modifyPrice`, keeping open bounds open. Both request
 * builders call this only when a currency was passed in.
 */
private fun modifyByCurrency(range: Range<Long>, currency: Currency): Range<Long> = Range(
    range.from?.let { currency.modifyPrice(it) },
    range.to?.let { currency.modifyPrice(it) }
)
