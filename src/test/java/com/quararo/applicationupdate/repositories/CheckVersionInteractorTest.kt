/*
 * Each test starts BackendStandIn with a copy of the records file. In the copy, the first
 * appVersions entry gets the given minimum, the maximum 2.1 and the description "new". The test
 * then takes CheckVersionInteractor from a scope with ApplicationUpdateModule. check asks for the
 * Ries project's version and yields the result that observeVersion then also returns.
 * checkNeedDisplayRecommendedUpdate and incrementNumberOfDisplays decide whether the
 * recommendation is shown again.
 */
package com.quararo.applicationupdate.repositories

import backendstandin.BackendStandIn
import com.google.gson.JsonParser
import com.quararo.applicationupdate.ApplicationUpdateModule
import com.quararo.applicationupdate.projects.Project
import com.quararo.authorizationries.RiesTestScope
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import toothpick.Toothpick
import java.io.File

/** The version check at the start, and when the recommended update is shown again. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CheckVersionInteractorTest {

    /**
     * Nullable, because the backend is started only inside the helper; tearDown skips stopping it
     * if no test started one.
     */
    private var backend: BackendStandIn? = null

    @After
    fun tearDown() {
        Toothpick.reset()
        backend?.stop()
    }

    // The stand-in with the Ries app's minimum version above this build's 1.0, so it must update.
    private fun interactorWithMinimumVersion(minVersion: String): CheckVersionInteractor {
        // The path is relative to the working directory of the test run, and this file is only
        // read.
        val source = File("stubs/backendstandin/records.json")
        val records = JsonParser.parseString(source.readText()).asJsonObject
        records.getAsJsonArray("appVersions")[0].asJsonObject.apply {
            addProperty("minVersion", minVersion)
            addProperty("maxVersion", "2.1")
            addProperty("description", "new")
        }
        // The changed records go to a temp file that is deleted when the JVM exits.
        val file = File.createTempFile("records", ".json").apply { deleteOnExit(); writeText(records.toString()) }
        backend = BackendStandIn(recordsFile = file).apply { start() }
        return RiesTestScope.open(ApplicationUpdateModule()).getInstance(CheckVersionInteractor::class.java)
    }

    @Test
    fun aVersionAtOrAboveTheMinimumIsActual() {
        // A minimum of 1.0 equals this build's version, so both check and observeVersion report it
        // as actual.
        val interactor = interactorWithMinimumVersion("1.0")
        assertTrue(interactor.check(Project.RIES).blockingGet().isActual)
        assertTrue(interactor.observeVersion().blockingFirst().isActual)
    }

    @Test
    fun anOutdatedVersionIsRecommendedTwiceAtMostAndNotWhileShown() {
        val interactor = interactorWithMinimumVersion("2.0")
        val version = interactor.check(Project.RIES).blockingGet()
        // From the record: description "new", latest version 2.1 from maxVersion, the update
        // required, and the version not actual.
        assertEquals(VersionInfo(description = "new", isUpdateRequired = true, latestAppVersion = "2.1", isActual = false), version)
        assertEquals(version, interactor.observeVersion().blockingFirst())
        // Trace: shown once is allowed; after one display it is not shown again until the next
        // check; after a second display and a check it stays hidden, so two displays at most.
        assertTrue(interactor.checkNeedDisplayRecommendedUpdate())
        interactor.incrementNumberOfDisplays()
        assertFalse(interactor.checkNeedDisplayRecommendedUpdate())
        interactor.check(Project.RIES).blockingGet()
        assertTrue(interactor.checkNeedDisplayRecommendedUpdate())
        interactor.incrementNumberOfDisplays()
        interactor.check(Project.RIES).blockingGet()
        assertFalse(interactor.checkNeedDisplayRecommendedUpdate())
    }

    @Test
    fun aDisabledCheckAsksNothingAndCountsAsActual() {
        val interactor = interactorWithMinimumVersion("2.0")
        // With updateAvailability set, the check counts as actual even though the minimum 2.0 is
        // above the build.
        interactor.updateAvailability = true
        assertTrue(interactor.check(Project.RIES).blockingGet().isActual)
        assertTrue(interactor.observeVersion().blockingFirst().isActual)
    }
}
