/*
 * Compares Build.MANUFACTURER case-insensitively with two vendor names on every access.
 */
package com.core.stuffs.device

import android.os.Build

object Device {
    val isXiaomi get() = "Xiaomi".equals(Build.MANUFACTURER, ignoreCase = true)
    val isSamsung get() = "Samsung".equals(Build.MANUFACTURER, ignoreCase = true)
}
