/*
 * Holds one object's nullable ticket ids, photo URL, address, class, type, room count and areas,
 * plus a non-null studio flag.
 */
package com.veltario.models.data.shows.objectshow

import com.core.models.space.data.address.Address
import com.core.models.space.mnemonics.objects.ObjectClass
import com.core.models.space.mnemonics.objects.ObjectType

data class ObjectCharacteristics(
	val ticketId: Long?,
	val ticketTypeId: Long?,
	val ticketStatusId: Long?,
	val objectPhotoUrl: String?,
	val fullObjectAddress: Address?,
	val objectClass: ObjectClass?,
	val objectType: ObjectType?,
	val numRooms: Int?,
	val square: Float?,
	val landSquare: Float?,
	val isStudio: Boolean
)
