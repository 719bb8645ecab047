/*
 * Domain model of a cottage village as a kind of EstateObject. It holds the name, cheapest price,
 * object count, optional land-area range, offered object types and photo strings. distanceToCenter
 * is private, so it is not readable from outside.
 */
package com.core.models.space.data.cottagevillage

import com.core.models.space.data.objects.`object`.EstateObject
import com.core.models.space.data.price.Price
import com.core.models.space.mnemonics.objects.ObjectType

data class CottageVillage(
    override val id: Long,
    val name: String,
    val minPrice: Price,
    val objectsCount: Long,
    val minAreaLand: Float?,
    val maxAreaLand: Float?,
    private val distanceToCenter: Long?,
    val objectTypes: List<ObjectType>,
    val directionName: String?,
    val photos: List<String>
) : EstateObject()
