/*
 * Sealed hierarchy of three singleton states, so a when over it can be exhaustive.
 */
package com.dorroro.ads.data.domain

sealed class AdSettingsState {
    object Checked : AdSettingsState()
    object NotChecked : AdSettingsState()
    object Disabled : AdSettingsState()
}
