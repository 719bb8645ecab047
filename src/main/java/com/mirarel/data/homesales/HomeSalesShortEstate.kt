/*
 * Holds an estate's district, tract, street and house parts and maps an EstateResponse into them,
 * where any missing nested level yields null.
 */
package com.mirarel.data.homesales

import com.core.models.data.estate.EstateResponse

class HomeSalesShortEstate(
    val districtId: Long?,
    val tractId: Long?,
    val streetId: Long?,
    val houseNumber: String?,
    val houseChar: String?,
    val corpus: String?,
    val building: String?
)

/**
 * Empty strings become null, so callers need only a null check.
 */
fun EstateResponse.toHomeSalesShortEstate() = HomeSalesShortEstate(
    districtId = district?.id,
    tractId = district?.tract?.id,
    streetId = street?.id,
    houseNumber = info?.houseNumber.takeUnless { it.isNullOrEmpty() },
    houseChar = info?.houseChar.takeUnless { it.isNullOrEmpty() },
    corpus = info?.corpus.takeUnless { it.isNullOrEmpty() },
    building = info?.building.takeUnless { it.isNullOrEmpty() }
)
