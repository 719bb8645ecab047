package com.mirarel.featuresold.share

import android.content.Intent
import android.net.Uri
import androidx.test.platform.app.InstrumentationRegistry
import com.mirarel.AppStart
import com.mirarel.AppStart.texts
import com.mirarel.AppStart.waitUntil
import com.mirarel.R
import com.mirarel.features.root.RootActivity
import com.mirarel.features.menu.MenuTab.find
import com.quararo.ticketsries.shareold.ShareTicketFragment
import java.io.File
import android.view.View
import com.mirarel.AppStart.all
import com.mirarel.AppStart.button
import com.mirarel.AppStart.later
import com.mirarel.featuresold.OldTabs.clickText
import com.mirarel.featuresold.OldTabs.street
import com.mirarel.featuresold.OldTabs.tabScreen
import com.mirarel.featuresold.estate.EstateFragment
import com.mirarel.featuresold.estate.EstateTest
import com.mirarel.featuresold.estate.estateedit.EstateEditingFragment
import com.quararo.ticketsries.detailedold.views
import com.veltario.coreandroid.sheets.selector.BottomSheetSelectorFragment
import com.veltario.uikit.cards.ticket.CardTicketView
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A file shared to the program from another app, for a user whose city is not a space city: the old sharing screen. */
@RunWith(RobolectricTestRunner::class)
class SharingTest {

    @Test
    fun aSharedPhotoOpensTheOldSharingScreenWhosePhotosRowChoosesTheTicket() {
        val activity = AppStart.signIn("oldagent")
        val photo = File.createTempFile("flat", ".jpg").apply { writeBytes(ByteArray(1)); deleteOnExit() }
        // The platform hands the running program another app's share intent.
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(
            activity, Intent(Intent.ACTION_SEND).setType("image/jpeg").putExtra(Intent.EXTRA_STREAM, Uri.fromFile(photo))
        )
        waitUntil(what = "the sharing screen") { activity.find<SharingFragment>()?.view != null }
        // Its rows are titled, a row with no subtitle too.
        val rows = activity.find<SharingFragment>()!!.requireView()
        assertTrue(listOf(R.string.shared_documents, R.string.shared_photo, R.string.shared_layouts).all { activity.getString(it) in rows.texts() })
        rows.findViewById<View>(R.id.photos).performClick()
        // The picker's tickets: the test ends after their load, which would otherwise run on into the next test.
        waitUntil(what = "the tickets to share the photo to") {
            activity.find<ShareTicketFragment>()?.view?.texts().orEmpty().any { "Ivanov Ivan" in it }
        }
    }

    @Test
    @Config(qualifiers = "h1600dp") // a screen tall enough for the list's rows
    fun aSharedPhotoGoesToThePhotosOfThePickedTicketsObject() {
        val activity = sharePhotoTo("Zotov Pavel")
        // The ticket's object (the user's flat) opens; its editing counts the photo beside the one it had.
        editingCounts(activity, photos = "2")
    }

    @Test
    @Config(qualifiers = "h1600dp")
    fun aSharedPhotoGoesToTheObjectThatOnlyItsTicketHolds() {
        // Ticket 5013's own object (18013) is not among the objects' records: its card opens, its editing counts the photo.
        val activity = sharePhotoTo("Egorova Vera")
        editingCounts(activity, photos = "1")
    }

    /** Waits for the ticket's object card, opens its editing from the price bar's actions and waits for its [photos] count. */
    private fun editingCounts(activity: RootActivity, photos: String) {
        waitUntil(what = "the ticket's object") { activity.tabScreen is EstateFragment && activity.tabScreen!!.street() != null }
        later()
        activity.tabScreen!!.requireView().findViewById<View>(R.id.objectPriceBar).button()!!.performClick()
        val sheet = { activity.supportFragmentManager.all().filterIsInstance<BottomSheetSelectorFragment>().firstOrNull()?.view }
        waitUntil(what = "the card's actions") { activity.getString(R.string.shared_edit) in sheet()?.texts().orEmpty() }
        sheet()!!.clickText(activity.getString(R.string.shared_edit))
        waitUntil(what = "the object's photos") {
            (activity.tabScreen as? EstateEditingFragment)?.view?.findViewById<View>(R.id.photos)?.texts().orEmpty().contains(photos)
        }
    }

    /** Shares another app's content:// photo to the program and picks the ticket of [client] for it on the photos row. */
    private fun sharePhotoTo(client: String): RootActivity {
        val activity = AppStart.signIn("oldagent")
        // Another app's photo: its provider (the gallery's of the estate tests) tells its type, its stream is the test's.
        File(activity.cacheDir, "balcony.jpg").writeBytes(ByteArray(1))
        Robolectric.setupContentProvider(EstateTest.PickedPhotos::class.java, "picked.photos")
        val photo = Uri.parse("content://picked.photos/balcony.jpg")
        shadowOf(activity.contentResolver).registerInputStream(photo, ByteArray(1).inputStream())
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(
            activity, Intent(Intent.ACTION_SEND).setType("image/jpeg").putExtra(Intent.EXTRA_STREAM, photo)
        )
        waitUntil(what = "the sharing screen") { activity.find<SharingFragment>()?.view != null }
        activity.find<SharingFragment>()!!.requireView().findViewById<View>(R.id.photos).performClick()
        val tickets = { activity.find<ShareTicketFragment>()?.view }
        waitUntil(what = "the tickets to share the photo to") { tickets()?.texts().orEmpty().any { client in it } }
        later()
        views(tickets()!!).filterIsInstance<CardTicketView>().first { card -> card.texts().any { client in it } }.performClick()
        return activity
    }

    @After
    fun finish() = AppStart.finish()

    companion object {
        @JvmStatic @BeforeClass
        fun startBackend() = AppStart.startBackend("oldagent")

        @JvmStatic @AfterClass
        fun stopBackend() = AppStart.stopBackend()
    }
}
