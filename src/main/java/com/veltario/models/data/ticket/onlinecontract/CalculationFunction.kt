/*
 * Maps each calculation function to its name string and looks a constant up again by that string.
 */
package com.veltario.models.data.ticket.onlinecontract

enum class CalculationFunction(val functionName: String) {
    GET_DISCOUNT_PERCENTAGE("getDiscountPercentage"),
    CALCULATE_DISCOUNT_AMOUNT("calculateDiscountAmount"),
    CALCULATE_AMOUNT_INCLUDING_DISCOUNT("calculateAmountIncludingDiscount");

    companion object {
        /**
         * Searches by exact, case-sensitive name and returns null for an unknown name, whereas
         * valueOf would throw.
         */
        fun fromFunctionName(functionName: String): CalculationFunction? {
            return values().find { it.functionName == functionName }
        }
    }
}
