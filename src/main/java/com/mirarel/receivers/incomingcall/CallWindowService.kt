/*
 * Work arrives on the JobIntentService background thread, where the number is resolved to a
 * contact with a blocking call. Every window change is then posted to the main looper through the
 * shared handler, so the companion's shownWindow field is only read and written there. Showing
 * removes any earlier window first, so at most one is attached. Intents with another action, an
 * unknown state or no number are dropped.
 */
package com.mirarel.receivers.incomingcall

import android.content.Context
import android.content.Intent
import android.graphics.PixelFormat
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.core.app.JobIntentService
import com.core.models.data.specialist.contact.PhonebookContact
import com.quararo.specialist.SpecialistInteractor
import com.mirarel.R
import timber.log.Timber
import toothpick.Toothpick

/**
 * Shows, over other apps, who from the phonebook is calling. IncomingCallScreeningService queues the work
 * with the caller's number; the contact is looked up by that number and, when found, shown in a window that
 * stays until it is closed or the next call replaces it. A number that is not in the phonebook shows nothing.
 */
class CallWindowService : JobIntentService() {

    override fun onHandleWork(intent: Intent) {
        if (intent.action != ACTION_CALL_WINDOW_DISPLAY) return
        when (intent.getStringExtra(EXTRA_WINDOW_STATE)) {
            // A show request without a number is dropped by the safe call; a hide request is
            // posted rather than run here so that shownWindow stays on the main thread.
            STATE_SHOW_WINDOW -> intent.getStringExtra(EXTRA_PHONE_NUMBER)?.let(::showCaller)
            STATE_HIDE_WINDOW -> mainHandler.post { hideWindow() }
        }
    }

    private fun showCaller(phoneNumber: String) {
        // The lookup blocks only this worker thread; a thrown exception and a null result both end
        // the work without a window.
        val contact = try {
            Toothpick.openScope(APPLICATION_SCOPE)
                .getInstance(SpecialistInteractor::class.java)
                .getByPhone(phoneNumber)
                .blockingGet()
        } catch (e: Exception) {
            Timber.d(e, "No phonebook contact for the incoming number")
            null
        } ?: return
        // The application context is captured rather than the service, since the posted block may
        // run after onHandleWork returns and the service finishes.
        val context = applicationContext
        mainHandler.post { showWindow(context, contact) }
    }

    companion object {
        private const val JOB_ID = 2022
        private const val APPLICATION_SCOPE = "APPLICATION_SCOPE"
        private const val ACTION_CALL_WINDOW_DISPLAY = "com.mirarel.CallWindowService.CALL_WINDOW_DISPLAY"
        private const val EXTRA_WINDOW_STATE = "com.mirarel.CallWindowService.EXTRA_WINDOW_STATE"
        private const val EXTRA_PHONE_NUMBER = "com.mirarel.CallWindowService.EXTRA_PHONE_NUMBER"
        private const val STATE_SHOW_WINDOW = "SHOW_WINDOW"
        private const val STATE_HIDE_WINDOW = "HIDE_WINDOW"

        /**
         * Shared by all instances, so work from successive calls reaches one main-thread queue in
         * posting order.
         */
        private val mainHandler = Handler(Looper.getMainLooper())

        /**
         * The window on screen, touched only on the main thread.
         */
        private var shownWindow: View? = null

        fun enqueueWork(context: Context, intent: Intent) {
            enqueueWork(context, CallWindowService::class.java, JOB_ID, intent)
        }

        private fun showWindow(context: Context, contact: PhonebookContact) {
            // Without the overlay permission nothing is shown and any earlier window stays.
            if (!Settings.canDrawOverlays(context)) return
            hideWindow()
            val view = LayoutInflater.from(context).inflate(R.layout.window_incoming_call, null)
            view.findViewById<TextView>(R.id.incomingCallName)?.text = contact.fio
            // Nulls are dropped, then blanks, and the rest are joined: position "Engineer", blank
            // agency and null city give "Engineer".
            view.findViewById<TextView>(R.id.incomingCallDescription)?.text =
                listOfNotNull(contact.positionName, contact.agencyName, contact.cityName)
                    .filter { it.isNotBlank() }
                    .joinToString(", ")
            view.findViewById<View>(R.id.incomingCallClose)?.setOnClickListener { hideWindow() }
            // Full width, content height, pinned to the top; not focusable, so key input still
            // goes to the windows behind it.
            val params = WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT
            ).apply { gravity = Gravity.TOP }
            (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).addView(view, params)
            shownWindow = view
        }

        private fun hideWindow() {
            val view = shownWindow ?: return
            // Clearing the field first means a second hide, such as the close button after a hide
            // intent, finds null and returns.
            shownWindow = null
            (view.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).removeView(view)
        }
    }
}
