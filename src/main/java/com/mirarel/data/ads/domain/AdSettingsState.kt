/*
 * A closed set of three ad settings states that carry no data.
 */
package com.mirarel.data.ads.domain

sealed class AdSettingsState {
    object Checked : AdSettingsState()
    object NotChecked : AdSettingsState()
    object Disabled : AdSettingsState()
}
