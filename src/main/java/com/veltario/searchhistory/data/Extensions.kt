/*
 * Builds a one-line, readable summary of a stored search for display in a history list. The single
 * extension function takes one of three paths: a search by code list, a search by cadastral
 * number, or the general filter. In the general path, dozens of mappers each turn one filter field
 * into a name/value pair. Pairs with empty values are dropped and the rest are joined with commas.
 * Every path returns a SearchHistoryPreviewUi built from the record's id, the summary text, the
 * record's time formatted as hours and minutes, the raw date and the saved flag. The interactors
 * are passed straight through to the mappers that take them, and the currency is chosen by the
 * filter's city.
 */
package com.veltario.searchhistory.data

import com.core.models.mnemonics.estate.EstateClass
import com.core.models.mnemonics.estate.EstateType
import com.core.stuffs.date.convertBySDF
import com.core.stuffs.resources.ResourceManager
import com.veltario.filter.mappers.BuildYearToFilterParameterMapper
import com.veltario.filter.mappers.BuildersToFilterParameterMapper
import com.veltario.filter.mappers.CadastralNumberToFilterParameterMapper
import com.veltario.filter.mappers.CanalizationToFilterParameterMapper
import com.veltario.filter.mappers.CheckNameMappers
import com.veltario.filter.mappers.CheckToFilterParameterMapper
import com.veltario.filter.mappers.CityToFilterParameterMapper
import com.veltario.filter.mappers.CodeListToFilterParameterMapper
import com.veltario.filter.mappers.CodeToFilterParameterMapper
import com.veltario.filter.mappers.CreateDateToFilterParameterMapper
import com.veltario.filter.mappers.DeadlinesToFilterParameterMapper
import com.veltario.filter.mappers.DistanceToCenterFilterParameterMapper
import com.veltario.filter.mappers.DistrictsToFilterParameterMapper
import com.veltario.filter.mappers.ElectricityToFilterParameterMapper
import com.veltario.filter.mappers.EstateClassToFilterParameterMapper
import com.veltario.filter.mappers.EstateTypesToFilterParameterMapper
import com.veltario.filter.mappers.FillingToFilterParameterMapper
import com.veltario.filter.mappers.FloorNumberToFilterParameterMapper
import com.veltario.filter.mappers.FloorsCountToFilterParameterMapper
import com.veltario.filter.mappers.GasToFilterParameterMapper
import com.veltario.filter.mappers.HeatingToFilterParameterMapper
import com.veltario.filter.mappers.HouseToFilterParameterMapper
import com.veltario.filter.mappers.LineToFilterParameterMapper
import com.veltario.filter.mappers.LiquidityTypeToFilterParameterMapper
import com.veltario.filter.mappers.MetroStationToFilterParameterMapper
import com.veltario.filter.mappers.NewComplexesToFilterParameterMapper
import com.veltario.filter.mappers.ObjectsNearWithMeToFilterParameterMapper
import com.veltario.filter.mappers.PlacementToFilterParameterMapper
import com.veltario.filter.mappers.PlumbingToFilterParameterMapper
import com.veltario.filter.mappers.PolygoneToFilterParameterMapper
import com.veltario.filter.mappers.PriceToFilterParameterMapper
import com.veltario.filter.mappers.RentDateToFilterParameterMapper
import com.veltario.filter.mappers.RepairToFilterParameterMapper
import com.veltario.filter.mappers.RoomsCountToFilterParameterMapper
import com.veltario.filter.mappers.SeriesToFilterParameterMapper
import com.veltario.filter.mappers.SharedPropertyTypeToFilterParameterMapper
import com.veltario.filter.mappers.SoldDateToFilterParameterMapper
import com.veltario.filter.mappers.SquareKitchenToFilterParameterMapper
import com.veltario.filter.mappers.SquareLandToFilterParameterMapper
import com.veltario.filter.mappers.SquareToFilterParameterMapper
import com.veltario.filter.mappers.StatusToFilterParameterMapper
import com.veltario.filter.mappers.StreetsToFilterParameterMapper
import com.veltario.filter.mappers.TenantActionToFilterParameterMapper
import com.veltario.filter.mappers.TimeMetroStationToFilterParameterMapper
import com.veltario.filter.mappers.TractsToFilterParameterMapper
import com.veltario.filter.mappers.UserIdOrMyObjectToFilterParameterMapper
import com.veltario.filter.mappers.WallCottagesGroupsToFilterParameterMapper
import com.veltario.filter.mappers.WallGroupsToFilterParameterMapper
import com.veltario.filter.mappers.WindowsTypeToFilterParameterMapper
import com.veltario.filter.parameters.FilterParameter
import com.veltario.searchhistory.R
import com.quararo.catalogs.currency.CurrencyInteractor
import com.quararo.catalogs.district.DistrictInteractor
import com.quararo.catalogs.metro.MetroStationInteractor
import com.quararo.catalogs.series.SeriesInteractor
import com.quararo.catalogs.street.StreetInteractor
import com.quararo.catalogs.tract.TractInteractor

