/*
 * Opens the lawyer queue fragment from a singleton screen object whose create() calls
 * newInstance() each time.
 */
package com.mirarel.navigation

import androidx.fragment.app.Fragment

import com.veltario.client.smartnavigation.FragmentScreen
import com.mirarel.features.lawyerqueue.LawyerQueueFragment

object LawyerQueueScreen : FragmentScreen() {

    override fun create(): Fragment = LawyerQueueFragment.newInstance()

}
