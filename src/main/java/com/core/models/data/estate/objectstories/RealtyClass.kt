/*
 * Maps an estate class to the section string used for stories, and the enum holds each allowed
 * value.
 */
package com.core.models.data.estate.objectstories

import com.core.models.mnemonics.estate.EstateClass

enum class RealtyClass(val value: String) {
    REALTY("realty"),
    REALTY_RENT("realty_rent"),
    REALTY_OUT("realty_out"),
    COMMERCE("commerce"),
    GARAGES("garages"),
    ZASTR_JK("zastr/jk"),
    NEW_COTTAGGES("newcottages")
}

/**
 * Branches are checked in order, and rent counts only for FLATS and PENSIONS. A rented COTTAGES
 * still gives realty_out, while unrented flats and unlisted classes give realty.
 */
fun EstateClass.toRealtyClassValue(isRent: Boolean): String = when {
    isRent && this in listOf(EstateClass.FLATS, EstateClass.PENSIONS) -> RealtyClass.REALTY_RENT.value
    this in listOf(EstateClass.NEW_HOUSES, EstateClass.NEW_FLATS) -> RealtyClass.ZASTR_JK.value
    this == EstateClass.COTTAGES -> RealtyClass.REALTY_OUT.value
    this == EstateClass.COMMERCIAL -> RealtyClass.COMMERCE.value
    this == EstateClass.GARAGES -> RealtyClass.GARAGES.value
    this == EstateClass.COTTAGE_VILLAGE -> RealtyClass.NEW_COTTAGGES.value
    else -> RealtyClass.REALTY.value
}
