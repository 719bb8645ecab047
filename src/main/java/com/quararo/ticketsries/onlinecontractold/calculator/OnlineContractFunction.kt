/*
 * Maps each formula token to the stack operation that implements it. The arithmetic tokens and the
 * f_ functions wrap WithTwoParameters, which takes the second-from-top entry as a and the top
 * entry as b. FullDate wraps ResourceParameter and pushes a value without consuming any. The
 * companion lookups let the calculator tell operators from operands and fetch the matching entry.
 */
package com.quararo.ticketsries.onlinecontractold.calculator

import com.core.stuffs.date.convertBySDF
import com.core.stuffs.numbers.round
import com.core.stuffs.resources.ResourceManager
import com.quararo.ticketsries.R
import com.quararo.ticketsries.onlinecontractold.calculator.OnlineContractCalculateFunction.ResourceParameter
import com.quararo.ticketsries.onlinecontractold.calculator.OnlineContractCalculateFunction.WithTwoParameters
import java.util.Date
import kotlin.math.pow

enum class OnlineContractFunction(
    val token: String,
    val calculateFunction: OnlineContractCalculateFunction
) {
    PLUS(
        "+",
        WithTwoParameters { a: Float, b: Float -> a + b }
    ),
    MINUS(
        "-",
        WithTwoParameters { a: Float, b: Float -> a - b }
    ),
    MULTIPLY(
        "*",
        WithTwoParameters { a: Float, b: Float -> a * b }
    ),
    DIVIDE(
        "/",
        WithTwoParameters { a: Float, b: Float -> a / b }
    ),
    POW(
        "^",
        WithTwoParameters { a: Float, b: Float -> a.toDouble().pow(b.toDouble()).toFloat() }
    ),
    ROUND(
        "f_Round_2",
        WithTwoParameters { a: Float, b: Float -> a.round(b.toInt()) }
    ),
    SHARE(
        "f_Share_2",
        WithTwoParameters { a: Float, b: Float -> a * b / 100 }
    ),
    DISCOUNT(
        "f_Discount_2",
        WithTwoParameters { a: Float, b: Float -> a * (1 - b / 100) }
    ),
    FullDate(
        "f_fullDate_0",
        ResourceParameter { resourceManager ->
           Date().convertBySDF(resourceManager.getString(R.string.news_created_date))
        }
    );

    fun apply(stack: MutableList<Any>, resourceManager: ResourceManager) {
        calculateFunction.apply(stack, resourceManager)
    }

    companion object {
        /**
         * Both lookups scan every entry linearly and compare tokens exactly, so case and spacing
         * must match.
         */
        fun isFunction(token: String): Boolean = OnlineContractFunction.values()
            .any {
                it.token == token
            }

        fun findByToken(token: String): OnlineContractFunction =
            OnlineContractFunction.values().firstOrNull { it.token == token }
                ?: throw RuntimeException("Not found function for token $token")
    }
}
