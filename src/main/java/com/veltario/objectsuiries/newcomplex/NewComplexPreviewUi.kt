/*
 * Turns two kinds of new-complex model, NewComplex and the one imported as NewComplexSpace, into
 * the same NewComplexPreviewUi card model. Both mappers fill in the photos, an address with HTML
 * stripped by fromHtml, a localized minimum-price string, the description, metro stations and
 * display flags. The NewComplex mapper builds each room category in two forms: a
 * FlatsByRoomsPreviewUi object and a Pair made from it by roomsFormat. The NewComplexSpace mapper
 * sets every Pair to null and fills only the V2 objects, matched by numRooms from 0 to 4. Neither
 * mapper keeps state, and every call returns a new value.
 */
package com.veltario.objectsuiries.newcomplex

import com.core.models.data.estate.ObjectImage
import com.core.models.data.metro.EstateMetroStation
import com.core.models.data.newcomplex.FlatsByRoomsPreviewUi
import com.core.models.data.objects.`object`.ries.EstateObjectPreviewRies
import com.veltario.models.data.newcomplex.actionsdiscount.GeneralPlan
import com.veltario.objectsuiries.EstateActiveType
import com.core.models.data.currency.Currency
import com.core.models.data.newcomplex.NewComplex
import com.core.models.data.newcomplex.getAddressWithoutName
import com.core.models.data.newcomplex.getAllObjectPhotos
import com.core.models.data.newcomplex.getFourRoomsFlatsView
import com.core.models.data.newcomplex.getOneRoomFlatsView
import com.core.models.data.newcomplex.getStudioFlatsView
import com.core.models.data.newcomplex.getThreeRoomsFlatsView
import com.core.models.data.newcomplex.getTwoRoomsFlatsView
import com.core.models.space.data.newcomplex.NewComplex as NewComplexSpace
import com.core.stuffs.boolean_.orFalse
import com.core.stuffs.numbers.isNullOrZero
import com.core.stuffs.numbers.orZero
import com.core.stuffs.resources.ResourceManager
import com.core.stuffs.string.empty
import com.core.stuffs.string.fromHtml
import com.veltario.models.data.newcomplex.getAddressWithoutName
import com.veltario.models.data.newcomplex.getAllObjectPhotos
import com.veltario.models.data.newcomplex.getFlatsPreviewUi
import com.veltario.models.data.newcomplex.getNewComplexDescription
import com.veltario.objectsuiries.R
import com.veltario.objectsuiries.estate.getNewComplexDescription
import com.veltario.objectsuiries.estate.roomsFormat
import java.text.NumberFormat

/**
 * Studio and one- to four-room flats each have two slots: a Pair<Int, String> and a
 * FlatsByRoomsPreviewUi in the V2 field. Null means that category has nothing to show. This is a
 * data class, so equality covers every constructor property, and a copy that changes only
 * isExpanded or isSelectObject is not equal to the original.
 */
data class NewComplexPreviewUi(
    override val id: Long,
    override val photos: List<ObjectImage>,
    override val address: String,
    override val price: String,
    override val description: String,
    override val cityId: Long,
    val name: String?,
    val studioFlats: Pair<Int, String>?,
    val oneRoomFlats: Pair<Int, String>?,
    val twoRoomsFlats: Pair<Int, String>?,
    val threeRoomsFlats: Pair<Int, String>?,
    val fourRoomsFlats: Pair<Int, String>?,
    val studioFlatsV2: FlatsByRoomsPreviewUi? = null,
    val oneRoomFlatsV2: FlatsByRoomsPreviewUi? = null,
    val twoRoomsFlatsV2: FlatsByRoomsPreviewUi? = null,
    val threeRoomsFlatsV2: FlatsByRoomsPreviewUi? = null,
    val fourRoomsFlatsV2: FlatsByRoomsPreviewUi? = null,
    val isExpanded: Boolean = false,
    val metroStations: List<EstateMetroStation>?,
    val isSelectObject: Boolean = false,
    val isShowActions: Boolean,
    val isShowStartSaleLabel: Boolean,
    val hasApartments: Boolean = false,
    val estateActiveType: EstateActiveType = EstateActiveType.Active,
    val bottomButtonText: String? = null,
    val needShowFlats: Boolean = true,
    val isShow: Boolean = false,
    val generalPlan: GeneralPlan? = null,
    val hasErrorGeneralPlan: Boolean = false,
    val isSelectButtonVisible: Boolean = true,
    val withoutDownPayment: Boolean = false,
    val trenchMortgage: Boolean = false
) : EstateObjectPreviewRies()


