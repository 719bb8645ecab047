/*
 * Feeds a message straight to the app's FirebaseMessagingService after sign-in. It then reads what
 * the service posted through Robolectric's shadow NotificationManager. A message that carries a
 * notification must post exactly one notification. The notification's tap intent must carry the
 * message's data entries. A data-only message must post nothing.
 */
package com.veltario.notification.firebase

import android.app.NotificationManager
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.RemoteMessage
import com.mirarel.AppStart
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Push handling of the started program: a push with a notification shows it, and its tap carries the push's info. */
@RunWith(RobolectricTestRunner::class)
class PushNotificationTest {

    /**
     * A getter, so each read takes the shadow's current list of posted notifications.
     */
    private val notifications
        get() = shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)).allNotifications

    private fun push(notification: RemoteMessage.Notification?) {
        // Signs in as the same user the class started the backend for.
        AppStart.signIn("oldagent")
        val message = RemoteMessage(mapOf("info" to "{\"ticket_id\":7}", "action" to "open_ticket"), notification)
        // Robolectric builds the service and runs its creation lifecycle before the message is
        // delivered.
        Robolectric.setupService(FirebaseMessagingService::class.java).onMessageReceived(message)
    }

    @Test
    fun aPushWithANotificationShowsItAndItsTapCarriesTheInfo() {
        push(RemoteMessage.Notification("New ticket", "Ticket 7 is yours"))
        // single() fails unless exactly one notification was posted.
        val notification = notifications.single()
        assertEquals("New ticket", notification.extras.getString(NotificationCompat.EXTRA_TITLE))
        assertEquals("Ticket 7 is yours", notification.extras.getString(NotificationCompat.EXTRA_TEXT))
        // savedIntent is the Intent the tap's PendingIntent was made from; the message's data
        // entries must appear in it as string extras.
        val tap = shadowOf(notification.contentIntent).savedIntent
        assertEquals("{\"ticket_id\":7}", tap.getStringExtra("info"))
        assertEquals("open_ticket", tap.getStringExtra("action"))
    }

    @Test
    fun aDataOnlyPushShowsNothing() {
        // A null notification leaves only the data entries in the message.
        push(null)
        assertTrue(notifications.isEmpty())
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
