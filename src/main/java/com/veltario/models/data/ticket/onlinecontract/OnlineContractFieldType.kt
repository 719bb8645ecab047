/*
 * Numeric type codes for online contract fields; getById returns null for a code that matches
 * none.
 */
package com.veltario.models.data.ticket.onlinecontract

enum class OnlineContractFieldType(val id: Int) {
    TEXT_FIELD(1), DATE_FIELD(2),
    SELECT(3), RADIO(4), CHECKBOX(5),
    PRICE(22), SIMPLE_SELECT(30);

    companion object {
        fun getById(id: Int) = values().find { it.id == id }
    }
}
