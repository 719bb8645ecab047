/*
 * Gives numeric ids 1 and 2 to the customer and object show counts.
 */
package com.veltario.models.mnemonic.shows

enum class ShowCountType(val id: Long) {
    SHOWS_COUNT_CUSTOMER(1),
    SHOWS_COUNT_OBJECTS(2);
}
