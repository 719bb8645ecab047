package com.core.models.data.mortgage.program

/**
 * All values are display strings. Only veltarioRates may be absent.
 */
class InteresRatesSimpleView(
    val firstPayment: String,
    val term: String,
    val bankRate: String,
    val veltarioRates: String?
)
