/*
 * Persists dev flag values under prefixed keys. init copies stored values into every FeatureFlags
 * entry, and setFlag writes storage first, then the in-memory flag.
 */
package com.veltario.featureflags.core

import com.veltario.featureflags.FeatureFlags
import com.dratatix.KeyValueStorage

internal object FeatureFlagsStorage {
    fun init(keyValueStorage: KeyValueStorage) {
        FeatureFlags.values().forEach {
            it.setDevEnable(keyValueStorage.getBoolean(it.keyWithPrefix()))
        }
    }

    fun setFlag(keyValueStorage: KeyValueStorage, flag: BaseFeatureFlag, value: Boolean) {
        keyValueStorage.putBoolean(flag.keyWithPrefix(), value)
        flag.setDevEnable(value)
    }

    /**
     * For example, LOGS is stored as FEATURE_FLAG_logs.
     */
    private fun BaseFeatureFlag.keyWithPrefix(): String = "FEATURE_FLAG_$key"
}
