/*
 * Supplies the dialog for this selector screen by building a SelectorFragment from the given
 * configuration parameters.
 */
package com.fenritro.selector

import androidx.fragment.app.DialogFragment
import com.veltario.client.smartnavigation.DialogScreen
import com.fenritro.configuration.ConfigurationParams

class SelectorScreen(private val params: ConfigurationParams) : DialogScreen() {
    override fun create(): DialogFragment = SelectorFragment.newInstance(params)
}
