/*
 * Describes the navigation target for the Space web view. create builds the fragment by passing
 * every stored option to SpaceWebViewFragment.newInstance, in constructor order.
 */
package com.veltario.spacewebview

import androidx.fragment.app.Fragment
import com.core.stuffs.string.empty
import com.veltario.client.smartnavigation.FragmentScreen

/**
 * Only path is required. By default there is no top bar, the title and subtitle are empty, there
 * is no action item, navigation is close-style and the loader is shown.
 */
class SpaceWebViewScreen(
    private val path: String,
    private val needShowTopBar: Boolean = false,
    private val title: String = String.empty(),
    private val subtitle: String = String.empty(),
    private val actionItem: ActionItem? = null,
    private val isNavigationClose: Boolean = true,
    private val isShowWebViewLoader: Boolean = true
) : FragmentScreen() {

    override fun create(): Fragment =
            SpaceWebViewFragment.newInstance(
                path,
                needShowTopBar,
                title,
                subtitle,
                actionItem,
                isNavigationClose,
                isShowWebViewLoader
            )
}
