/*
 * Maps server entity-type keys to compilation kinds.
 */
package com.quararo.ticketsries.data.compilation.list

enum class CompilationType(val key: String) {
    ESTATES("objects"),
    NEW_HOUSES("newhouses"),
    COTTAGE_VILLAGES("newcottages");

    companion object {
        /**
         * A key that does not match exactly, including one that differs only in case, throws
         * UnknownCompilationType instead of returning null.
         */
        fun get(key: String) =
            values()
                .firstOrNull { it.key == key }
                ?: throw UnknownCompilationType
    }
}
