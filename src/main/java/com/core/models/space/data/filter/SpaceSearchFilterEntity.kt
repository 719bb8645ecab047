/*
 * Stores a search filter for spaces as one ObjectBox entity, holding its criteria together:
 * address and city, class, types and action, rooms, numeric ranges such as price, square and
 * floors, lists of ids for utilities and features, yes/no flags for extras, a map polygon, and
 * objects-near-me settings. The class holds only data, with no logic of its own.
 */
package com.core.models.space.data.filter

import com.core.models.data.coordinates.LatLng
import com.core.models.data.filter.Range
import com.core.models.data.objectsnearwithme.ObjectsNearWithMe
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

/**
 * The id is a var so that ObjectBox can write back the id it assigns when an object with id 0 is
 * put. Every criterion is nullable, and only electricity has a default, an empty list, so callers
 * must pass all other fields.
 */
@Entity
data class SpaceSearchFilterEntity(
    @Id
    var id: Long,

    val streets: List<Long>?,
    val districts: List<Long>?,
    val tracts: List<Long>?,
    val houseNumber: String?,
    val houseChar: String?,
    val corpus: Int?,
    val building: Int?,
    val cityId: Long?,
    val cityName: String?,

    val classId: Long?,
    val typesIds: List<Long>?,
    val action: String?,

    val roomsCount: List<Int>?,
    val price: Range<Long>?,
    val square: Range<Long>?,
    val squareKitchen: Range<Long>?,
    val floorNumber: Range<Long>?,
    val floorsCount: Range<Long>?,
    val notLastFloor: Boolean?,
    val notFirstFloor: Boolean?,
    val listCodes: List<Long>?,
    val realtorCode: Long?,
    val isStudio: Boolean?,
    val kitchenLiving: Boolean?,

    val buildYear: Range<Long>?,
    val windows: List<Long>?,
    val exchange: Boolean?,
    val balcony: List<Long>?,
    val squareLand: Range<Long>?,
    val distanceToCenter: Range<Long>?,
    val heating: List<Long>?,
    val electricity: List<Long>? = emptyList(),
    val waterSupply: List<Long>?,
    val sewerage: List<Long>?,
    val extraBuilding: List<Long>?,
    val survey: List<Long>?,
    val purpose: List<Long>?,
    val placements: List<Long>?,
    val lines: List<Long>?,

    // search extra values
    val hasWaterSupply: Boolean?,
    val hasElectricity: Boolean?,
    val hasHeating: Boolean?,
    val hasVentilation: Boolean?,
    val hasCellar: Boolean?,
    val hasInspectionPit: Boolean?,
    val hasSecurity: Boolean?,

    // search by coordinates
    val polygon: List<LatLng>?,
    // objects near by me search
    val objectsNearWithMe: ObjectsNearWithMe?,
)
