/*
 * Runs fragment navigation inside a TabFragment's container: each batch of commands first hides
 * the host activity's soft keyboard, and after every transaction a non-null tag is passed back to
 * the owner, which shows or hides the bottom tabs.
 */
package com.mirarel.features.bottomtabs

import androidx.fragment.app.FragmentManager

import com.core.stuffs.android.activity.aware.hideSoftKeyboard
import com.veltario.client.smartnavigation.android.fragment.FragmentCommand
import com.veltario.client.smartnavigation.android.fragment.FragmentNavigator
import com.mirarel.R

class TabFragmentNavigator(
    private val owner: TabFragment,
    manager: FragmentManager
) : FragmentNavigator(manager, R.id.container) {

    override fun apply(commands: Array<FragmentCommand>) {
        owner.requireActivity().hideSoftKeyboard()
        super.apply(commands)
    }
    override fun afterTransaction(tag: String?) {
        super.afterTransaction(tag)
        tag?.let { owner.checkScreen(it) }
    }
}
