/*
 * Lists traffic-light report types, each with an API key and a label resource through Mnemonic. It
 * also provides a lookup by key and the set of types a user may choose.
 */
package com.core.models.data.trafficlight

import com.core.models.R
import com.core.models.mnemonics.Mnemonic

enum class TrafficLightType(override val key: String, override val stringRes: Int): Mnemonic {

    PRODUCTIVITY("lights", R.string.mnemonic_productivity),
    MANAGER("managers", R.string.mnemonic_manager),
    NEWHOUSES("newhouses", R.string.shared_type_new_complex),
    COTTAGES("cottage", R.string.mnemonic_cottages);

    companion object {

        /**
         * Returns the constant whose key matches. For any unknown key it falls back to the first
         * constant, PRODUCTIVITY, so it never throws.
         */
        operator fun get(key: String): TrafficLightType {
            return values().firstOrNull { it.key == key } ?: values().first()
        }

        /**
         * Includes MANAGER only when isManager is true; otherwise takeIf yields null and
         * filterNotNull drops it, leaving three types in declared order.
         */
        fun getList(isManager: Boolean): List<TrafficLightType> {
            return listOf(
                    PRODUCTIVITY,
                    MANAGER.takeIf { isManager },
                    NEWHOUSES,
                    COTTAGES
            ).filterNotNull()
        }
    }
}
