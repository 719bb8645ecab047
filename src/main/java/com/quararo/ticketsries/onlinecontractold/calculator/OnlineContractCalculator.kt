/*
 * Evaluates a space-separated postfix formula to a string. splitFormula first resolves the tokens,
 * replacing names with their numeric selected values. Each token then either runs its
 * OnlineContractFunction on a shared stack or is pushed as a Float. The top of the stack is the
 * answer.
 */
package com.quararo.ticketsries.onlinecontractold.calculator

import com.core.stuffs.resources.ResourceManager
import com.quararo.ticketsries.onlinecontractold.calculator.OnlineContractFunction.Companion.findByToken
import com.quararo.ticketsries.onlinecontractold.calculator.OnlineContractFunction.Companion.isFunction

object OnlineContractCalculator {

    fun calculate(
        formula: String,
        selectedValues: Map<String, String>,
        resourceManager: ResourceManager
    ): String? =
        try {
            calculateNumeric(formula, selectedValues, resourceManager)
        } catch (e: Exception) {
            null
        }

    private fun calculateNumeric(
        formula: String,
        selectedValues: Map<String, String>,
        resourceManager: ResourceManager
    ): String {
        // Spaces are stripped so that grouped values such as "1 000" parse as 1000.
        val formattedValues = selectedValues.mapValues { (_, value) -> value.replace(" ", "") }
        val componentsList = splitFormula(formula, formattedValues)
        val stack = mutableListOf<Any>()
        componentsList.forEach { token ->
            if (isFunction(token)) {
                findByToken(token).apply(stack, resourceManager)
            } else {
                stack.add(token.tryToFloat())
            }
        }

        // Only the top entry counts, and extra operands below it are ignored. An empty stack leads
        // to the exception below.
        val la = stack.lastOrNull()
        // Whole Floats print without a fraction, so 12.0 gives "12" and 2.5 stays "2.5". Infinity
        // from a division by zero is not whole and prints as is.
        val ls = la is Float && la % 1 == 0f
        return (if (ls) la.toInt() else la)?.toString()
            ?: throw IllegalStateException("Invalid formula or algorithm")
    }

    private fun splitFormula(
        formula: String,
        selectedValues: Map<String, String>
    ) =
        formula
            .split(" ")
            .filterNot { it.isBlank() }
            .map { it.replace(" ", "") }
            .mapNotNull {
                if (isFunction(it) || it.tryToFloatOrNull() != null) {
                    it
                } else {
                    // Unknown tokens are looked up among the selected values, falling back to zero
                    val value = selectedValues[it]
                    // A name with no selected value, or with one that does not parse, becomes "0".
                    // For example, "price 2 *" with price absent yields "0".
                    if (value?.tryToFloatOrNull() != null) {
                        selectedValues[it]
                    } else {
                        "0"
                    }
                }
            }
}
