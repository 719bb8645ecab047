/*
 * Executes dialog router commands against the Android fragment tree. It finds the fragment
 * currently shown in the container, looking inside the bottom tabs' active tab when present. That
 * fragment's child FragmentManager then hosts the showing, dismissing and clearing of
 * DialogFragments. Each forwarded screen also sends a screen analytics event.
 */
package com.mirarel.navigation

import androidx.annotation.IdRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.talmetec.AnalyticsInteractor
import com.talmetec.asEvent
import com.veltario.client.smartnavigation.analytics.ScreenAnalyticEvent
import com.veltario.client.smartnavigation.analytics.constructorParams
import com.veltario.client.smartnavigation.android.Navigator
import com.veltario.client.smartnavigation.android.dialog.DialogCommand
import com.mirarel.features.bottomtabs.BottomTabsFragment

class DialogNavigator(
    private val fragmentManager: FragmentManager,
    @IdRes private val containerId: Int
) : Navigator<DialogCommand> {

    /**
     * Inside BottomTabsFragment, the name of the top back stack entry of the current tab is looked
     * up as a fragment tag. If the tab has no back stack, or no fragment has that tag, the tabs
     * fragment itself is returned.
     */
    private fun getCurrentFragment(): Fragment? {
        val fragment = fragmentManager.findFragmentById(containerId)

        if (fragment is BottomTabsFragment) {
            fragment.currentTabFragment?.let { currentTabFragment ->
                val childFragmentManager = currentTabFragment.childFragmentManager

                if (childFragmentManager.backStackEntryCount > 0) {
                    val currentActiveTab = childFragmentManager
                        .getBackStackEntryAt(childFragmentManager.backStackEntryCount - 1)
                        .name

                    return childFragmentManager.findFragmentByTag(currentActiveTab)
                        ?: fragment
                }
            }
        }

        return fragment
    }

    private fun getCurrentChildManager() = getCurrentFragment()?.childFragmentManager

    /**
     * The last DialogFragment in the child manager's list is taken as the topmost; it is null when
     * there is none.
     */
    private fun getCurrentDialog() =
        getCurrentChildManager()?.fragments
            ?.findLast { it is DialogFragment }
            ?.let { it as DialogFragment }

    override fun apply(commands: Array<DialogCommand>) {
        // Pending transactions run first, so fragments added just before appear in the lists that
        // back and clear inspect.
        getCurrentChildManager()?.executePendingTransactions()
        commands.forEach { applyCommand(it) }
    }

    private fun applyCommand(command: DialogCommand) = when (command) {
        is DialogCommand.Forward -> forward(command)
        DialogCommand.Back -> back()
        DialogCommand.Clear -> clear()
    }

    private fun forward(command: DialogCommand.Forward) {
        getCurrentChildManager()?.let {
            val screenName = command.screen.name
            // The screen name is both the fragment tag and, prefixed with "screen_" via asEvent,
            // the analytics event. Without a current fragment, nothing is shown and no event is
            // sent.
            command.screen.create().show(it, command.screen.name)
            AnalyticsInteractor.sendEvent(
                ScreenAnalyticEvent(screenName.asEvent("screen_")),
                command.screen.constructorParams()
            )
        }
    }

    private fun back() {
        getCurrentDialog()?.dismiss()
    }

    private fun clear() {
        getCurrentChildManager()
            ?.fragments
            ?.filterIsInstance<DialogFragment>()
            ?.forEach { it.dismiss() }
    }

}
