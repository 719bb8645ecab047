/*
 * Holds one validation flag per editable ticket field. Every flag defaults to false, so a state
 * with errors can be built from the defaults by setting only the failing fields with the data
 * class copy method. emailError carries an optional Int beside emailHasError and is null by
 * default.
 */
package com.quararo.ticketsries.data.ticket.edit

data class EditTicketErrorState(
    val nameHasError: Boolean = false,
    val emailHasError: Boolean = false,
    val emailError: Int? = null,
    val estateCityHasError: Boolean = false,
    val districtHasError: Boolean = false,
    val directionHasError: Boolean = false,
    val roomSizeHasError: Boolean = false,
    val floorCountHasError: Boolean = false,
    val totalAreaHasError: Boolean = false,
    val priceFirstHasError: Boolean = false,
    val priceSecondHasError: Boolean = false,
    val plotAreaFirstHasError: Boolean = false,
    val plotAreaSecondHasError: Boolean = false,
    val areaHouseFirstHasError: Boolean = false,
    val areaHouseSecondHasError: Boolean = false,
    val paymentSourceHasError: Boolean = false,
    val purchaseDateHasError: Boolean = false,
    val purposePurchaseHasError: Boolean = false,
    val readinessDealHasError: Boolean = false,
    val metroHasError: Boolean = false,
    val ogrnHasError: Boolean = false,
    val innHasError: Boolean = false,
    val kppHasError: Boolean = false,
    val bicHasError: Boolean = false,
    val ogrnipHasError: Boolean = false,
) {
    companion object {
        /**
         * This shared instance has every flag false and emailError null. All its properties are
         * read-only vals, so one instance can serve as the baseline with no errors.
         */
        val DEFAULT_ERROR_STATE = EditTicketErrorState()
    }
}
