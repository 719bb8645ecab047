package com.core.models.space.data.objects

import com.core.models.data.currency.CommonCurrency
import com.core.models.data.currency.getByCurrencyId
import com.core.models.space.data.address.Address
import com.core.models.space.data.objects.`object`.FullObjectResponsible
import com.core.models.space.data.price.Price
import com.core.models.space.mnemonics.objects.ObjectType
import com.core.models.space.mnemonics.ticket.TicketStatus
import com.core.models.space.mnemonics.ticket.TicketType
import com.veltario.glide.VeltarioImage
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
class ObjectEntity(
    @Id(assignable = true) var id: Long = 0L,
    val typeId: Long,
    val ticketTypeId: Long,
    val statusId: Long,
    val officeId: Long?,
    val price: Long,
    val priceCurrencyId: Long,
    val oldPrice: Long? = null,
    val oldPriceCurrencyId: Long? = null,
    val photos: List<String> = emptyList(),
    val layouts: List<String> = emptyList(),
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
    val isStudio: Boolean = false,
    val hasSitePhotosOrReadyLayouts: Boolean = false,
    val urgentSale: Boolean = false,
    val address: Address?,

    val responsible: FullObjectResponsible? = null,
    val objectDescription: String? = null

    ) {

    /**
     * The caller supplies the currency list used for both price lookups, so conversion depends on
     * that list holding the stored currency ids.
     */
    fun toDomain(currencies: List<CommonCurrency>): TicketObject =
        TicketObject(
            id = id,
            status = TicketStatus.get(statusId),
            ticketType = TicketType.get(ticketTypeId),
            officeId = officeId,
            type = ObjectType.get(typeId),
            price = Price(
                price,
                currencies.getByCurrencyId(priceCurrencyId)
            ),
            oldPrice = oldPrice?.let {
                // This is built only when oldPrice is non-null, and oldPriceCurrencyId is passed
                // on even if it is null.
                Price(
                    it,
                    currencies.getByCurrencyId(oldPriceCurrencyId)
                )
            },
            photos = photos.map { VeltarioImage.createFrom(it) },
            layouts = layouts.map { VeltarioImage.createFrom(it) },
            address = address,
            square = square,
            landSquare = landSquare,
            houseSquare = houseSquare,
            floorNumber = floorNumber,
            floorsCount = floorsCount,
            objectId = objectId,
            width = width,
            height = height,
            length = length,
            roomsCount = roomsCount,
            isStudio = isStudio,
            hasSitePhotosOrReadyLayouts = hasSitePhotosOrReadyLayouts,
            urgentSale = urgentSale,
            characteristics = null,
            responsible = responsible,
            objectDescription = objectDescription
        )
}
