/*
 * Gives numeric ids to the two show types, buying and selling.
 */
package com.veltario.models.mnemonic.shows

enum class ShowType(val id: Long) {
    BUY(1),
    SELL(2);
}
