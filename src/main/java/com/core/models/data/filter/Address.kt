/*
 * Holds a filter's address: a required city, lists of directions, districts, tracts and streets,
 * and optional house details.
 */
package com.core.models.data.filter

data class Address(
    val city: City,
    val directions: List<Direction>? = emptyList(),
    val districts: List<District> = emptyList(),
    val tracts: List<Tract> = emptyList(),
    val streets: List<Street> = emptyList(),
    val houseNumber: String? = null,
    val landNumber: String? = null,
    val houseChar: String? = null,
    val corpus: Int? = null,
    val building: Int? = null,
)
