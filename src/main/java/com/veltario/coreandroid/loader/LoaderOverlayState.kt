/*
 * The value pushed to the view: the message text plus an optional animation, where null means the
 * plain loader.
 */
package com.veltario.coreandroid.loader

import com.veltario.uikit.lottie.LottieAnim

class LoaderOverlayState(
    val message: String,
    val lottieAnim: LottieAnim? = null
)
