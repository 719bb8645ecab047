/*
 * Navigation entry that opens the flags dialog with a new fragment each time.
 */
package com.veltario.featureflagsui

import androidx.fragment.app.DialogFragment
import com.veltario.client.smartnavigation.DialogScreen

object FeatureFlagsScreen : DialogScreen() {
    override fun create(): DialogFragment {
        return FeatureFlagsFragment.newInstance()
    }
}
