/*
 * Screen model of a rented object: public copies of the domain fields plus a selection flag.
 */
package com.quararo.ticketsries.data.remuneration.rentobject

data class RentObjectUi(

    val id: Long,
    val clientName: String,
    val address: String,
    val rental: Long,
    val isSelected: Boolean = false,
)