/**
 * Reads filter, id, date and isSaved from the receiver. seriesInteractor defaults to null and is
 * passed unchanged to SeriesToFilterParameterMapper, the only mapper that takes it. Every other
 * interactor is required because it feeds exactly one mapper: street, tract, district or metro,
 * plus currency for the price mapper.
 */
fun SearchHistory.toPreviewUi(
    resource: ResourceManager,
    streetInteractor: StreetInteractor,
    tractInteractor: TractInteractor,
    districtInteractor: DistrictInteractor,
    currencyInteractor: CurrencyInteractor,
    metroStationInteractor: MetroStationInteractor,
    seriesInteractor: SeriesInteractor? = null
): SearchHistoryPreviewUi {
    // Local function whose result the outer function returns unchanged. The order of the if/else
    // chain sets precedence: a non-empty code list wins over a cadastral number, and both win over
    // the general filter. For example, a filter holding codes [12, 34] and a cadastral number is
    // summarised by its codes alone, and every other field is ignored.
    fun generateFilterPreview(): SearchHistoryPreviewUi {
        if (filter.listCodes.isNotEmpty()) {
            // The code list is mapped as a whole into one parameter, so the preview never mixes
            // codes with other criteria.
            val parameter =
                    CodeListToFilterParameterMapper(resource).transform(filter.listCodes)
            // The text has the form "name: value", for example "Codes: 12, 34" if the mapper
            // returns that name and value. The same string fills both text slots of the UI model.
            val value = "${parameter.name}: ${parameter.value}"
            // Argument order is id, text, formatted time, text again, raw date, saved flag, and
            // false. The literal false is passed in all three branches.
            return SearchHistoryPreviewUi(
                    id,
                    value,
                    convertBySDF(date, "HH:mm"),
                    value,
                    date,
                    isSaved,
                    false
            )
        } else if (filter.cadastralNumber != null) {
            // Reached only when listCodes is empty and cadastralNumber is non-null. The preview
            // then shows just that number, formatted exactly like the code-list case.
            val parameter =
                    CadastralNumberToFilterParameterMapper(resource).transform(filter.cadastralNumber)
            // Same "name: value" shape as the code-list branch, so both single-criterion previews
            // look alike.
            val value = "${parameter.name}: ${parameter.value}"
            // Built the same way as the code-list result. Only the text differs.
            return SearchHistoryPreviewUi(
                    id,
                    value,
                    convertBySDF(date, "HH:mm"),
                    value,
                    date,
                    isSaved,
                    false
            )
        } else {
            // The currency comes from the filter's city id and is used only by the price mapper
            // below. That way prices are labelled in the city's currency.
            val currency = currencyInteractor.getByCityId(filter.address.city.id)

            // Holds the estate types that EstateType.getByEstateClass returns for this estate
            // class and cottage-village flag. It is used only in the comparison below and never
            // appears in the text itself.
            val estateType =
                    EstateType.getByEstateClass(filter.estateClass, filter.isCottageVillage)

            // Starts as the mapper's output for an empty list. When the types are not shown, this
            // slot still appears in the details list, and the value filter there drops it if its
            // value is empty.
            var estateTypesFilterParameter =
                    EstateTypesToFilterParameterMapper(resource).transform(emptyList())

            // Estate types are shown only when they differ from the default set of the estate class
            if ((filter.estateClass != EstateClass.NEW_HOUSES) && (filter.types.toSet() != estateType.toSet())) {
                // The comparison is by sets, so order and duplicates in filter.types do not count:
                // [A, B] and [B, A, A] match the default {A, B}, and nothing is shown. For
                // NEW_HOUSES the types are never shown.
                estateTypesFilterParameter = EstateTypesToFilterParameterMapper(resource).transform(filter.types)
            }


            // Builds the headline part. Only values are joined here, without names, giving text
            // such as "Sale, Flats, CityName". Entries may be null, either the status entry or the
            // created-date entry, so filterNotNull runs before the empty-value filter. The listed
            // order is the display order.
            val status = listOf(
                    TenantActionToFilterParameterMapper(resource).transform(filter.action),
                    EstateClassToFilterParameterMapper(resource).transform(filter.estateClass),
                    if (filter.listCodes.isEmpty()) StatusToFilterParameterMapper(resource).transform(
                            filter.status
                    ) else null,
                    SoldDateToFilterParameterMapper(resource).transform(filter.dateSale),
                    RentDateToFilterParameterMapper(resource).transform(filter.dateRent),
                    CreateDateToFilterParameterMapper(resource).transform(filter.dateCreate).let {
                        // The created-date mapper's own "name: value" becomes the value of a new
                        // parameter labelled shared_date_create. Because only values are joined in
                        // this list, the date still carries its own label, for example name "from"
                        // and value "X" give "from: X". An empty value turns the entry into null,
                        // so it disappears.
                        if (it.value.isNotEmpty()) FilterParameter(resource.getString(R.string.shared_date_create), "${it.name}: ${it.value}") else null
                    },
                    CityToFilterParameterMapper(resource).transform(filter.address.city),
                    SharedPropertyTypeToFilterParameterMapper(resource).transform(filter.sharedPropertyType)
            ).filterNotNull().filter { it.value.isNotEmpty() }.joinToString(", ") { it.value }


            // Builds the details part. Each entry is rendered as "name: value", entries with an
            // empty value are skipped, and the rest are joined with ", ". The list's order is the
            // order shown to the user. Check-type entries reuse one mapper class and differ only
            // by the CheckNameMappers key, which selects the label.
            val list = listOf(
                    estateTypesFilterParameter,
                    TractsToFilterParameterMapper(resource, tractInteractor).transform(filter.address.tracts),
                    DistrictsToFilterParameterMapper(resource, districtInteractor).transform(filter.address.districts),
                    StreetsToFilterParameterMapper(resource, streetInteractor).transform(filter.address.streets),
                    HouseToFilterParameterMapper(resource).transform(filter.address),
                    PriceToFilterParameterMapper(resource, currency).transform(filter.price),
                    RoomsCountToFilterParameterMapper(resource).transform(filter.roomsCount),
                    SquareToFilterParameterMapper(resource).transform(filter.square),
                    SquareKitchenToFilterParameterMapper(resource).transform(filter.squareKitchen),
                    SquareLandToFilterParameterMapper(resource).transform(filter.squareLand),
                    DistanceToCenterFilterParameterMapper(resource).transform(filter.distanceToCenter),

                    CheckToFilterParameterMapper(resource, CheckNameMappers.IN_CITY).transform(
                            filter.inCity
                    ),
                    CheckToFilterParameterMapper(resource, CheckNameMappers.MULTILEVEL).transform(
                            filter.multilevel
                    ),
                    CheckToFilterParameterMapper(resource,CheckNameMappers.KITCHEN_LIVING).transform(filter.kitchenLiving),
                    HeatingToFilterParameterMapper(resource).transform(filter.heating),
                    CheckToFilterParameterMapper(resource, CheckNameMappers.STUDIO).transform(
                            filter.isStudio
                    ),

                    ElectricityToFilterParameterMapper(resource).transform(filter.electricity),
                    PlumbingToFilterParameterMapper(resource).transform(filter.plumbing),
                    CanalizationToFilterParameterMapper(resource).transform(filter.canalization),
                    CheckToFilterParameterMapper(resource, CheckNameMappers.SURVEY).transform(
                            filter.survey
                    ),
                    CheckToFilterParameterMapper(
                            resource,
                            CheckNameMappers.RURAL_MORTGAGE
                    ).transform(filter.ruralMortgage),
                    CheckToFilterParameterMapper(resource, CheckNameMappers.UNFINISHED).transform(
                            filter.unfinished
                    ),

                    DeadlinesToFilterParameterMapper(resource).transform(filter.deadlines),
                    CheckToFilterParameterMapper(resource, CheckNameMappers.READY).transform(
                            filter.ready
                    ),
                    BuildersToFilterParameterMapper(resource).transform(filter.builders),
                    SeriesToFilterParameterMapper(resource, seriesInteractor).transform(filter.series),
                    NewComplexesToFilterParameterMapper(resource).transform(filter.newComplexes),
                    CheckToFilterParameterMapper(
                            resource,
                            CheckNameMappers.FROM_BUILDER
                    ).transform(filter.fromBuilder),
                    CheckToFilterParameterMapper(
                            resource,
                            CheckNameMappers.FROM_SHAREHOLDER
                    ).transform(filter.fromShareholder),
                    CheckToFilterParameterMapper(
                            resource,
                            CheckNameMappers.WITH_DISCOUNT
                    ).transform(filter.withDiscount),
                    CheckToFilterParameterMapper(resource, CheckNameMappers.INSTALLMENT).transform(
                            filter.installment
                    ),

                    FloorNumberToFilterParameterMapper(resource).transform(filter.floorNumber),
                    FloorsCountToFilterParameterMapper(resource).transform(filter.floorsCount),
                    CheckToFilterParameterMapper(resource, CheckNameMappers.LAST_FLOOR).transform(
                            filter.lastFloor
                    ),
                    CheckToFilterParameterMapper(resource, CheckNameMappers.FIRST_FLOOR).transform(
                            filter.firstFloor
                    ),
                    FillingToFilterParameterMapper(resource).transform(filter.filling),

                    CheckToFilterParameterMapper(resource, CheckNameMappers.SHORT_PERIOD).transform(
                            filter.shortPeriod
                    ),
                    BuildYearToFilterParameterMapper(resource).transform(filter.buildYear),
                    CheckToFilterParameterMapper(resource, CheckNameMappers.HAS_TENANT).transform(
                            filter.hasTenant
                    ),
                    RepairToFilterParameterMapper(resource).transform(filter.repairs),
                    GasToFilterParameterMapper(resource).transform(filter.gas),
                    PlacementToFilterParameterMapper(resource).transform(filter.placements),
                    LineToFilterParameterMapper(resource).transform(filter.lines),
                    WallGroupsToFilterParameterMapper(resource).transform(filter.wallGroups),
                    WallCottagesGroupsToFilterParameterMapper(resource).transform(filter.wallCottages),
                    WindowsTypeToFilterParameterMapper(resource).transform(filter.windows),
                    LiquidityTypeToFilterParameterMapper(resource).transform(filter.likvid),

                    CheckToFilterParameterMapper(resource, CheckNameMappers.EXCHANGE).transform(
                            filter.exchange
                    ),
                    CheckToFilterParameterMapper(resource, CheckNameMappers.HAS_PHOTOS).transform(
                            filter.hasPhotos
                    ),
                    CheckToFilterParameterMapper(resource, CheckNameMappers.HAS_LAYOUTS).transform(
                            filter.hasLayouts
                    ),
                    CodeToFilterParameterMapper(resource).transform(filter.listCodes),
                    CadastralNumberToFilterParameterMapper(resource).transform(filter.cadastralNumber),
                    UserIdOrMyObjectToFilterParameterMapper(resource).transform(filter.realtorCode),
                    PolygoneToFilterParameterMapper(resource).transform(filter.polygon),
                    ObjectsNearWithMeToFilterParameterMapper(resource).transform(filter.objectsNearWithMe),
                    MetroStationToFilterParameterMapper(
                                resource,
                                metroStationInteractor
                    ).transform(filter.metroStations),
                    TimeMetroStationToFilterParameterMapper(resource).transform(filter.timeToMetro),
                    CheckToFilterParameterMapper(resource,CheckNameMappers.MY_RECOMMENDATIONS).transform(filter.isMyRecommendations)
            ).filter { it.value.isNotEmpty() }.joinToString(", ") { "${it.name}: ${it.value}" }

            // Joins headline and details, skipping whichever is empty so that no stray comma
            // appears. For example, status "Sale, Flats" with details "" gives "Sale, Flats", and
            // both empty give an empty string. The lambda passes each part through unchanged.
            return listOf(
                    status,
                    list
            ).filter { it.isNotEmpty() }.joinToString(", ") { it }.let {
                // Uses the same argument layout as the two single-criterion branches. The combined
                // text fills both text slots, the time is formatted as "HH:mm" with convertBySDF,
                // and false is passed last.
                SearchHistoryPreviewUi(
                    id,
                    it,
                    convertBySDF(date, "HH:mm"),
                    it,
                    date,
                    isSaved,
                    false
            )
            }
        }
    }
    // The whole result comes from the local function. Nothing else runs, and no state is kept
    // between calls.
    return generateFilterPreview()
}
