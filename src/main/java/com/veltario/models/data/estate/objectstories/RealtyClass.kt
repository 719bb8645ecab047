/*
 * Each realty category carries a fixed string value, which toRealtyClassValue returns for an
 * ObjectClass.
 */
package com.veltario.models.data.estate.objectstories

enum class RealtyClass(val value: String) {
    REALTY("realty"),
    REALTY_RENT("realty_rent"),
    REALTY_OUT("realty_out"),
    COMMERCE("commerce"),
    GARAGES("garages"),
    ZASTR_JK("zastr/jk"),
    NEW_COTTAGGES("newcottages")
}
