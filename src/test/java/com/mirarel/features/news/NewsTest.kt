/*
 * Checks the menu's news in two paths: opening an item of the list, and searching by a word. Each
 * test signs in, opens the news from the menu and waits until the NewsContainerFragment shows the
 * headline before it acts, because a click on a list that has not loaded finds nothing. Screens
 * are read through tabScreen after each step.
 */
package com.mirarel.features.news

import com.mirarel.AppStart
import com.mirarel.AppStart.later
import com.mirarel.AppStart.texts
import com.mirarel.AppStart.waitUntil
import com.mirarel.R
import com.mirarel.features.menu.MenuTab.click
import com.mirarel.features.menu.MenuTab.clickText
import com.mirarel.features.menu.MenuTab.openMenu
import com.mirarel.features.news.detail.NewsFragment
import com.mirarel.features.news.search.NewsSearchFragment
import com.mirarel.featuresold.OldTabs.tabScreen
import com.mirarel.featuresold.news.NewsContainerFragment
import com.veltario.uikit.topbar.TopBarView
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The news of a space city's user: a news item of the menu's news list opens from the Space API by its id. */
@RunWith(RobolectricTestRunner::class)
class NewsTest {

    @Test
    fun aNewsItemOfTheListOpensFromTheSpaceApi() {
        val activity = AppStart.signIn()
        activity.openMenu().click(R.id.news)
        waitUntil(what = "the news list") {
            (activity.tabScreen as? NewsContainerFragment)?.view?.texts().orEmpty().contains("New mortgage programme")
        }
        activity.tabScreen!!.clickText("New mortgage programme")
        waitUntil(what = "the news item") { activity.tabScreen is NewsFragment }
        // The fragment's type changes before its content loads, so the title gets its own wait.
        waitUntil(what = "the news item's title") { "New mortgage programme" in activity.tabScreen!!.requireView().texts() }
    }

    @Test
    fun theSearchListsTheNewsHoldingTheWords() {
        val activity = AppStart.signIn()
        activity.openMenu().click(R.id.news)
        waitUntil(what = "the news list") { (activity.tabScreen as? NewsContainerFragment)?.view?.texts().orEmpty().contains("New mortgage programme") }
        later()
        // The search opens from the first item of the news container's top bar; the !! fails the
        // test if the bar has no such item.
        activity.tabScreen!!.requireView().findViewById<TopBarView>(R.id.newsContainerTopBar).getItemView(0)!!.performClick()
        waitUntil(what = "the news search") { activity.tabScreen is NewsSearchFragment }
        // Typing into the search screen's top-bar field is all it takes to search: no button is
        // pressed, and the test just waits for the results.
        activity.tabScreen!!.requireView().findViewById<TopBarView>(R.id.topbar).search.setText("mortgage")
        // The wait ends only when the list holds the headline with the word and leaves out the one
        // without it, so a list that still shows every item keeps it waiting.
        waitUntil(what = "the news found") {
            activity.tabScreen!!.requireView().texts().let { "New mortgage programme" in it && "Office moves to Lenina 10" !in it }
        }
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
