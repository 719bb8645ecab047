package com.veltario.models.data.ticket.fixation

class FixationDates(
    val fixationDate: String,
    val fixationEndDate: String,
    val fixationAvailableDate: String
)
