/*
 * Holds the display state of one new complex and builds it from two different source models. Each
 * mapper fills the NewComplexUi constructor, and the class then derives its flags and minimums
 * from those fields when it is constructed, so none of the derived values can be passed in. The
 * first mapper reads the core model plus a list of project declarations. The second reads the
 * space model plus a ResourceManager, which is used only to convert general plans. Both mappers
 * stop with NewComplexWithoutCityException when the source has no city id.
 */
package com.mirarel.features.newcomplex

import com.core.models.data.estate.ObjectImage
import com.core.models.data.estate.objectstories.ObjectStoriesUi
import com.core.models.data.metro.EstateMetroStation
import com.core.models.data.newcomplex.FlatsByRoomsPreviewUi
import com.veltario.coreandroid.recycler.simpleadapter.featurecard.FeatureCardElement
import com.veltario.objectsui.newcomplex.BaseNewComplexUi
import com.veltario.uikit.interactivegp.provider.NewHouseLand
import com.mirarel.features.newcomplex.generalplan.GeneralPlanUi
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
import com.veltario.glide.VeltarioImage
import com.mirarel.features.newcomplex.generalplan.toUi

/**
 * As a data class, equality and copy cover only the constructor fields. The derived vals below are
 * recomputed from the copied fields whenever copy builds a new instance.
 */
data class NewComplexUi(
    override val name: String,
    val currencySymbol: String?,
    override val photosUrls: List<ObjectImage>,
    override val address: String,
    override val description: String?,
    override val studioFlats: FlatsByRoomsPreviewUi?,
    override val oneRoomFlats: FlatsByRoomsPreviewUi?,
    override val twoRoomsFlats: FlatsByRoomsPreviewUi?,
    override val threeRoomsFlats: FlatsByRoomsPreviewUi?,
    override val fourRoomsFlats: FlatsByRoomsPreviewUi?,
    override val builder: String?,
    override val builderId: Long?,
    override val cityId: Long,
    override val shareLink: String,
    val metroStations: List<EstateMetroStation>?,
    override val totalCount: Int,
    override val videoUrls: List<String>,
    override val newComplexActionsCount: Int?,
    override val isShowProjectDeclaration: Boolean,
    val isEscrow: Boolean,
    override val newComplexCharacteristics: List<FeatureCardElement>,
    val scheme: String?,
    val markers: List<NewHouseLand>,
    override val isApartments: Boolean,
    val walkingDistanceToMetro: Long?,
    val objectStories: List<ObjectStoriesUi>?,
    val hideStories: Boolean,
    val showStoryLoadButton: Boolean,
    val generalPlans: List<GeneralPlanUi>
) : BaseNewComplexUi() {
    /**
     * True once any of the five room previews is present. With only twoRoomsFlats set it is true.
     * With all five null it is false, which is also the case where priceMin and areaMin fall back
     * to 0.
     */
    val isLightProposalAvailable: Boolean =
        studioFlats != null
                || oneRoomFlats != null
                || twoRoomsFlats != null
                || threeRoomsFlats != null
                || fourRoomsFlats != null

    /**
     * The lowest of the room types' minimum prices (minPrice); a missing type is skipped. With no
     * previews at all the result is 0.
     */
    val priceMin =
        listOfNotNull(
            studioFlats?.minPrice,
            oneRoomFlats?.minPrice,
            twoRoomsFlats?.minPrice,
            threeRoomsFlats?.minPrice,
            fourRoomsFlats?.minPrice
        ).minOrNull() ?: 0f

    /**
     * Same rule over the minimum areas (minSquare), so no previews gives 0.
     */
    val areaMin =
        listOfNotNull(
            studioFlats?.minSquare,
            oneRoomFlats?.minSquare,
            twoRoomsFlats?.minSquare,
            threeRoomsFlats?.minSquare,
            fourRoomsFlats?.minSquare
        ).minOrNull() ?: 0f

    /**
     * True only when at least one marker was mapped from scheme coordinates. The second mapper
     * always passes an empty list, so this is false for that source.
     */
    val hasSchemeCoordinates: Boolean =
        markers?.isNotEmpty() ?: false

    /**
     * Either a marker or a non-empty scheme string makes the scheme available. A scheme of "" with
     * no markers gives false, and a null scheme with one marker gives true. The second mapper sets
     * scheme to null and markers to an empty list, so for that source this is always false.
     */
    val isSchemeAvailable: Boolean =
        hasSchemeCoordinates || !scheme.isNullOrEmpty()
}

/**
 * Throws NewComplexWithoutCityException when cityId is null. A missing currency symbol becomes an
 * empty string for the label and for every room preview. This source never sets
 * walkingDistanceToMetro, isApartments or generalPlans.
 */
