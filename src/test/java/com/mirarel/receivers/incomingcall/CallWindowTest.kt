/*
 * Runs the caller window from start to end against the backend that the class setup starts for
 * "oldagent". The test signs in, allows call detection for that profile and drawing over other
 * apps, and screens a call from a number. It then runs CallWindowService's work itself and waits
 * until the shadow WindowManager holds a view with the caller name field. AppStart.finish after
 * each test and stopBackend after the class close what signIn and startBackend opened.
 */
package com.mirarel.receivers.incomingcall

import android.content.Intent
import android.net.Uri
import android.widget.TextView
import com.mirarel.AppStart
import com.mirarel.AppStart.texts
import com.mirarel.R
import com.quararo.profile.ries.ProfileInteractorRies
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowWindowManagerImpl
import org.robolectric.shadows.CallDetailsBuilder
import org.robolectric.shadows.ShadowSettings
import toothpick.Toothpick
import android.view.WindowManager

/** The caller window: a signed-in user who allowed call detection sees who from the phone book is calling. */
@RunWith(RobolectricTestRunner::class)
class CallWindowTest {

    @Test
    fun aCallFromAColleagueShowsTheColleagueOverOtherApps() {
        AppStart.signIn("oldagent")
        // The flag is saved through the profile interactor of the application scope, so it belongs
        // to the profile that just signed in.
        Toothpick.openScope("APPLICATION_SCOPE").getInstance(ProfileInteractorRies::class.java).saveCallDetectionIsAllowed(true)
        // Without permission to draw overlays, screening queues nothing, as
        // IncomingCallScreeningServiceTest checks.
        ShadowSettings.setCanDrawOverlays(true)
        val number = "+7 (000) 000-00-01"
        Robolectric.setupService(IncomingCallScreeningService::class.java)
            .onScreenCall(CallDetailsBuilder.newBuilder().setHandle(Uri.parse("tel:$number")).build())
        // Robolectric's JobScheduler keeps the job but not its work: the work that the screening queued is run here.
        val work = Intent(RuntimeEnvironment.getApplication(), CallWindowService::class.java)
            .setAction("com.mirarel.CallWindowService.CALL_WINDOW_DISPLAY")
            .putExtra("com.mirarel.CallWindowService.EXTRA_WINDOW_STATE", "SHOW_WINDOW")
            .putExtra("com.mirarel.CallWindowService.EXTRA_PHONE_NUMBER", "+7000000-00-01")
        // Its action and extras match the work the screening queued.
        val service = Robolectric.setupService(CallWindowService::class.java)
        // onHandleWork is not public, so it is made accessible and invoked directly on the test
        // thread.
        CallWindowService::class.java.getDeclaredMethod("onHandleWork", Intent::class.java)
            .apply { isAccessible = true }.invoke(service, work)
        // The shadow of the WindowManager records the views added to it, and the window is looked
        // for among them.
        val windows = Shadow.extract<ShadowWindowManagerImpl>(RuntimeEnvironment.getApplication().getSystemService(WindowManager::class.java))
        // The window may appear only after onHandleWork returns, so the test waits for it.
        AppStart.waitUntil(what = "the caller window") { windows.views.any { it.findViewById<TextView>(R.id.incomingCallName) != null } }
        // single() also fails the test if more than one window has the caller name field.
        val window = windows.views.single { it.findViewById<TextView>(R.id.incomingCallName) != null }
        assertEquals(listOf("Agent Test", "Realtor, Office 1, City 1"), window.texts())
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
