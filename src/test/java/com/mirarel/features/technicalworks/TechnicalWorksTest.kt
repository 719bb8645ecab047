package com.mirarel.features.technicalworks

import backendstandin.FeaturesARoutes
import com.mirarel.AppStart
import com.mirarel.AppStart.shown
import com.mirarel.AppStart.texts
import com.mirarel.AppStart.waitUntil
import com.mirarel.R
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Technical works: while Remote Config publishes technical_works_is_visible, the splash hands on to the notice instead
 * of the sign-in screen; the notice offers only to close the app.
 */
@RunWith(RobolectricTestRunner::class)
class TechnicalWorksTest {

    @Test
    fun theStartShowsTheTechnicalWorksNoticeInsteadOfTheSignIn() {
        val activity = AppStart.launch()
        waitUntil(what = "the technical works notice") { activity.shown is TechnicalWorksFragment }
        val notice = activity.shown!!.requireView().texts()
        assertTrue(notice.toString(), activity.getString(R.string.technical_works_info) in notice)
        assertTrue(notice.toString(), activity.getString(R.string.shared_understandably) in notice)
    }

    @After
    fun finish() = AppStart.finish()

    companion object {
        // The Application fetches Remote Config when it is created, before a test method runs.
        @JvmStatic @BeforeClass
        fun startBackend() {
            AppStart.startBackend()
            FeaturesARoutes.remoteConfig.addProperty("technical_works_is_visible", "true")
        }

        @JvmStatic @AfterClass
        fun stopBackend() {
            FeaturesARoutes.remoteConfig.remove("technical_works_is_visible")
            AppStart.stopBackend()
        }
    }
}
