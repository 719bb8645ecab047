package com.mirarel.features.newcomplex

import com.core.models.data.estate.ObjectImage
import com.core.models.data.estate.objectstories.ObjectStoriesUi
import com.core.models.data.metro.EstateMetroStation
import com.core.models.data.newcomplex.FlatsByRoomsPreviewUi
import com.veltario.coreandroid.recycler.simpleadapter.featurecard.FeatureCardElement
import com.veltario.objectsui.newcomplex.BaseNewComplexUi
import com.veltario.uikit.interactivegp.provider.NewHouseLand
import com.mirarel.features.newcomplex.generalplan.GeneralPlanUi

/**
 * Every property BaseNewComplexUi declares is overridden here. The last five exist only on this
 * type, so code holding a BaseNewComplexUi can't reach walking distance, story state or general
 * plans. As a data class, equals, hashCode and copy cover every constructor property, the lists
 * included, so a changed generalPlans list makes two values unequal.
 */
data class NewComplexUi(
    override val name: String?,
    override val currencySymbol: String?,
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
    override val shareLink: String?,
    override val metroStations: List<EstateMetroStation>?,
    override val totalCount: Int,
    override val videoUrls: List<String>,
    override val newComplexActionsCount: Int?,
    override val isShowProjectDeclaration: Boolean,
    override val isEscrow: Boolean,
    override val newComplexCharacteristics: List<FeatureCardElement>?,
    override val scheme: String?,
    override val markers: List<NewHouseLand>,
    override val isApartments: Boolean,
    val walkingDistanceToMetro: Long?,
    val objectStories: List<ObjectStoriesUi>?,
    val hideStories: Boolean,
    val showStoryLoadButton: Boolean,
    val generalPlans: List<GeneralPlanUi>
) : BaseNewComplexUi()
