/*
 * Gives each component kind its request key; needFilterFor compares declaration order, so
 * DIRECTIONS filters a DISTRICTS search (0 < 2) but DISTRICTS does not filter itself.
 */
package com.veltario.models.data.address.components

enum class AddressRequiredComponent(
    val key: String
) {
    DIRECTIONS("directions"),
    CITIES("cities"),
    DISTRICTS("districts"),
    MICRODISTRICTS("microdistricts"),
    LANDMARKS("landmarks"),
    QUARTERS("quarters"),
    COMPLEXES("complexes");

    fun needFilterFor(required: AddressRequiredComponent) = ordinal < required.ordinal
}
