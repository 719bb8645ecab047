/*
 * Signs in, opens the menu, and taps the business card row once the card link has loaded. It then
 * presses the sheet's positive button and checks that a system share chooser was started with the
 * backend's link as the text, and that the sheet closes afterwards. The backend is started once
 * for the class.
 */
package com.veltario.coreandroid.sheets.businesscard

import android.content.Intent
import android.view.View
import com.mirarel.AppStart
import com.mirarel.AppStart.all
import com.mirarel.AppStart.later
import com.mirarel.AppStart.waitUntil
import com.mirarel.R
import com.mirarel.features.menu.MenuTab.openMenu
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The business card sheet, as the menu of a user of a space city opens it (x86 only: the start opens ObjectBox): the
 * user's card link from the backend is offered to share, and sharing hands the link to the system's share chooser.
 */
@RunWith(RobolectricTestRunner::class)
class BusinessCardSheetTest {

    @Test
    fun theUsersBusinessCardIsShared() {
        val activity = AppStart.signIn()
        val menu = activity.openMenu()
        val row = menu.requireView().findViewById<View>(R.id.businessCard)
        // The row gets its click listener only after the link has come back, so tapping earlier
        // would do nothing.
        waitUntil(what = "the business card's link") { row.hasOnClickListeners() }
        later()
        row.performClick()
        var sheet: BottomSheetBusinessCardDialogFragment? = null
        waitUntil(what = "the business card sheet") {
            // Only a sheet with a created view is taken, so the button can be looked up on it.
            sheet = activity.supportFragmentManager.all().filterIsInstance<BottomSheetBusinessCardDialogFragment>()
                .firstOrNull { it.view != null }
            sheet != null
        }
        sheet!!.requireView().findViewById<View>(R.id.bottomSheetPositiveButton).performClick()
        // Robolectric records activities that are started instead of launching them, so the
        // chooser is read from that record.
        waitUntil(what = "the share chooser") { shadowOf(activity).peekNextStartedActivity() != null }
        val chooser = shadowOf(activity).nextStartedActivity
        // The chooser wraps the actual send intent in its EXTRA_INTENT extra.
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val shared = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // The shared text is exactly the link the backend returned for the user.
        assertEquals("https://cards.example/agent-test", shared.getStringExtra(Intent.EXTRA_TEXT))
        waitUntil(what = "the sheet closed") { activity.supportFragmentManager.all().none { it is BottomSheetBusinessCardDialogFragment } }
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
