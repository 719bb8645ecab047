/*
 * Lists the specialist work statuses by their string values and picks which of them are available.
 */
package com.core.models.data.specialist

enum class SpecialistWorkStatus(val value: String) {
    SPECIALIST_STATUS_WORKING("working"),
    SPECIALIST_STATUS_ON_VACATION("onvacation"),
    SPECIALIST_STATUS_NO_TICKETS("no_tickets");

    companion object {
        /**
         * Builds a new list on each call: working and on vacation are always present, and
         * no_tickets is appended last only for a personal manager.
         */
        fun getSpecialistStatusAvailable(
            isPersonalManager: Boolean
        ): ArrayList<SpecialistWorkStatus> {
            val statusList =
                arrayListOf(
                    SPECIALIST_STATUS_WORKING, SPECIALIST_STATUS_ON_VACATION
                )
            if (isPersonalManager) statusList.add(SPECIALIST_STATUS_NO_TICKETS)
            return statusList
        }
    }
}
