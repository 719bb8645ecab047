package com.core.models.data.estate.objectstories

/**
 * Look-ups by string must use value, not the constant name, because they differ: NEW_COTTAGGES is
 * "newcottages".
 */
enum class RealtyClass(val value: String) {
    REALTY("realty"),
    REALTY_RENT("realty_rent"),
    REALTY_OUT("realty_out"),
    COMMERCE("commerce"),
    GARAGES("garages"),
    ZASTR_JK("zastr/jk"),
    NEW_COTTAGGES("newcottages")
}
