/*
 * Holds the selections made while creating a realtor show; every field starts unset (null, false,
 * or -1 for the realtor id).
 */
package com.mirarel.features.shows.createrealtorshow

import com.core.stuffs.time.Time
import java.util.Date

data class CreateRealtorShowState(
        val ticketType: Long? = null,
        val ticketOffice: Long? = null,
        val selectedRealtorId: Long = -1,
        val selectedTicketId: Long? = null,
        val selectedDate: Date? = null,
        val selectedTime: Time? = null,
        val isNewBuilding: Boolean = false
        )
