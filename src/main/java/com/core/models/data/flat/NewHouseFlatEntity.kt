package com.core.models.data.flat

import com.core.models.data.specialist.SpecialistEntity
import com.core.models.mnemonics.estate.EstateStatus
import com.veltario.glide.VeltarioImage
import io.objectbox.BoxStore
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.relation.ToOne
import java.util.Date

/**
 * Every constructor parameter has a default, so Kotlin emits a no-argument constructor that
 * ObjectBox can use when it reads rows. An id of 0 marks an object not yet stored, and ObjectBox
 * assigns the real id on put.
 */
@Entity
data class NewHouseFlatEntity(
    @Id var id: Long = 0,
    val newHouseId: String = "",
    val entranceNumber: Int = 0,
    val floor: Int = 0,
    var floors: Int = 0,
    val numberOnFloor: Int = 0,
    val price: Long = 0L,
    val status: String? = null,
    val hasDiscount: Boolean = false,
    val priceDiscount: Long = 0L,

    val rooms: String = "",
    val square: Float? = null,
    val isStudio: Boolean = false,
    val commission: String? = null,
    val isPercentCommission: Boolean? = null,
    val pricePerSquareMeter: Long = 0,

    val soldDate: Date? = null,
    val soldPrice: Long? = null,
    val layout: String? = "",
    val shareHolder: Boolean = false,
    val fromContractor: Boolean = false,
    val ceilingHeight: String? = "",
    val decoration: String? = "",
    val window: String? = "",
    val isWanted: Boolean = false,
    val link: String? = "",
    var isSelected: Boolean = false,
    val isNarrow: Boolean = false,
    val isFavorite: Boolean = false,
    val isCompared: Boolean = false,
    val newcomplexName: String = "",
    val address: String = "",
    val currencySymbol: String = "",
    val cityId: String? = "",
    val sectionName: String? = "",
    val virtualLayoutUrl: String? = "",
    val newcomplexId: Long? = 0L,
    val newHouseName: String? = null,
    val flatLink: String? = "",
    val metroStationId: Long? = null,
    val timeToMetro: Int? = null,
    val flatNumber: String? = null,
    var isSelectedForCollections: Boolean = false,
    val floorPlanUrl: String? = null,
    val isActive: Boolean = true,
    val linkViewFromWindows: String? = null,
    val useInRies: Boolean = false,
    val showOnSite: Boolean = false,
    val isApartments: Boolean = false
) {
    // Store reference that ObjectBox sets on attached entities so the specialist relation can
    // resolve its target. Being transient, it is never written as a column.
    @JvmField
    @Transient
    var __boxStore: BoxStore? = null


    // Keeps the specialist's id as the stored link and fetches the target object from the
    // specialist box when it is read. NewHouseFlatEntity_.specialist is the generated relation
    // metadata that ties this field to that box.
    @JvmField
    var specialist: ToOne<SpecialistEntity> = ToOne(this, NewHouseFlatEntity_.specialist)

    // Builds the domain model, mapping fields one-to-one. A specialist relation with no target
    // gives a null specialist. A null floorPlanUrl gives no floorPlan, but an empty string is
    // still passed to VeltarioImage.createFrom. Nullable strings that default to "" reach the domain
    // model as "", not null.
    fun toDomain(): NewHouseFlat {
        // The specialist is read through the relation on each call. All other values, including
        // the mutable floors and isSelected, are copied as they stand in this entity at that
        // moment.
        return NewHouseFlat(
            id = id,
            newHouseId = newHouseId,
            entranceNumber = entranceNumber,
            floor = floor,
            floors = floors,
            numberOnFloor = numberOnFloor,
            price = price,
            // Unknown or missing status falls back to ACTIVE
            status = status?.let { EstateStatus[it] } ?: EstateStatus.ACTIVE,
            hasDiscount = hasDiscount,
            priceDiscount = priceDiscount,
            rooms = rooms,
            square = square,
            isStudio = isStudio,
            commission = commission,
            isPercentCommission = isPercentCommission,
            pricePerSquareMeter = pricePerSquareMeter,
            soldDate = soldDate,
            soldPrice = soldPrice,
            layout = layout,
            shareHolder = shareHolder,
            fromContractor = fromContractor,
            ceilingHeight = ceilingHeight,
            decoration = decoration,
            window = window,
            isWanted = isWanted,
            link = link,
            isSelected = isSelected,
            isNarrow = isNarrow,
            isFavorite = isFavorite,
            isCompared = isCompared,
            newcomplexName = newcomplexName,
            address = address,
            currencySymbol = currencySymbol,
            cityId = cityId,
            sectionName = sectionName,
            virtualLayoutUrl = virtualLayoutUrl,
            newcomplexId = newcomplexId,
            newHouseName = newHouseName,
            flatLink = flatLink,
            metroStationId = metroStationId,
            timeToMetro = timeToMetro,
            specialist = specialist.target?.toDomain(),
            flatNumber = flatNumber,
            isActive = isActive,
            floorPlan = floorPlanUrl?.let { VeltarioImage.createFrom(it) },
            linkViewFromWindows = linkViewFromWindows,
            useInRies = useInRies,
            showOnSite = showOnSite,
            isApartments = isApartments
        )
    }
}
