package com.mirarel.features.newcomplex

import com.core.models.data.estate.ObjectImage
import com.core.models.data.estate.objectstories.ObjectStoriesUi
import com.core.models.data.metro.EstateMetroStation
import com.core.models.data.newcomplex.FlatsByRoomsPreviewUi
import com.core.models.data.newcomplex.NewComplex
import com.core.models.data.projectDeclaration.ProjectDeclaration
import com.core.stuffs.resources.ResourceManager
import com.core.stuffs.string.empty
import com.core.stuffs.string.fromHtml
import com.core.stuffs.numbers.orZero
import com.core.models.data.newcomplex.getAllObjectPhotos
import com.core.models.data.newcomplex.getAddress
import com.core.models.data.newcomplex.getStudioFlatsView
import com.core.models.data.newcomplex.getOneRoomFlatsView
import com.core.models.data.newcomplex.getTwoRoomsFlatsView
import com.core.models.data.newcomplex.getThreeRoomsFlatsView
import com.core.models.data.newcomplex.getFourRoomsFlatsView
import com.veltario.models.data.newcomplex.getAllObjectPhotos
import com.veltario.models.data.newcomplex.getAddress
import com.veltario.models.data.newcomplex.getFlatsPreviewUi
import com.veltario.coreandroid.recycler.simpleadapter.featurecard.FeatureCardElement
import com.veltario.glide.VeltarioImage
import com.veltario.uikit.interactivegp.provider.NewHouseLand
import com.mirarel.features.newcomplex.generalplan.GeneralPlanUi
import com.mirarel.features.newcomplex.generalplan.toUi

/**
 * Screen model built from either NewComplex source. The values in the body are computed once from
 * the constructor fields, and copy() recomputes them.
 */
@UiModel
data class NewComplexUi(
    val title: String,
    val currency: String?,
    val objectPhotos: List<ObjectImage>?,
    val address: String,
    val description: String?,
    val flatsStudio: FlatsByRoomsPreviewUi?,
    val flats1Room: FlatsByRoomsPreviewUi?,
    val flats2Rooms: FlatsByRoomsPreviewUi?,
    val flats3Rooms: FlatsByRoomsPreviewUi?,
    val flats4Rooms: FlatsByRoomsPreviewUi?,
    val builderName: String,
    val builderId: Long?,
    val cityId: Long,
    val site: String?,
    val metroStations: List<EstateMetroStation>,
    val flatsNumber: Int,
    val videos: List<String>,
    val promotions: Int?,
    val hasDocuments: Boolean,
    val mortgageAccreditation: Boolean,
    val newComplexFeatures: List<FeatureCardElement>?,
    val housesScheme: String?,
    val housesSchemeCoordinates: List<NewHouseLand>?,
    val hasChangeScheme: Boolean,
    val walkingDistanceMetro: Long?,
    val stories : List<ObjectStoriesUi>?,
    val isStoriesHidden: Boolean,
    val showStoryLoadButton: Boolean,
    val generalPlans: List<GeneralPlanUi> = listOf(),
) {
    /**
     * True when at least one room type from studio to four rooms has a preview.
     */
    val isLightProposalAvailable: Boolean =
        flatsStudio != null
                || flats1Room != null
                || flats2Rooms != null
                || flats3Rooms != null
                || flats4Rooms != null

    /**
     * Sums priceMin over the five room types, and a missing type adds 0. With no previews at all
     * the result is 0.
     */
    val priceMin =
        (flatsStudio?.priceMin ?: 0) +
                (flats1Room?.priceMin ?: 0) +
                (flats2Rooms?.priceMin ?: 0) +
                (flats3Rooms?.priceMin ?: 0) +
                (flats4Rooms?.priceMin ?: 0)
    /**
     * Same summing rule as priceMin, applied to priceMax.
     */
    val priceMax =
        (flatsStudio?.priceMax ?: 0) +
                (flats1Room?.priceMax ?: 0) +
                (flats2Rooms?.priceMax ?: 0) +
                (flats3Rooms?.priceMax ?: 0) +
                (flats4Rooms?.priceMax ?: 0)

    /**
     * Same summing rule over areaMin, in Double, so no previews gives 0.0.
     */
    val areaMin =
        (flatsStudio?.areaMin ?: 0.0) +
                (flats1Room?.areaMin ?: 0.0) +
                (flats2Rooms?.areaMin ?: 0.0) +
                (flats3Rooms?.areaMin ?: 0.0) +
                (flats4Rooms?.areaMin ?: 0.0)
    val areaMax =
        (flatsStudio?.areaMax ?: 0.0) +
                (flats1Room?.areaMax ?: 0.0) +
                (flats2Rooms?.areaMax ?: 0.0) +
                (flats3Rooms?.areaMax ?: 0.0) +
                (flats4Rooms?.areaMax ?: 0.0)

    /**
     * Both a null list and an empty list count as no coordinates.
     */
    val hasSchemeCoordinates: Boolean =
        housesSchemeCoordinates?.isNotEmpty() ?: false

    /**
     * Either coordinates or a non-empty scheme string is enough to offer the scheme.
     */
    val isSchemeAvailable: Boolean =
        hasSchemeCoordinates || !housesScheme.isNullOrEmpty()
}

