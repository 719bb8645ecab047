/*
 * Maps an offer id to its type, falling back to PROMOTION for unknown ids such as 3.
 */
package com.veltario.models.mnemonic.newcomplex

enum class OffersType(val id: Long) {
    PROMOTION(1), INSTALLMENT_TERMS(2);
    companion object {
        operator fun get(id: Long) = values().find { it.id == id } ?: PROMOTION
    }
}
