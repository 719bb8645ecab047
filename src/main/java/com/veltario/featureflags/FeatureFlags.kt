/*
 * Lists the app's feature flags. Each flag has a storage key, a fixed production switch and a dev
 * switch that can change at runtime and is shared by every caller. init fills every dev switch
 * from storage, and getByKey maps a key string back to its entry.
 */
package com.veltario.featureflags

import com.veltario.featureflags.core.BaseFeatureFlag
import com.veltario.featureflags.core.FeatureFlagsStorage
import com.dratatix.KeyValueStorage

enum class FeatureFlags(
    override val key: String,
    isDevEnable: Boolean = false,
    override val isProdEnable: Boolean = false
) : BaseFeatureFlag {
    GOOGLE_CALENDAR("google_calendar"),
    TICKET_RECOMMENDATIONS("ticket_recommendations"),
    ADS_MASS_SUBMITTING("ads_mass_submitting"),
    LOGS("logs");

    private var isDevEnable: Boolean = isDevEnable

    fun isDevEnable(): Boolean = isDevEnable

    override fun setDevEnable(isDevEnable: Boolean) {
        this.isDevEnable = isDevEnable
    }

    companion object {
        fun init(keyValueStorage: KeyValueStorage) {
            FeatureFlagsStorage.init(keyValueStorage)
        }

        /**
         * Scans every entry in order and returns null when no key matches.
         */
        fun getByKey(key: String): FeatureFlags? {
            return values().firstOrNull { it.key == key }
        }
    }
}
