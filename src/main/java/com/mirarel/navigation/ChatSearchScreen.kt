/*
 * Navigation screen that opens ChatSearchFragment, which takes no arguments and has no variant
 * switch.
 */
package com.mirarel.navigation

import androidx.fragment.app.Fragment
import com.veltario.client.smartnavigation.FragmentScreen
import com.mirarel.features.chats.search.ChatSearchFragment

class ChatSearchScreen: FragmentScreen() {

    override fun create(): Fragment =
        ChatSearchFragment.newInstance()
}