fun NewComplex.toUi(projectDeclarations: List<ProjectDeclaration>) = NewComplexUi(
    name = name?.fromHtml().toString(),
    currencySymbol = currencySymbol ?: String.empty(),
    description = description,
    photosUrls = getAllObjectPhotos(),
    address = getAddress().fromHtml().toString(),
    studioFlats = getStudioFlatsView(currencySymbol ?: String.empty()),
    oneRoomFlats = getOneRoomFlatsView(currencySymbol ?: String.empty()),
    twoRoomsFlats = getTwoRoomsFlatsView(currencySymbol ?: String.empty()),
    threeRoomsFlats = getThreeRoomsFlatsView(currencySymbol ?: String.empty()),
    fourRoomsFlats = getFourRoomsFlatsView(currencySymbol ?: String.empty()),
    builder = builder,
    builderId = builderId,
    cityId = cityId ?: throw NewComplexWithoutCityException,
    shareLink = link.orEmpty(),
    metroStations = metroStations,
    totalCount = studioFlatsCount.orZero() +
            oneRoomFlatsCount.orZero() +
            twoRoomsFlatsCount.orZero() +
            threeRoomsFlatsCount.orZero() +
            fourRoomsFlatsCount.orZero(),
    // the district video is only added when it is not blank
    videoUrls = (videoUrls + videoDistrict?.takeIf { it.isNotBlank() }).filterNotNull(),
    newComplexActionsCount = newComplexActionsCount,
    isShowProjectDeclaration = projectDeclarations.isNotEmpty(),
    isEscrow = isEscrow ?: false,
    newComplexCharacteristics = characteristics?.mapIndexed { index, characteristic ->
        FeatureCardElement(
            index,
            characteristic.imageUrl?.forSize(VeltarioImage.Size.W640H480),
            characteristic.characteristic
        )
    }.orEmpty(),
    scheme = scheme,
    markers = schemeCoord?.map {
        // Each scheme coordinate becomes one marker that keeps its id and centre point. Here
        // cityId and scheme resolve to the complex's own properties, not to the coordinate, so
        // every marker carries the same scheme. A null schemeCoord yields an empty marker list.
        NewHouseLand(
            it.id,
            null,
            1,
            cityId = cityId,
            scheme = scheme,
            centerPoint = it.centerPoint
        )
    } ?: listOf(),
    walkingDistanceToMetro = null,
    objectStories = objectStories?.map { objectStory -> objectStory.toUi() },
    hideStories = hideStories,
    showStoryLoadButton = showStoryLoadButton,
    isApartments = false,
    generalPlans = listOf()
)

/**
 * Builds the same UI model from the space variant of NewComplex. Room previews are picked by
 * numRooms 0 to 4, taking the first group with that count. A group with numRooms 5 is therefore
 * not shown, and for a duplicated count only the first entry is kept. Unlike the other mapper,
 * totalCount is taken as given from flatsCount rather than summed per room type.
 */
fun com.core.models.space.data.newcomplex.NewComplex.toUi(
    resourceManager : ResourceManager
) : NewComplexUi {
    // One symbol, taken from the minimum flat price, labels the model and every room preview.
    val currency = minFlatPrice.currency.symbol
    // Fields this source does not provide are fixed. Characteristics, scheme, markers and stories
    // are empty and both story flags are false, so isSchemeAvailable is false here. isApartments
    // is true as soon as any room group is flagged as apartments.
    return NewComplexUi(
        name = name?.fromHtml().toString(),
        currencySymbol = currency,
        photosUrls = getAllObjectPhotos(),
        address = getAddress().fromHtml().toString(),
        description = description,
        studioFlats = flatsByNumRooms.firstOrNull { it.numRooms == 0 }?.getFlatsPreviewUi(currency),
        oneRoomFlats = flatsByNumRooms.firstOrNull { it.numRooms == 1 }?.getFlatsPreviewUi(currency),
        twoRoomsFlats = flatsByNumRooms.firstOrNull { it.numRooms == 2 }?.getFlatsPreviewUi(currency),
        threeRoomsFlats = flatsByNumRooms.firstOrNull { it.numRooms == 3 }?.getFlatsPreviewUi(currency),
        fourRoomsFlats = flatsByNumRooms.firstOrNull { it.numRooms == 4 }?.getFlatsPreviewUi(currency),
        builder = developer.toString(),
        builderId = developerId,
        cityId = cityId ?: throw NewComplexWithoutCityException,
        shareLink = siteLink.orEmpty(),
        metroStations = metroStations.map { station -> EstateMetroStation(name = station) },
        totalCount = flatsCount,
        videoUrls = videoUrls,
        newComplexActionsCount = promotionsCount,
        isShowProjectDeclaration = projectDeclarationLinks.isNotEmpty(),
        isEscrow = escrowAccount,
        newComplexCharacteristics = emptyList(),
        scheme = null,
        markers = listOf(),
        objectStories = listOf(),
        hideStories = false,
        showStoryLoadButton = false,
        isApartments = flatsByNumRooms.any { it.isApartments },
        walkingDistanceToMetro = walkingDistanceToMetro,
        generalPlans = generalPlans.map { generalPlan -> generalPlan.toUi(resourceManager) },
    )
}
