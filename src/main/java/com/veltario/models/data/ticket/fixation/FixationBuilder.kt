/*
 * Domain view of one builder's fixation settings; omitted arguments default to one phone number
 * and a period of 90.
 */
package com.veltario.models.data.ticket.fixation

class FixationBuilder(
    val builder: FixationBuilderType,
    val maxPhoneNumbersCount: Int = 1,
    val fixationDate: String? = null,
    val fixationPeriod: Long = 90,
    val dates: FixationDates? = null,
    val status: FixationBuilderStatus? = null
) {
    companion object { }
}
