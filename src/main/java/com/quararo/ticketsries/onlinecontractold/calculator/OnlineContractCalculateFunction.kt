/*
 * Operations here act on a shared operand stack in postfix order. ResourceParameter pushes a value
 * built from the ResourceManager. WithTwoParameters replaces the top two entries with a single
 * result. The caller owns the stack and must push operands before the operator that consumes them.
 */
package com.quararo.ticketsries.onlinecontractold.calculator

import com.core.stuffs.resources.ResourceManager

sealed class OnlineContractCalculateFunction {

    abstract fun apply(stack: MutableList<Any>, resourceManager: ResourceManager)

    class ResourceParameter(private val action: (ResourceManager) -> Any) :
        OnlineContractCalculateFunction() {
        override fun apply(stack: MutableList<Any>, resourceManager: ResourceManager) {
            stack.add(action.invoke(resourceManager))
        }
    }

    class WithTwoParameters(private val action: (Float, Float) -> Float) :
        OnlineContractCalculateFunction() {

        override fun apply(stack: MutableList<Any>, resourceManager: ResourceManager) {
            if (stack.size >= 1) {
                // With one entry the pair is (entry, Int 0), and 0 is not a Float, so the entry
                // passes through unchanged. For stack [10, 4] with "-", a = 10 and b = 4, giving
                // 6.
                val (a, b) = if (stack.size == 1) {
                    stack.last() to 0
                } else {
                    stack[stack.lastIndex - 1] to stack[stack.lastIndex]
                }
                val result = if (a is Float && b is Float) {
                    action.invoke(a, b)
                } else {
                    a
                }
                // Removing twice is harmless on a one-entry stack, since removeLastOrNull returns
                // null there instead of throwing.
                stack.removeLastOrNull()
                stack.removeLastOrNull()
                stack.add(result)
            } else {
                throw RuntimeException("Not enough arguments")
            }
        }
    }
}
