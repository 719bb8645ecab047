/*
 * Singleton dialog screen for the colour scheme picker.
 */
package com.mirarel.navigation

import androidx.fragment.app.DialogFragment
import com.veltario.client.smartnavigation.DialogScreen
import com.mirarel.features.colorscheme.ColorSchemeFragment

object ColorSchemeScreen: DialogScreen() {

    /**
     * Built with the constructor, not newInstance, so it gets no arguments bundle here.
     */
    override fun create(): DialogFragment = ColorSchemeFragment()
}
