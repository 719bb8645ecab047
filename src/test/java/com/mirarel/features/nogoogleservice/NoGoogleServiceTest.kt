/*
 * Signs in, waits for the Google-services warning dialog to show its text, taps done and waits for
 * the dialog to go away. find looks the dialog up anew on each call rather than keeping it, so the
 * last wait sees null once the dialog has gone.
 */
package com.mirarel.features.nogoogleservice

import com.mirarel.AppStart
import com.mirarel.AppStart.texts
import com.mirarel.AppStart.waitUntil
import com.mirarel.R
import com.mirarel.features.menu.MenuTab.click
import com.mirarel.features.menu.MenuTab.find
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** On a device without Google services the search tab warns once that the app may work badly; "done" closes it. */
@RunWith(RobolectricTestRunner::class)
class NoGoogleServiceTest {

    @Test
    fun theSearchTabWarnsThatGoogleServicesAreMissingUntilDone() {
        val activity = AppStart.signIn()
        val warning = activity.getString(R.string.shared_app_bad_work)
        // The dialog's view is null until it is created, so comparing with true treats a missing
        // view as not shown yet.
        waitUntil(what = "the warning") { activity.find<NoGoogleServiceDialogFragment>()?.view?.texts()?.contains(warning) == true }
        activity.find<NoGoogleServiceDialogFragment>()!!.click(R.id.doneAction)
        waitUntil(what = "the warning to close") { activity.find<NoGoogleServiceDialogFragment>() == null }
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
