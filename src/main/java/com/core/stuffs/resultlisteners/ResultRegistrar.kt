/*
 * Ties result listeners to an owner keyed by the owner's hashCode. Each registration takes a free
 * code from ResultBroadcasters, records it under the owner and installs the listener there, and
 * unregisterResults drops all of an owner's codes together.
 */
package com.core.stuffs.resultlisteners

import com.core.stuffs.collections.sparseArrayOf

object ResultRegistrar {
    private val resultCodes = sparseArrayOf<List<Int>>()

    fun registerResult(owner: Any, listener: ResultListener) {
        val code = ResultBroadcasters.getFreeCode()
        val key = owner.hashCode()
        resultCodes.put(key, resultCodes[key].orEmpty() + code)
        ResultBroadcasters.setResultListener(code, listener)
    }

    fun sendResult(code: Int, result: Any) {
        ResultBroadcasters.sendResult(code, result)
    }

    fun getResultCodeByListener(resultListener: ResultListener): Int {
        return ResultBroadcasters.getCodeByResult(resultListener)
    }

    fun unregisterResults(owner: Any) {
        val key = owner.hashCode()
        // An owner with no recorded codes returns early and leaves the map unchanged.
        resultCodes[key]?.forEach(ResultBroadcasters::removeResultListener) ?: return
        resultCodes.remove(key)
    }
}