/**
 * Builds the card from a NewComplex. The caller supplies currency, whose digitValue sets both the
 * price resource and the divisor. withoutDownPayment, trenchMortgage and isSelectButtonVisible are
 * not passed here, so they keep their defaults of false, false and true.
 */
fun NewComplex.toPreviewUi(
    resourceManager: ResourceManager,
    currency: Currency,
    isSelectObject: Boolean = false,
    estateActiveType: EstateActiveType = EstateActiveType.Active,
    needShowFlats: Boolean = true,
    isShow: Boolean = false
): NewComplexPreviewUi {
    // If currencySymbol is null, the symbol falls back to an empty string, so every
    // get...FlatsView call gets a non-null symbol.
    val unitSymbol = currencySymbol ?: String.empty()
    // Each of the five views is built once and used twice: directly for the V2 field and through
    // roomsFormat for the Pair field. This way both forms of a category come from the same data.
    val flatsByRoomsPreviewUiStudio = getStudioFlatsView(unitSymbol)
    val flatsByRoomsPreviewUiOneRoom = getOneRoomFlatsView(unitSymbol)
    val flatsByRoomsPreviewUiTwoRooms = getTwoRoomsFlatsView(unitSymbol)
    val flatsByRoomsPreviewUiThreeRooms = getThreeRoomsFlatsView(unitSymbol)
    val flatsByRoomsPreviewUiFourRooms = getFourRoomsFlatsView(unitSymbol)
    val labelStudio = flatsByRoomsPreviewUiStudio.roomsFormat(resourceManager)
    val studio = labelStudio?.first?.toInt()
    val labelOneRoom = flatsByRoomsPreviewUiOneRoom.roomsFormat(resourceManager)
    val oneRoom = labelOneRoom?.first?.toInt()
    val labelTwoRooms = flatsByRoomsPreviewUiTwoRooms.roomsFormat(resourceManager)
    val twoRooms = labelTwoRooms?.first?.toInt()
    val labelThreeRooms = flatsByRoomsPreviewUiThreeRooms.roomsFormat(resourceManager)
    val threeRooms = labelThreeRooms?.first?.toInt()
    val labelFourRooms = flatsByRoomsPreviewUiFourRooms.roomsFormat(resourceManager)
    val fourRooms = labelFourRooms?.first?.toInt()
    // The price is an empty string when priceMin is null. A null isApartment maps to hasApartments
    // false, and a null cityId goes through orZero.
    return NewComplexPreviewUi(
        id = id,
        photos = getAllObjectPhotos(),
        address = getAddressWithoutName().fromHtml().toString(),
        price = priceMin?.let { minPrice -> resourceManager.getString(
            when (currency.digitValue) {
                // With digitValue 1f the divisor is 1, so priceMin 4_500_000 is formatted
                // unscaled, with the default locale's grouping from NumberFormat. Any digitValue
                // other than the three listed uses objects_price_in_thousand but still divides by
                // that digitValue.
                1f -> R.string.objects_min_price_range
                // The division keeps the fraction. For example, priceMin 4_500_000 with
                // digitValue 1000f gives 4500.
                1000f -> R.string.objects_min_price_in_thousand
                // For example, priceMin 4_500_000 with digitValue 1000000f gives 4.5.
                // digitValue is truncated to an Int divisor.
                1000000f -> R.string.objects_min_price_in_million
                else -> R.string.objects_price_in_thousand
            },
            NumberFormat.getInstance()
                .format(
                    (minPrice.toDouble() / currency.digitValue.toInt())
                ),
            currencySymbol ?: String.empty()
        ) } ?: String.empty(),
        name = name,
        description = getNewComplexDescription(resourceManager),
        metroStations = metroStations,
        needShowFlats = needShowFlats,
        isShow = isShow,
        isSelectObject = isSelectObject,
        isShowActions = !newComplexActionsCount.isNullOrZero(),
        isShowStartSaleLabel = isShowStartSaleLabel,
        cityId = cityId.orZero(),
        hasApartments = isApartment ?: false,
        estateActiveType = estateActiveType,
        studioFlats = flatsByRoomsPreviewUiStudio.roomsFormat(resourceManager),
        oneRoomFlats = flatsByRoomsPreviewUiOneRoom.roomsFormat(resourceManager),
        twoRoomsFlats = flatsByRoomsPreviewUiTwoRooms.roomsFormat(resourceManager),
        threeRoomsFlats = flatsByRoomsPreviewUiThreeRooms.roomsFormat(resourceManager),
        fourRoomsFlats = flatsByRoomsPreviewUiFourRooms.roomsFormat(resourceManager),
        studioFlatsV2 = flatsByRoomsPreviewUiStudio,
        oneRoomFlatsV2 = flatsByRoomsPreviewUiOneRoom,
        twoRoomsFlatsV2 = flatsByRoomsPreviewUiTwoRooms,
        threeRoomsFlatsV2 = flatsByRoomsPreviewUiThreeRooms,
        fourRoomsFlatsV2 = flatsByRoomsPreviewUiFourRooms
    )
}

