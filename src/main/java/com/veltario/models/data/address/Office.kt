/*
 * Defines the filter-side Office and two OfficeSpace constants: a default office and an empty one
 * built from -1 and null arguments.
 */
package com.veltario.models.data.address

import com.veltario.models.data.offices.OfficeSpace

data class Office(
    val id: Long,
    val cityId: Long,
    val title: String
)

val DEFAULT_SPACE_OFFICE = OfficeSpace(
    1L,
    16513L,
    "Примерный город, Тестовая улица 1",
    1L,
    1L
)

val EMPTY_SPACE_OFFICE = OfficeSpace(
    -1L,
    null,
    null,
    null,
    -1L
)
