/*
 * Window extensions for the status bar: one hides or shows it via the fullscreen window flag plus
 * decor view UI flags, the other toggles the translucent-status flag.
 */
package com.core.stuffs.window

import android.os.Build
import android.view.View
import android.view.Window
import android.view.WindowManager

/**
 * Функция позвоняющая показать / скрыть StatusBar
 */
@Suppress("DEPRECATION")
fun Window.showStatusBar(state: Boolean) {
    // Below Android P the call returns before any flag is changed.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) return

    if (state) {
        clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
    } else {
        setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
    }

    // Plain assignment replaces every other system UI visibility bit set earlier on the decor
    // view.
    decorView.systemUiVisibility = if (state) View.SYSTEM_UI_FLAG_VISIBLE
    else View.SYSTEM_UI_FLAG_FULLSCREEN
}

/**
 * Функция включающая / выключающая полупрозрачность StatusBar'a
 */
@Suppress("DEPRECATION")
fun Window.setTranslucentStatusBar(translucent: Boolean) {
    if (translucent) {
        addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
    } else {
        clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
    }
}
