/*
 * Carries the settings for a full-screen web view and, in create, passes them unchanged to
 * SpaceWebViewFragment.newInstance to build the fragment.
 */
package com.veltario.spacewebview

import androidx.fragment.app.Fragment

import com.core.stuffs.string.empty
import com.veltario.client.smartnavigation.FragmentFullScreen

/**
 * Defaults hide the top bar, leave texts empty, show no action, treat navigation as close and show
 * the loader.
 */
class SpaceWebViewFullScreen(
    private val path: String,
    private val needShowTopBar: Boolean = false,
    private val title: String = String.empty(),
    private val subtitle: String = String.empty(),
    private val actionItem: ActionItem? = null,
    private val isNavigationClose: Boolean = true,
    private val isShowWebViewLoader: Boolean = true
) : FragmentFullScreen() {
    override fun create(): Fragment {
        return SpaceWebViewFragment.newInstance(
            path,
            needShowTopBar,
            title,
            subtitle,
            actionItem,
            isNavigationClose,
            isShowWebViewLoader
        )
    }
}
