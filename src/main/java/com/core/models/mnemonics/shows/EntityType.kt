/*
 * Maps show entity types to string keys and provides lookup helpers.
 */
package com.core.models.mnemonics.shows

enum class EntityType(val key: String) {
    OBJECT("object"),
    BUY_OTHER_AGENCY("other_agency"),
    NEWHOUSES("newhouses"),
    TICKET("ticket"),
    /**
     * This entry shares "other_agency" with BUY_OTHER_AGENCY, so getByName("other_agency") always
     * returns BUY_OTHER_AGENCY.
     */
    SELL_OTHER_AGENCY("other_agency");

    companion object {
        /**
         * Returns null when no key matches.
         */
        fun getByName(value: String) = values().firstOrNull { it.key == value }

        /**
         * Yields ["ticket", "other_agency"].
         */
        fun getObjectTypesKeys() = listOf(TICKET.key, SELL_OTHER_AGENCY.key)
    }
}
