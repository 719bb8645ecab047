/*
 * Drives the old menu's QR reader end to end under Robolectric. Each test signs in, grants the
 * camera, opens the reader from one of the menu items, and feeds a decoded code straight into the
 * scanner's result handler. The test then checks what the backend recorded, or the alert shown on
 * a failed sign-in. The backend is started once per class for the signed-in login, and each test's
 * activity is finished in finish.
 */
package com.veltario.barcodereader.ui

import android.Manifest
import android.view.View
import android.widget.TextView
import backendstandin.UikitRoutes
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.mirarel.AppStart
import com.mirarel.AppStart.all
import com.mirarel.AppStart.waitUntil
import com.mirarel.R
import com.mirarel.features.bottomtabs.BottomTabs
import com.mirarel.features.root.RootActivity
import com.mirarel.featuresold.OldTabs.clickTab
import com.mirarel.featuresold.OldTabs.tabScreen
import com.mirarel.featuresold.menu.MenuFragment
import com.veltario.coreandroid.permissions.PLATFORM_MEDIA_PERMISSION
import me.dm7.barcodescanner.zxing.ZXingScannerView
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The QR reader that the old menu's items open once the camera is allowed: a scanned code signs a site in as the
 * user, or registers the user for an event; a code the backend doesn't hold shows the error alert.
 */
@RunWith(RobolectricTestRunner::class)
class BarCodeReaderTest {

    /**
     * The reader is found among all fragments, not by tag, so null means it has not opened yet or
     * has already closed.
     */
    private fun RootActivity.reader(): BarCodeReaderFragment? =
        supportFragmentManager.all().filterIsInstance<BarCodeReaderFragment>().firstOrNull()

    /** Signs in, taps the old menu's [item] with the camera allowed and hands [code] to the reader as the camera would. */
    private fun scan(item: Int, description: Int, code: String): RootActivity {
        val activity = AppStart.signIn("oldagent")
        // With both permissions granted in advance, tapping the menu item opens the reader
        // directly and never stops at a permission prompt.
        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA, PLATFORM_MEDIA_PERMISSION)
        activity.clickTab(BottomTabs.MENU)
        waitUntil(what = "the old menu") { activity.tabScreen is MenuFragment }
        activity.tabScreen!!.requireView().findViewById<View>(item).performClick()
        waitUntil(what = "the reader") { activity.reader()?.view != null }
        val reader = activity.reader()!!.requireView()
        // The description text shows which mode the reader opened in: sign-in or event
        // registration.
        assertEquals(activity.getString(description), reader.findViewById<TextView>(R.id.description).text.toString())
        val scanner = reader.findViewById<ZXingScannerView>(R.id.scannerView)
        // The scanner's private result handler is the one the reader installed. Calling
        // handleResult on it sends the code through the same path a camera decode would take. The
        // Result carries no raw bytes or points, only the text and the QR format.
        val handler = ZXingScannerView::class.java.getDeclaredField("resultHandler").apply { isAccessible = true }
        (handler.get(scanner) as ZXingScannerView.ResultHandler).handleResult(Result(code, null, null, BarcodeFormat.QR_CODE))
        return activity
    }

    @Test
    fun aScannedCodeSignsTheSiteInAsTheUserAndClosesTheReader() {
        val activity = scan(R.id.barCodeReader, R.string.qr_code_sign_in_via_qr, "site-session-1")
        waitUntil(what = "the reader to close") { activity.reader() == null }
        // The backend maps each session code to the login that signed it in, so this proves the
        // site session was tied to the scanning user.
        assertEquals("oldagent", UikitRoutes.signedIn["site-session-1"])
    }

    @Test
    fun aSignInCodeTheBackendDoesNotHoldShowsTheQrErrorAlert() {
        val activity = scan(R.id.barCodeReader, R.string.qr_code_sign_in_via_qr, "no-such-session")
        // The lambda looks the view up again on every poll, because the reader's view may not
        // exist or may change while the request is pending.
        val alertText = { activity.reader()!!.requireView().findViewById<TextView>(R.id.alertText).text.toString() }
        waitUntil(what = "the error alert") { alertText() == activity.getString(R.string.qr_code_error_message) }
    }

    @Test
    fun aScannedRoomCodeRegistersTheUserForTheEventAndClosesTheReader() {
        val activity = scan(R.id.registrationForEvent, R.string.shared_registration_for_event_description, "7")
        waitUntil(what = "the reader to close") { activity.reader() == null }
        // Exactly one registration must exist, pairing room 7 (taken from the scanned text) with
        // the user id the backend holds for the signed-in user.
        assertEquals(listOf(7 to 102), UikitRoutes.registrations.map { it["conferenceRoomId"].asInt to it["userId"].asInt })
    }

    @After
    fun finish() = AppStart.finish()

    companion object {
        // Started once for the whole class with the login that scan signs in as, and stopped after
        // the last test.
        @JvmStatic @BeforeClass
        fun startBackend() = AppStart.startBackend("oldagent")

        @JvmStatic @AfterClass
        fun stopBackend() = AppStart.stopBackend()
    }
}
