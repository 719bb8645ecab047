/*
 * Enumerates contract types, each keyed by a string value.
 */
package com.core.models.data.ticket

enum class ContractType(val key: String) {

    RIES("ries"), BUILDER("builder"), OTHER_AGENCY("otherAgency");

    companion object {
        /**
         * An unknown key, such as "x", falls back to RIES instead of failing.
         */
        fun getByKey(key: String) = values().find { it.key == key } ?: RIES
    }
}
