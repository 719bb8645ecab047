package com.mirarel.featuresold.share

import android.content.Intent
import android.net.Uri
import androidx.test.platform.app.InstrumentationRegistry
import com.mirarel.AppStart
import com.mirarel.AppStart.texts
import com.mirarel.AppStart.waitUntil
import com.mirarel.R
import com.mirarel.features.menu.MenuTab.find
import com.quararo.ticketsries.shareold.ShareTicketFragment
import java.io.File
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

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
        rows.findViewById<android.view.View>(R.id.photos).performClick()
        // The picker's tickets: the test ends after their load, which would otherwise run on into the next test.
        waitUntil(what = "the tickets to share the photo to") {
            activity.find<ShareTicketFragment>()?.view?.texts().orEmpty().any { "Ivanov Ivan" in it }
        }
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
