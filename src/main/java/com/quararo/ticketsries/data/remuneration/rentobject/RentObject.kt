/*
 * Domain form of a rented object; its fields are private, so toUi is how they reach the screen
 * model.
 */
package com.quararo.ticketsries.data.remuneration.rentobject

data class RentObject(

    private val id: Long,
    private val clientName: String,
    private val address: String,
    private val rental: Long
) {
    /**
     * isSelected is not passed, so every new item starts unselected.
     */
    fun toUi() = RentObjectUi(
        id = id,
        clientName = clientName,
        address = address,
        rental = rental
    )
}
