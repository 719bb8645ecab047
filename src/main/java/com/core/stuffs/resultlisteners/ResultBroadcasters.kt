/*
 * A global registry that maps integer result codes to lists of ResultListener. sendResult delivers
 * a result to every listener under a code and reports whether that code was registered. Adding a
 * listener replaces the stored list rather than mutating it, and getFreeCode picks an unused code
 * for a new registration.
 */
package com.core.stuffs.resultlisteners

import android.util.SparseArray
import androidx.core.util.forEach

object ResultBroadcasters {
    private val resultListeners: SparseArray<List<ResultListener>> = SparseArray()

    fun getCodeByResult(resultListener: ResultListener): Int {
        resultListeners.forEach { code, listeners ->
            if (listeners.contains(resultListener)) return code
        }
        return -1
    }

    fun setResultListener(resultCode: Int, listener: ResultListener) {
        resultListeners.put(resultCode, listOf(listener))
    }

    fun addResultListener(resultCode: Int, listener: ResultListener) {
        resultListeners.put(resultCode, resultListeners[resultCode].orEmpty() + listener)
    }

    fun removeResultListener(resultCode: Int) {
        resultListeners.remove(resultCode)
    }

    fun sendResult(resultCode: Int, result: Any): Boolean {
        val listeners = resultListeners[resultCode]
        listeners?.forEach { it.onResult(result) }
        return listeners != null
    }

    fun getFreeCode(): Int {
        val takenNumbers = ArrayList<Int>(resultListeners.size()).apply {
            resultListeners.forEach { code, _ -> add(code) }
        }
        // SparseArray keys iterate in ascending order, so the last one is the largest. With codes
        // 1000 and 1001 taken the result is 1002, and an empty registry starts at 1000.
        var code = if (takenNumbers.isEmpty()) 1000 else takenNumbers.last() + 1
        while (takenNumbers.contains(code)) {
            code = (code + 1) % Int.MAX_VALUE
        }

        return code
    }
}