/**
 * Builds the card from the NewComplexSpace model. Its price always uses objects_min_price_range
 * with minFlatPrice.value unscaled, because this mapper takes no currency or digitValue.
 * estateActiveType is not passed, so it stays EstateActiveType.Active.
 */
fun NewComplexSpace.toPreviewUi(
    resourceManager: ResourceManager,
    isSelectObject: Boolean = false,
    needShowFlats: Boolean = true,
    isShow: Boolean = false,
    isSelectButtonVisible: Boolean = true
): NewComplexPreviewUi {
    // unitSymbol goes to getFlatsPreviewUi unchanged, while the price text applies orEmpty to the
    // same symbol.
    val unitSymbol = minFlatPrice.currency.symbol
    // Each V2 field takes the first flatsByNumRooms entry with the matching numRooms, so
    // duplicates after the first are ignored, and entries with five or more rooms are not mapped.
    // For example, a list with numRooms 0 and 2 fills studioFlatsV2 and twoRoomsFlatsV2 and leaves
    // the other three null. Every metro station is wrapped in a new EstateMetroStation.
    return NewComplexPreviewUi(
        id = id,
        photos = getAllObjectPhotos(),
        address = getAddressWithoutName().fromHtml().toString(),
        price = resourceManager.getString(
            R.string.objects_min_price_range,
            NumberFormat.getInstance()
                .format(minFlatPrice.value),
            minFlatPrice.currency.symbol.orEmpty()
        ),
        name = name,
        description = getNewComplexDescription(resourceManager),
        metroStations = metroStations.map { EstateMetroStation(it) },
        needShowFlats = needShowFlats,
        isShow = isShow,
        isSelectObject = isSelectObject,
        isShowActions = !promotionsCount.isNullOrZero(),
        isShowStartSaleLabel = salesStart,
        cityId = cityId.orZero(),
        hasApartments = isApartment.orFalse(),
        studioFlats = null,
        oneRoomFlats = null,
        twoRoomsFlats = null,
        threeRoomsFlats = null,
        fourRoomsFlats = null,
        studioFlatsV2 = flatsByNumRooms.firstOrNull { it.numRooms == 0 }?.getFlatsPreviewUi(unitSymbol),
        oneRoomFlatsV2 = flatsByNumRooms.firstOrNull { it.numRooms == 1 }?.getFlatsPreviewUi(unitSymbol),
        twoRoomsFlatsV2 = flatsByNumRooms.firstOrNull { it.numRooms == 2 }?.getFlatsPreviewUi(unitSymbol),
        threeRoomsFlatsV2 = flatsByNumRooms.firstOrNull { it.numRooms == 3 }
            ?.getFlatsPreviewUi(unitSymbol),
        fourRoomsFlatsV2 = flatsByNumRooms.firstOrNull { it.numRooms == 4 }
            ?.getFlatsPreviewUi(unitSymbol),
        withoutDownPayment = withoutDownPayment,
        trenchMortgage = trenchMortgage,
        isSelectButtonVisible = isSelectButtonVisible
    )
}
