/*
 * Holds one error flag for each field of the ticket edit form, with the phone errors kept in a
 * separate MainPhoneErrorState.
 */
package com.quararo.ticketsries.dataspace.ticket.edit

data class EditTicketErrorState(
   val phoneErrorState: MainPhoneErrorState,
   val nameHasError: Boolean,
   val patronymicHasError: Boolean,
   val lastNameHasError: Boolean,
   val ticketNameHasError: Boolean,
   val emailHasError: Boolean,
   val estateOfficeHasError: Boolean,
   val ticketOfficeHasError: Boolean
) {
   companion object {
      /**
       * The starting state, with no field marked as having an error.
       */
      val DEFAULT_ERROR_STATE = EditTicketErrorState(
         phoneErrorState = MainPhoneErrorState(false, false),
         nameHasError = false,
         patronymicHasError = false,
         lastNameHasError = false,
         ticketNameHasError = false,
         emailHasError = false,
         estateOfficeHasError = false,
         ticketOfficeHasError = false
      )
   }
}
