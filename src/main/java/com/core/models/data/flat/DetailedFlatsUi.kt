/*
 * Holds the details of one flat as values ready for display: prices, areas and floors arrive as
 * strings, and the sale date as a Date, not as numbers to compute with. As a data class it gets
 * equality and copy(), so changing a flag such as isFavorite produces a new instance.
 */
package com.core.models.data.flat

import com.core.models.data.metro.EstateMetroStation
import com.core.models.data.specialist.SpecialistPreviewUi
import com.core.models.mnemonics.estate.EstateStatus
import com.veltario.glide.VeltarioImage
import java.util.Date

/**
 * Every parameter has a default, so a caller can build an instance from only the values it knows.
 * The two Long ids default to -1L rather than null, status defaults to EstateStatus.ACTIVE and
 * isActive to true, and isSelected is nullable but defaults to false. urlPicture and floorPlan
 * feed getLayoutUrls.
 */
data class DetailedFlatsUi(
    val flatId: Long = -1L,
    val captionItem: String? = null,
    val price: String? = null,
    val status: EstateStatus = EstateStatus.ACTIVE,
    val statusLabel: String? = null,
    val oldPrice: String? = null,
    val rooms: Int? = null,
    val floor: String? = null,
    val floors: String? = null,
    val square: String? = null,
    val ceilingHeight: String? = null,
    val urlPicture: String? = null,
    val pricePerSquareMeter: String? = null,
    val soldDate: Date? = null,
    val soldPricePerSquareMeter: String? = null,
    val objectId: Long = -1L,
    val decoration: String? = null,
    val windows: String? = null,
    val link: String? = null,
    val isFavorite: Boolean? = null,
    val isCompared: Boolean? = null,
    val newcomplexName: String? = null,
    val newcomplexId: Long? = null,
    val address: String? = null,
    val cityId: String? = null,
    val fromShareholder: Boolean = false,
    val fromContractor: Boolean = false,
    val specialist: SpecialistPreviewUi? = null,
    val virtualLayoutUrl: String? = null,
    val isActive: Boolean = true,
    val commission: String? = null,
    val metroStations: List<EstateMetroStation>? = null,
    val flatNumber: String? = null,
    val isSelected: Boolean? = false,
    val floorPlan: VeltarioImage? = null,
    val newHouseName: String? = null,
    val entrance: Int? = null,
    val deadline: String? = null,
    val wall: String? = null,
    val flatLink: String? = null,
    val linkViewFromWindows: String? = null,
    val isStudio: Boolean = false,
    val isBuilder: Boolean = false,
    val isBookingRiesAvailable: Boolean = false,
    val isBookingClientAvailable: Boolean = false,
    val isApartment: Boolean = false
)