/**
 * Throws NewComplexWithoutCityException when cityId is null. A missing currency symbol becomes an
 * empty string for the label and for every room preview. This source never sets
 * walkingDistanceMetro, hasChangeScheme or generalPlans.
 */
fun NewComplex.toUi(projectDeclarations: List<ProjectDeclaration>) = NewComplexUi(
    title = name?.fromHtml().toString(),
    currency = currencySymbol ?: String.empty(),
    description = description,
    objectPhotos = getAllObjectPhotos(),
    address = getAddress().fromHtml().toString(),
    flatsStudio = getStudioFlatsView(currencySymbol ?: String.empty()),
    flats1Room = getOneRoomFlatsView(currencySymbol ?: String.empty()),
    flats2Rooms = getTwoRoomsFlatsView(currencySymbol ?: String.empty()),
    flats3Rooms = getThreeRoomsFlatsView(currencySymbol ?: String.empty()),
    flats4Rooms = getFourRoomsFlatsView(currencySymbol ?: String.empty()),
    builderName = builder,
    builderId = builderId,
    cityId = cityId ?: throw NewComplexWithoutCityException,
    site = link,
    metroStations = metroStations,
    flatsNumber = studioFlatsCount.orZero() +
            oneRoomFlatsCount.orZero() +
            twoRoomsFlatsCount.orZero() +
            threeRoomsFlatsCount.orZero() +
            fourRoomsFlatsCount.orZero(),
    // the district video is only added when it is not blank
    videos = (videoUrls + videoDistrict?.takeIf { it.isNotBlank() }).filterNotNull(),
    promotions = newComplexActionsCount,
    hasDocuments = projectDeclarations.isNotEmpty(),
    mortgageAccreditation = isEscrow ?: false,
    newComplexFeatures = characteristics?.mapIndexed { index, characteristic ->
        FeatureCardElement(
            index,
            characteristic.imageUrl?.forSize(VeltarioImage.Size.W640H480),
            characteristic.characteristic
        )
    },
    housesScheme = scheme,
    housesSchemeCoordinates = schemeCoord?.map {
        // One land per scheme coordinate, keyed by its id and centre point and sharing the
        // complex's cityId and scheme. A null schemeCoord gives an empty list, so
        // hasSchemeCoordinates is false.
        NewHouseLand(
            it.id,
            null,
            1,
            cityId = cityId,
            scheme = scheme,
            coordinates = it.centerPoint
        )
    } ?: listOf(),
    walkingDistanceMetro = null,
    stories = objectStories?.map { objectStory -> objectStory.toUi() },
    isStoriesHidden = hideStories,
    showStoryLoadButton = showStoryLoadButton,
    hasChangeScheme = false,
    generalPlans = listOf()
)

/**
 * Room previews are picked by numRooms 0 to 4, and only the first group per count is used. Groups
 * with other counts are not shown. Features, scheme and stories are always empty here, and cityId
 * must be present.
 */
fun com.core.models.space.data.newcomplex.NewComplex.toUi(
    resourceManager : ResourceManager
) : NewComplexUi {
    // The symbol of the minimum flat price is used as the currency for every room preview.
    val currency = minFlatPrice.currency.symbol
    // The change scheme is offered when any room group is marked as apartments.
    return NewComplexUi(
        title = name?.fromHtml().toString(),
        currency = currency,
        objectPhotos = getAllObjectPhotos(),
        address = getAddress().fromHtml().toString(),
        description = description,
        flatsStudio = flatsByNumRooms.firstOrNull { it.numRooms == 0 }?.getFlatsPreviewUi(currency),
        flats1Room = flatsByNumRooms.firstOrNull { it.numRooms == 1 }?.getFlatsPreviewUi(currency),
        flats2Rooms = flatsByNumRooms.firstOrNull { it.numRooms == 2 }?.getFlatsPreviewUi(currency),
        flats3Rooms = flatsByNumRooms.firstOrNull { it.numRooms == 3 }?.getFlatsPreviewUi(currency),
        flats4Rooms = flatsByNumRooms.firstOrNull { it.numRooms == 4 }?.getFlatsPreviewUi(currency),
        builderName = developer.toString(),
        builderId = developerId,
        cityId = cityId ?: throw NewComplexWithoutCityException,
        site = siteLink,
        metroStations = metroStations.map { station -> EstateMetroStation(name = station) },
        flatsNumber = flatsCount,
        videos = videoUrls,
        promotions = promotionsCount,
        hasDocuments = projectDeclarationLinks.isNotEmpty(),
        mortgageAccreditation = escrowAccount,
        newComplexFeatures = null,
        housesScheme = null,
        housesSchemeCoordinates = listOf(),
        stories = listOf(),
        isStoriesHidden = false,
        showStoryLoadButton = false,
        hasChangeScheme = flatsByNumRooms.any { it.isApartments },
        walkingDistanceMetro = walkingDistanceToMetro,
        generalPlans = generalPlans.map { generalPlan -> generalPlan.toUi(resourceManager) },
    )
}
