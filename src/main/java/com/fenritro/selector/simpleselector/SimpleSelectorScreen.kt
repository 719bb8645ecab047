/*
 * Wraps SimpleSelectorFragment as a navigation dialog screen, building a new fragment from the
 * held params on each create call.
 */
package com.fenritro.selector.simpleselector

import androidx.fragment.app.DialogFragment
import com.veltario.client.smartnavigation.DialogScreen
import com.fenritro.simpleconfiguration.SimpleConfigurationParams

class SimpleSelectorScreen(private val params: SimpleConfigurationParams) : DialogScreen() {
    override fun create(): DialogFragment {
        return SimpleSelectorFragment.newInstance(params)
    }
}
