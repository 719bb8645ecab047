/*
 * Opens a new complex's card through the tab's router, taps its media button and checks the photo
 * groups that the media screen lists. The groups are read from the adapter as a map of type name
 * to photo count and compared with the expected map, so an extra group, a missing one or a
 * different count keeps the wait going. The names come from string resources, so the check follows
 * the app's texts rather than fixed words.
 */
package com.mirarel.features.mediacontent

import androidx.recyclerview.widget.RecyclerView
import client.veltario.com.android.toothpick.injector.HasInjector
import com.mirarel.AppStart
import com.mirarel.AppStart.texts
import com.mirarel.AppStart.waitUntil
import com.mirarel.R
import com.mirarel.features.mediacontent.list.MediaPhotoListAdapter
import com.mirarel.features.menu.MenuTab.clickText
import com.mirarel.features.newcomplex.NewComplexFragment
import com.mirarel.featuresold.OldTabs.tabScreen
import com.mirarel.navigation.Screens
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The photos of a new complex by media type, opened from the complex's card, for a user in a space city. */
@RunWith(RobolectricTestRunner::class)
class MediaContentTest {

    @Test
    fun theComplexsMediaButtonListsItsPhotosGroupedByType() {
        val activity = AppStart.signIn("agent")
        // Any tab screen with an injector will do; the router taken from its scope moves the tab
        // to the complex.
        waitUntil(what = "the objects tab") { activity.tabScreen is HasInjector }
        (activity.tabScreen as HasInjector).injector.scope.getInstance(FragmentRouter::class.java)
            .forward(Screens.NewComplexScreen(newcomplexId = 11))
        // Read from resources, so the label matches the one the card shows.
        val media = activity.getString(R.string.shared_media)
        // Waits for the label in the card's texts, not only for the fragment, so the click below
        // finds it on screen.
        waitUntil(what = "the complex's media button") { media in (activity.tabScreen as? NewComplexFragment)?.view?.texts().orEmpty() }
        // clickText calls later() first and then clicks by the label's text.
        activity.tabScreen!!.clickText(media)
        // The stand-in's photos of the complex and its houses (entity types 12 and 22) by type, not those of its offers.
        waitUntil(what = "the complex's photos by type") {
            (activity.tabScreen as? MediaContentFragment)?.view?.findViewById<RecyclerView>(R.id.recycler)
                ?.let { (it.adapter as MediaPhotoListAdapter).items.associate { group -> group.typeName to group.photos.size } } ==
                mapOf(activity.getString(R.string.shared_construction_progress) to 2, activity.getString(R.string.shared_general_house_view) to 1)
        }
    }

    @After
    fun finish() = AppStart.finish()

    companion object {
        @JvmStatic @BeforeClass
        fun startBackend() = AppStart.startBackend("agent")

        @JvmStatic @AfterClass
        fun stopBackend() = AppStart.stopBackend()
    }
}
