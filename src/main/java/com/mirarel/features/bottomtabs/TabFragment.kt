/*
 * Hosts one bottom tab as a stack of child fragments: the tab's navigator works on the child
 * fragment manager, and back presses go first to the top child and then pop this stack. After each
 * transaction the screen tag decides bottom-tab visibility through the injected controller, so
 * injection in onCreate must come before any navigation.
 */
package com.mirarel.features.bottomtabs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import client.veltario.com.android.toothpick.injector.inject

import com.veltario.basemvp.BackButtonListener
import com.veltario.basemvp.BaseMvpFragment
import com.veltario.client.smartnavigation.android.fragment.FragmentCommand
import com.veltario.client.smartnavigation.android.fragment.FragmentNavigator
import com.veltario.coreandroid.bottomtabvisibility.BottomTabVisibilityController
import com.mirarel.R

import javax.inject.Inject

class TabFragment : BaseMvpFragment() {

    @Inject
    lateinit var bottomTabVisibilityController: BottomTabVisibilityController

    val navigator: FragmentNavigator by lazy {
        TabFragmentNavigator(
            this@TabFragment,
            childFragmentManager
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        scope.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(
        R.layout.fragment_tab,
        container,
        false
    )

    /**
     * Yields true when there is no child, the top child is not a BackButtonListener, or it handled
     * the press; otherwise false once state is saved, a pop and true with more than one back-stack
     * entry, and false on the last entry.
     */
    override fun onBackPressed(): Boolean = childFragmentManager
        .fragments
        .lastOrNull()
        ?.takeIf { it is BackButtonListener }
        ?.let { it as BackButtonListener }
        ?.onBackPressed()
        ?.takeIf { it == false }
        ?.let {
            when {
                childFragmentManager.isStateSaved -> false
                childFragmentManager.backStackEntryCount > 1 -> navigator.apply(
                    arrayOf<FragmentCommand>(FragmentCommand.Back)
                ).let { true }
                else -> false
            }
        }
        ?: true

    /**
     * For example, "Profile_true" ends in "true", so the tabs are hidden; "Profile" or "Profile_x"
     * parse as false, so they are shown.
     */
    internal fun checkScreen(tag: String) {
        // The last "_"-separated part of the tag tells whether the screen hides the bottom tabs
        (!tag.split("_").last().toBoolean()).let { visible ->
            bottomTabVisibilityController.show(visible)
        }
    }
}
