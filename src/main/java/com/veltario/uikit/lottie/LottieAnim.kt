/*
 * Names the Lottie asset for the auth door animation and picks the dark variant when the context
 * is in dark mode.
 */
package com.veltario.uikit.lottie

import android.content.Context
import com.veltario.uikit.extensions.isDarkMode

sealed class LottieAnim {
    object Auth : LottieAnim() {
        fun getAnim(context: Context) = if (context.isDarkMode)
            "lottie_door_dark.json"
        else
            "lottie_door.json"
    }
}
