package com.mirarel.features.splash

import android.view.View
import backendstandin.BackendStandIn
import com.google.gson.JsonParser
import com.mirarel.AppStart
import com.mirarel.AppStart.shownFragments
import com.mirarel.AppStart.waitUntil
import com.mirarel.R
import com.quararo.applicationupdate.applicationupdate.ApplicationUpdateFragment
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/** The splash's version check: a version below the backend's minimum is told to update instead of signing in. */
@RunWith(RobolectricTestRunner::class)
class SplashTest {

    @Test
    fun aVersionBelowTheMinimumIsToldToUpdateInsteadOfSigningIn() {
        val activity = AppStart.launch()
        waitUntil(what = "the required update") {
            activity.shownFragments().filterIsInstance<ApplicationUpdateFragment>().singleOrNull()?.view
                ?.findViewById<View>(R.id.notSupportText)?.visibility == View.VISIBLE
        }
    }

    @After
    fun finish() = AppStart.finish()

    companion object {
        private var backend: BackendStandIn? = null

        // The stand-in with a minimum version above this build's, for the Ries app and the Space app (6): before
        // sign-in the check asks for the app of the city type that the process last held.
        @JvmStatic @BeforeClass
        fun startBackend() {
            val records = JsonParser.parseString(File("stubs/backendstandin/records.json").readText()).asJsonObject
            val versions = records.getAsJsonArray("appVersions")
            versions.add(versions[0].deepCopy().apply { asJsonObject.addProperty("project", 6) })
            versions.forEach { it.asJsonObject.addProperty("minVersion", "99.0") }
            val file = File.createTempFile("records", ".json").apply { deleteOnExit(); writeText(records.toString()) }
            backend = BackendStandIn(recordsFile = file).apply { start() }
        }

        @JvmStatic @AfterClass
        fun stopBackend() = backend!!.stop()
    }
}
