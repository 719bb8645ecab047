/*
 * Carries one estate object as an immutable value: a numeric id, two optional classifications, all
 * descriptive attributes as strings, a nullable photo string and two boolean flags.
 */
package com.veltario.models.data.estate.objectcompare

import com.core.models.mnemonics.estate.EstateClass
import com.core.models.space.mnemonics.objects.ObjectClass

/**
 * Equality, hashing and copy cover every constructor property; only classType and objectClass have
 * defaults (null), so every other argument must be supplied.
 */
data class ObjectCompareUi (

    val id: Long,
    val classType: EstateClass? = null,
    val objectClass: ObjectClass? = null,
    val type: String,
    val status: String,
    val address: String,
    val yearConstruct: String,
    val floors: String,
    val area: String,
    val landSquare: String,
    val areaKitchen: String,
    val areaBalcony: String,
    val rooms: String,
    val balcony: String,
    val ceilingHeight: String,
    val photo: String?,
    val price: String,
    val line: String,
    val placement: String,
    val entranceCount: String,
    val hasRenter: String,
    val keep: String,
    val wall: String,
    val series: String,
    val newcomplexName: String,
    val hasHeating: String,
    val gas: String,
    val waterline: String,
    val sewerage: String,
    val distanceToCenter: String,
    val garageLength: String,
    val garageHeight: String,
    val garageWidth: String,
    val isLand: Boolean,
    val isCompare: Boolean,
)
