/*
 * Gives four operation kinds fixed Long ids, one to four.
 */
package com.core.models.space.enums.objects

enum class ObjectOperationType(val id: Long) {
    SELL(1),
    BUY(2),
    RENT_OUT(3),
    RENT(4);

    companion object {
        /**
         * Scans the values in order; an unknown id such as 0 returns null rather than a default.
         */
        fun get(id: Long): ObjectOperationType? {
            return values().firstOrNull { it.id == id }
        }
    }
}
