/*
 * Call screening is tested by storing a profile with id 101 and allowing overlays in setUp. The
 * test then screens a call through an IncomingCallScreeningService that Robolectric builds and
 * checks two results: whether a JobScheduler job for CallWindowService is pending, and what
 * response the service gave to the call. The permission flag is stored for each profile id under a
 * key that ends with the id, so a flag for another id has no effect.
 */
package com.mirarel.receivers.incomingcall

import android.app.job.JobScheduler
import android.content.Context
import android.net.Uri
import com.dratatix.KeyValueStorage
import com.google.gson.Gson
import com.quararo.profile.ries.data.unauthorizedProfile
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.CallDetailsBuilder
import org.robolectric.shadows.ShadowSettings

/** Call screening: an incoming call of a user who allowed call detection queues the caller window and goes through. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class IncomingCallScreeningServiceTest {

    /**
     * The "ries" preferences, where the tests put the profile and the permission flag for each
     * profile.
     */
    private lateinit var storage: KeyValueStorage

    @Before
    fun setUp() {
        storage = KeyValueStorage(RuntimeEnvironment.getApplication().getSharedPreferences("ries", Context.MODE_PRIVATE))
        // The stored profile has id 101, so only the flag key that ends in 101 matches it.
        storage.putString("PROFILE_KEY", Gson().toJson(unauthorizedProfile.copy(id = 101)))
        ShadowSettings.setCanDrawOverlays(true)
    }

    private fun screen(number: String): IncomingCallScreeningService {
        val service = Robolectric.setupService(IncomingCallScreeningService::class.java)
        service.onScreenCall(CallDetailsBuilder.newBuilder().setHandle(Uri.parse("tel:$number")).build())
        return service
    }

    /**
     * The caller window counts as queued when any pending job targets the CallWindowService class.
     */
    private fun callWindowQueued(): Boolean {
        val scheduler = RuntimeEnvironment.getApplication().getSystemService(JobScheduler::class.java)
        return scheduler.allPendingJobs.any { it.service.className == CallWindowService::class.java.name }
    }

    @Test
    fun anAllowedCallQueuesTheCallerWindowAndGoesThrough() {
        storage.putBoolean("PROFILE_CALL_DETECTION_IS_ALLOWED_101", true)
        val service = screen("+7 (900) 123-45-67")
        assertTrue(callWindowQueued())
        // lastRespondToCallInput holds the last respondToCall. get() fails if the service gave no
        // response.
        val response = shadowOf(service).lastRespondToCallInput.get().callResponse
        assertFalse(response.disallowCall)
        assertFalse(response.silenceCall)
    }

    @Test
    fun withoutTheProfilesPermissionOrTheOverlayNothingIsQueued() {
        // The flag is for id 102 while the profile has id 101: the service does not respond at all
        // and queues nothing.
        storage.putBoolean("PROFILE_CALL_DETECTION_IS_ALLOWED_102", true)
        assertFalse(shadowOf(screen("+79001234567")).lastRespondToCallInput.isPresent)
        assertFalse(callWindowQueued())
        // The permission now matches, but overlays are denied, so nothing is queued either.
        storage.putBoolean("PROFILE_CALL_DETECTION_IS_ALLOWED_101", true)
        ShadowSettings.setCanDrawOverlays(false)
        screen("+79001234567")
        assertFalse(callWindowQueued())
    }
}
