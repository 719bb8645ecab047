package com.veltario.objectsuiries.newcomplex

import com.core.models.data.estate.ObjectImage
import com.core.models.data.metro.EstateMetroStation
import com.core.models.data.newcomplex.FlatsByRoomsPreviewUi
import com.core.models.data.objects.`object`.ries.EstateObjectPreviewRies
import com.veltario.models.data.newcomplex.actionsdiscount.GeneralPlan
import com.veltario.objectsuiries.EstateActiveType

/**
 * As a data class, equals, hashCode and copy cover every constructor property, so toggling
 * isExpanded or isSelectObject through copy yields an unequal instance. The V2 room groups default
 * to null, while name, the Pair-based room groups, metroStations, isShowActions and
 * isShowStartSaleLabel have no defaults and must always be passed.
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
