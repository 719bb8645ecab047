/*
 * Persists a flag's dev value and applies it in memory in one call.
 */
package com.veltario.featureflags.core

import com.dratatix.KeyValueStorage

fun BaseFeatureFlag.setDevIsEnabled(keyValueStorage: KeyValueStorage, value: Boolean) {
    FeatureFlagsStorage.setFlag(keyValueStorage, this, value)
}
