/*
 * Opens the error report from the menu and checks that it is sent only when it has both a title
 * and a description. openFeedback signs in, clicks the menu's report row and waits for the report
 * fragment, which find looks for across the activity's fragments. A sent report shows as the
 * fragment leaving; an unsent one as the fragment still being there after time has passed.
 */
package com.mirarel.features.feedback

import android.os.Looper
import com.mirarel.AppStart
import com.mirarel.AppStart.waitUntil
import com.mirarel.R
import com.mirarel.features.menu.MenuTab.click
import com.mirarel.features.menu.MenuTab.find
import com.mirarel.features.menu.MenuTab.openMenu
import com.mirarel.features.root.RootActivity
import com.veltario.uikit.text.field.TextFieldView
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertNotNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The error report that the menu opens: sent to the support desk once it has a title and a description. */
@RunWith(RobolectricTestRunner::class)
class FeedbackTest {

    /**
     * signIn gets no user name here, as startBackend gets none for this class.
     */
    private fun openFeedback(): RootActivity = AppStart.signIn().apply {
        openMenu().click(R.id.reportError)
        waitUntil(what = "the error report") { find<FeedbackFragment>()?.view != null }
    }

    @Test
    fun aReportWithTitleAndDescriptionIsSentAndTheScreenCloses() {
        val activity = openFeedback()
        val feedback = activity.find<FeedbackFragment>()!!.requireView()
        feedback.findViewById<TextFieldView>(R.id.title).setText("Map does not load")
        feedback.findViewById<TextFieldView>(R.id.description).setText("The map tab stays blank")
        activity.find<FeedbackFragment>()!!.click(R.id.button)
        // The fragment leaving is the only sign of the send that this test checks.
        waitUntil(what = "the report to be sent") { activity.find<FeedbackFragment>() == null }
    }

    @Test
    fun aReportWithoutTitleIsNotSent() {
        val activity = openFeedback()
        activity.find<FeedbackFragment>()!!.requireView().findViewById<TextFieldView>(R.id.description).setText("Blank map")
        activity.find<FeedbackFragment>()!!.click(R.id.button)
        // Sleeping in real time lets work off the main thread finish, and idling the main looper
        // for a second then runs what it posted, so that any closing of the screen happens before
        // the check.
        Thread.sleep(500)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Still present means that the missing title kept the report from being sent.
        assertNotNull(activity.find<FeedbackFragment>())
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
