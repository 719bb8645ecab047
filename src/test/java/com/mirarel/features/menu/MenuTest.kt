package com.mirarel.features.menu

import com.mirarel.AppStart
import com.mirarel.AppStart.shownFragments
import com.mirarel.AppStart.texts
import com.mirarel.AppStart.waitUntil
import com.mirarel.features.menu.MenuTab.clickText
import com.mirarel.features.menu.MenuTab.openMenu
import com.quararo.stories.story.StoryFragment
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer

/** The menu tab of a user of a space city: the signed-in user's profile and the stories from the Space API. */
@RunWith(RobolectricTestRunner::class)
class MenuTest {

    @Test
    fun theMenuTabShowsTheSignedInUsersName() {
        val menu = AppStart.signIn().openMenu()
        waitUntil(what = "the user's name") { "Agent Test" in menu.requireView().texts() }
    }

    @Test
    fun aStoryOfTheMenuShowsItsSlideUntilItsTimeIsUp() {
        val activity = AppStart.signIn()
        val menu = activity.openMenu()
        waitUntil(what = "the story") { "Mortgage week" in menu.requireView().texts() }
        // Robolectric moves its clock on by a frame whenever a frame is asked for, so the slide's 11 s bar would run
        // out within one idle; paused, frames come only as waitUntil moves the clock, as time passes for a user.
        ShadowChoreographer.setPaused(true)
        menu.clickText("Mortgage week")
        fun story() = activity.shownFragments().filterIsInstance<StoryFragment>().firstOrNull()
        waitUntil(what = "the story's slide") { "Rates are lower this week" in story()?.view?.texts().orEmpty() }
        // The story's only slide over, the story closes.
        waitUntil(what = "the story closed") { story() == null }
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
