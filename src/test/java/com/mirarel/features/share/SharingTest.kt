/*
 * Checks how the program takes an image shared from another app. The share intent is delivered to
 * the signed-in activity, the sharing screen opens, and its photos row leads to choosing a ticket.
 * The second test goes on to pick a ticket and waits until the photo is among its object card's
 * photos. The photo is given either as a file URI or as a content URI whose stream Robolectric's
 * content resolver supplies from a cache file.
 */
package com.mirarel.features.share

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.test.platform.app.InstrumentationRegistry
import com.mirarel.AppStart
import com.mirarel.AppStart.later
import com.mirarel.AppStart.texts
import com.mirarel.AppStart.waitUntil
import com.mirarel.R
import com.mirarel.features.estate.EstateFragment
import com.mirarel.features.menu.MenuTab.find
import com.mirarel.featuresold.OldTabs.tabScreen
import com.mirarel.featuresold.estate.EstateTest.PickedPhotos
import com.quararo.ticketsries.detailedold.views
import com.quararo.ticketsries.share.ShareTicketFragment
import com.veltario.objectsui.cardobjectheader.CardObjectAppBarLayout
import com.veltario.uikit.cards.ticket.CardTicketView
import java.io.File
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A file shared to the program from another app, for a user in a space city: a photo shared to a ticket. */
@RunWith(RobolectricTestRunner::class)
class SharingTest {

    @Test
    fun aSharedPhotoOpensTheSharingScreenWhosePhotosRowChoosesTheTicket() {
        val activity = AppStart.signIn("agent")
        // A one-byte temporary .jpg, removed when the JVM exits.
        val photo = File.createTempFile("flat", ".jpg").apply { writeBytes(ByteArray(1)); deleteOnExit() }
        // The platform hands the running program another app's share intent.
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(
            activity, Intent(Intent.ACTION_SEND).setType("image/jpeg").putExtra(Intent.EXTRA_STREAM, Uri.fromFile(photo))
        )
        waitUntil(what = "the sharing screen") { activity.find<SharingFragment>()?.view != null }
        // The photos row opens the ticket choice, and this test ends once that fragment exists.
        activity.find<SharingFragment>()!!.requireView().findViewById<android.view.View>(R.id.photos).performClick()
        waitUntil(what = "the ticket to share the photo to") { activity.find<ShareTicketFragment>() != null }
    }

    @Test
    fun aPhotoSharedToATicketJoinsThePhotosOfItsObjectsCard() {
        val activity = AppStart.signIn("agent")
        // Another app's photo, shared as a content:// URI of its provider.
        val photo = File(activity.cacheDir, "office.jpg").apply { writeBytes(ByteArray(1)) }
        val uri = Uri.parse("content://picked.photos/office.jpg")
        // Registers the provider for the picked.photos authority, so the content URI resolves to
        // it.
        Robolectric.setupContentProvider(PickedPhotos::class.java, "picked.photos")
        // A supplier and not one stream, so each open of the URI reads the file again from its
        // start.
        shadowOf(activity.contentResolver).registerInputStreamSupplier(uri) { photo.inputStream() }
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(
            activity, Intent(Intent.ACTION_SEND).setType("image/jpeg").putExtra(Intent.EXTRA_STREAM, uri)
        )
        waitUntil(what = "the sharing screen") { activity.find<SharingFragment>()?.view != null }
        activity.find<SharingFragment>()!!.requireView().findViewById<View>(R.id.photos).performClick()
        // The ticket choice is ready once a text holds the name of the ticket's person.
        waitUntil(what = "the lease ticket 5004") { activity.find<ShareTicketFragment>()?.view?.texts().orEmpty().contains("Orlov Pavel") }
        later()
        // views gathers the screen's views, and the first ticket card whose texts hold the name is
        // tapped.
        views(activity.find<ShareTicketFragment>()!!.requireView()).filterIsInstance<CardTicketView>().first { card -> card.texts().contains("Orlov Pavel") }
            .performClick()
        // The photo is uploaded and attached to the ticket; its card (that of its office, object 7002) then shows it.
        waitUntil(what = "the shared photo on the ticket's card") {
            (activity.tabScreen as? EstateFragment)?.view?.findViewById<CardObjectAppBarLayout>(R.id.photosAppbarLayout)?.photos.orEmpty()
                .any { it.endsWith("office.jpg") }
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
