/*
 * Bundles the data for one estate object into a single immutable value: prices, photo and layout
 * URLs, a map point, status flags, address, characteristics, notes, the specialist, actions and
 * stories. Price, old price and the areas are held as text, while rating and market price
 * difference stay nullable numbers.
 */
package com.mirarel.data.estate

import com.core.models.data.estate.objectstories.ObjectStoriesUi
import com.core.models.mnemonics.estate.EstateClass
import com.core.models.mnemonics.estate.EstateStatus
import com.core.models.mnemonics.estate.EstateType
import com.core.models.mnemonics.estate.TenantAction
import com.core.models.space.data.objects.characteristics.shortchar.ObjectCharacteristicPair
import com.core.models.space.data.objects.ui.EstateCharacteristic
import com.quararo.map.view.YandexMapPoint
import com.mirarel.features.estate.EstateActionItem
import com.mirarel.featuresold.speciallist.SpecialistPreviewUi
import java.util.Date

/**
 * As a data class, its equals, hashCode, toString and copy are generated from every property, so
 * two instances with the same id but any other differing field compare unequal, and copy is how a
 * single value such as hideStories gets changed. Suspension appears twice, as text in suspendDate
 * and as a Date in suspensionDate, and a null objectStories differs from an empty list.
 */
data class EstateUi(
    val id: Long,
    val price: String,
    val priceValue: String?,
    val oldPrice: String,
    val dropPrice: String?,
    val photoUrls: List<String>,
    val layoutUrls: List<String>,
    val videoUrl: String?,
    val marker: YandexMapPoint?,
    val isMyObject: Boolean,
    val status: EstateStatus?,
    val isActive: Boolean,
    val isSold: Boolean,
    val address: String,
    val metro: String,
    val rating: Float?,
    val viewsCount: Int,
    val tags: String,
    val keysInOffice: String?,
    val mainParams: List<EstateCharacteristic>,
    val commonCharacteristics: List<EstateCharacteristic>,
    val characteristics: List<ObjectCharacteristicPair>,
    val description: String?,
    val realtorNote: String?,
    val selfNote: String?,
    val suspendDate: String?,
    val suspendReason: String?,
    val ticketId: Long?,
    val specialist: SpecialistPreviewUi?,
    val shareLink: String?,
    val classType: EstateClass?,
    val offerType: EstateType?,
    val dealType: TenantAction?,
    val marketPriceDifference: Float?,
    val liquidity: EstateLiquidityUi?,
    val area: String?,
    val houseArea: String?,
    val landArea: String?,
    val rosReestrMapLink: String?,
    val suspensionDate: Date?,
    val docsCharacteristics: List<ObjectCharacteristicPair>,
    val actions: List<EstateActionItem>,
    val objectStories: List<ObjectStoriesUi>?,
    val hideStories: Boolean,
    val showStoryLoadButton: Boolean
)
