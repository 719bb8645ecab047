/*
 * Keeps the night mode, accent color and theme-changed message settings in KeyValueStorage. It
 * also turns the stored accent string into a translucent theme style. Every property reads or
 * writes storage on each access, so this class holds no copy of the values.
 */
package com.mirarel.data

import com.dratatix.KeyValueStorage
import com.mirarel.R

class ColorSchemeInteractor(
    private val keyValueStorage: KeyValueStorage
) {
    var isNightMode: Boolean
        get() = keyValueStorage.getBoolean(KEY_IS_NIGHT_MODE, false)
        set(value) = keyValueStorage.putBoolean(KEY_IS_NIGHT_MODE, value)

    /**
     * When nothing is stored, the getter returns "color:lightBlue", the same value theme maps to
     * LightBlue.
     */
    var accentColor: String
        get() = keyValueStorage.getString(KEY_ACCENT_COLOR) ?: "color:lightBlue"
        set(value) = keyValueStorage.putString(KEY_ACCENT_COLOR, value)

    var shouldShowThemeChangedMessage: Boolean
        get() = keyValueStorage.getBoolean(KEY_SHOULD_SHOW_THEME_CHANGED_MESSAGE, false)
        set(value) = keyValueStorage.putBoolean(KEY_SHOULD_SHOW_THEME_CHANGED_MESSAGE, value)

    val theme: Int
        get() {
            // Any string not listed, such as "color:red", falls to the else branch and gives the
            // LightBlue style. The explicit lightBlue case has the same result.
            return when (accentColor) {
                "color:orange" -> R.style.AppTheme_Translucent_Orange
                "color:violet" -> R.style.AppTheme_Translucent_Violet
                "color:yellow" -> R.style.AppTheme_Translucent_Yellow
                "color:green" -> R.style.AppTheme_Translucent_Green
                "color:blue" -> R.style.AppTheme_Translucent_Blue
                "color:pink" -> R.style.AppTheme_Translucent_Pink
                "color:lightBlue" -> R.style.AppTheme_Translucent_LightBlue
                else -> R.style.AppTheme_Translucent_LightBlue
            }
        }

    companion object {
        const val KEY_IS_NIGHT_MODE = "key:is_night_mode"
        const val KEY_ACCENT_COLOR = "key:accent_color"
        const val KEY_SHOULD_SHOW_THEME_CHANGED_MESSAGE ="ries:should_show_theme_changed_message"
    }

}
