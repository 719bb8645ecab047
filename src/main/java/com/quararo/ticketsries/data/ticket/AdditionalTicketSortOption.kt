package com.quararo.ticketsries.data.ticket

/**
 * Дополнительные варианты сортировки заявок.
 */
enum class AdditionalTicketSortOption(val value: String) {

    /**
     * The constant name differs from value, so match on value rather than on the name.
     */
    BY_PRESENCE_OF_USER_LK("has_lk")
}
