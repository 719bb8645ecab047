/*
 * Pairs a calculation function with its list of string arguments.
 */
package com.veltario.models.data.ticket.onlinecontract

class CalculateInStore(
    val func: CalculationFunction,
    val args: List<String>
)
