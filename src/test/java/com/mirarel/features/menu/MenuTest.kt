package com.mirarel.features.menu

import com.mirarel.AppStart
import com.mirarel.AppStart.texts
import com.mirarel.AppStart.waitUntil
import com.mirarel.features.menu.MenuTab.openMenu
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The menu tab of a user of a space city: the signed-in user's profile from the Space API. */
@RunWith(RobolectricTestRunner::class)
class MenuTest {

    @Test
    fun theMenuTabShowsTheSignedInUsersName() {
        val menu = AppStart.signIn().openMenu()
        waitUntil(what = "the user's name") { "Agent Test" in menu.requireView().texts() }
    }

    @After
    fun finish() = AppStart.finish()

    companion object {
        @JvmStatic @BeforeClass
        fun startBackend() = AppStart.startBackend()

        @JvmStatic @AfterClass
        fun stopBackend() = AppStart.stopBackend()
    }
}
