/*
 * Lists two edit stages, each carrying an integer key: 0 for the first and 1 for the second.
 */
package com.quararo.ticketsries.edit

enum class EditTicketStage(val key: Int) {
    STAGE_FIRST(0),
    STAGE_SECOND(1);

}
