/*
 * Contract for a flag with a fixed production state and a settable dev state.
 */
package com.veltario.featureflags.core

interface BaseFeatureFlag {
    val key: String
    val isProdEnable: Boolean

    fun setDevEnable(isDevEnable: Boolean)

    val isEnable: Boolean
        get() = isProdEnable
}
