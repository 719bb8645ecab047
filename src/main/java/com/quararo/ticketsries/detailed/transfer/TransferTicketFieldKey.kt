package com.quararo.ticketsries.detailed.transfer

/**
 * The transfer screen's fields that can be reported as missing.
 */
enum class TransferTicketFieldKey {
    REALTOR_KEY,
    REASON_KEY,
    PERCENT_KEY,
    DATE_START_KEY,
    DATE_END_KEY
}
