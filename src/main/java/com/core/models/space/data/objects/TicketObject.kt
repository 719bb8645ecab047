/*
 * Holds one ticket's real-estate object as an EstateObject and turns it into an ObjectEntity for
 * storage. toDb passes most properties in order, splitting each price into its value and currency
 * id and reducing every photo and layout image through forSize(NONE); showOnSitePhotosIds,
 * characteristics and estateDescription are not passed. equals and hashCode are written out by
 * hand over all twenty-eight constructor properties, private ones included, and both must list the
 * same properties.
 */
package com.core.models.space.data.objects

import com.core.models.space.data.address.Address
import com.core.models.space.data.objects.characteristics.ObjectCharacteristics
import com.core.models.space.data.objects.`object`.EstateObject
import com.core.models.space.data.objects.`object`.FullObjectResponsible
import com.core.models.space.data.price.Price
import com.core.models.space.mnemonics.objects.ObjectType
import com.core.models.space.mnemonics.ticket.TicketStatus
import com.core.models.space.mnemonics.ticket.TicketType
import com.veltario.glide.VeltarioImage

/**
 * officeId, urgentSale and characteristics are private, so outside code reaches them only through
 * toDb and through equality; the properties with defaults may be left out when constructing.
 */
data class TicketObject(
    override val id: Long, // ID обьекта
    val status: TicketStatus, // Mnemonics (Статус обьекта)
    val ticketType: TicketType, // Mnemonics (Тип заказа)
    private val officeId: Long? = null,
    val type: ObjectType,
    val price: Price,
    val oldPrice: Price?,
    val showOnSitePhotosIds: List<Long>? = null,
    val photos: List<VeltarioImage>,
    val layouts: List<VeltarioImage>,
    val address: Address?,
    val square: Float?,
    val landSquare: Float?,
    val houseSquare: Float?,
    val floorNumber: Int?,
    val floorsCount: Int?,
    val objectId: Long?,
    val width: Float?,
    val height: Float?,
    val length: Float?,
    val roomsCount: Int?,
    val isStudio: Boolean,
    val hasSitePhotosOrReadyLayouts: Boolean = false,
    private val urgentSale: Boolean,
    private val characteristics: ObjectCharacteristics?,
    val responsible: FullObjectResponsible?, // Ответственный
    val objectDescription: String?,
    val estateDescription: String? = null
): EstateObject() {

    /**
     * Arguments are positional, so their order must match the ObjectEntity constructor exactly;
     * swapping two neighbours of the same type, such as width and height, would still compile and
     * store wrong values. A null oldPrice gives null for both its value and its currency id.
     */
    fun toDb(): ObjectEntity = ObjectEntity(
        id,
        type.id,
        ticketType.id,
        status.id,
        officeId,
        price.value,
        price.currency.id,
        oldPrice?.value,
        oldPrice?.currency?.id,
        photos.map { it.forSize(VeltarioImage.Size.NONE) },
        layouts.map { it.forSize(VeltarioImage.Size.NONE) },
        square,
        landSquare,
        houseSquare,
        floorNumber,
        floorsCount,
        objectId,
        width,
        height,
        length,
        roomsCount,
        isStudio,
        hasSitePhotosOrReadyLayouts,
        urgentSale,
        address,
        responsible,
        objectDescription
    )

    /**
     * Reference identity returns true at once, and anything that is not a TicketObject is unequal.
     * Every property is then compared in declaration order, and the first difference returns
     * false. A property added here must also be folded into hashCode so that equal objects keep
     * equal hashes.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TicketObject) return false

        if (id != other.id) return false
        if (status != other.status) return false
        if (ticketType != other.ticketType) return false
        if (officeId != other.officeId) return false
        if (type != other.type) return false
        if (price != other.price) return false
        if (oldPrice != other.oldPrice) return false
        if (showOnSitePhotosIds != other.showOnSitePhotosIds) return false
        if (photos != other.photos) return false
        if (layouts != other.layouts) return false
        if (address != other.address) return false
        if (square != other.square) return false
        if (landSquare != other.landSquare) return false
        if (houseSquare != other.houseSquare) return false
        if (floorNumber != other.floorNumber) return false
        if (floorsCount != other.floorsCount) return false
        if (objectId != other.objectId) return false
        if (width != other.width) return false
        if (height != other.height) return false
        if (length != other.length) return false
        if (roomsCount != other.roomsCount) return false
        if (isStudio != other.isStudio) return false
        if (hasSitePhotosOrReadyLayouts != other.hasSitePhotosOrReadyLayouts) return false
        if (urgentSale != other.urgentSale) return false
        if (characteristics != other.characteristics) return false
        if (responsible != other.responsible) return false
        if (objectDescription != other.objectDescription) return false
        if (estateDescription != other.estateDescription) return false

        return true
    }

    /**
     * Folds the properties in the same order as equals, each step computing result = 31 * result +
     * h. A null contributes 0, an Int field contributes its own value, and a Boolean contributes 1
     * or 0; for example, a studio adds 1 before the next multiplication.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + status.hashCode()
        result = 31 * result + ticketType.hashCode()
        result = 31 * result + (officeId?.hashCode() ?: 0)
        result = 31 * result + type.hashCode()
        result = 31 * result + price.hashCode()
        result = 31 * result + (oldPrice?.hashCode() ?: 0)
        result = 31 * result + (showOnSitePhotosIds?.hashCode() ?: 0)
        result = 31 * result + photos.hashCode()
        result = 31 * result + layouts.hashCode()
        result = 31 * result + (address?.hashCode() ?: 0)
        result = 31 * result + (square?.hashCode() ?: 0)
        result = 31 * result + (landSquare?.hashCode() ?: 0)
        result = 31 * result + (houseSquare?.hashCode() ?: 0)
        // An Int's hash equals its value, so floorNumber 5 adds 5 here, while a null floor adds 0,
        // the same as floor 0.
        result = 31 * result + (floorNumber ?: 0)
        result = 31 * result + (floorsCount ?: 0)
        result = 31 * result + (objectId?.hashCode() ?: 0)
        result = 31 * result + (width?.hashCode() ?: 0)
        result = 31 * result + (height?.hashCode() ?: 0)
        result = 31 * result + (length?.hashCode() ?: 0)
        result = 31 * result + (roomsCount ?: 0)
        result = 31 * result + (if (isStudio) 1 else 0)
        result = 31 * result + (if (hasSitePhotosOrReadyLayouts) 1 else 0)
        result = 31 * result + (if (urgentSale) 1 else 0)
        result = 31 * result + (characteristics?.hashCode() ?: 0)
        result = 31 * result + (responsible?.hashCode() ?: 0)
        result = 31 * result + (objectDescription?.hashCode() ?: 0)
        result = 31 * result + (estateDescription?.hashCode() ?: 0)
        return result
    }
}
