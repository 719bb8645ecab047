/*
 * Screens each incoming call. If a stored profile has call detection switched on and the app may
 * draw overlays, it strips the caller's number and asks CallWindowService to show its window for
 * that number. It then answers the call with a response whose builder has no options set.
 */
package com.mirarel.receivers.incomingcall

import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.telecom.Call
import android.telecom.CallScreeningService

import com.quararo.profile.ries.data.Profile
import com.quararo.profile.ries.dataspace.Profile as SpaceProfile
import com.google.gson.Gson
import com.dratatix.KeyValueStorage

class IncomingCallScreeningService : CallScreeningService() {
    override fun onScreenCall(callDetails: Call.Details) {
        // Nothing is shown when detection is off for both profiles or overlays are not allowed.
        if (!checkPermissions(applicationContext)) {
            return
        }
        val response = CallResponse.Builder()
        val callNumber: String? = getNumberFromDetails(callDetails)

        // A call with no handle yields a null number and gets no window, but it is still answered
        // below.
        if (callNumber != null) {
            val intent = Intent(applicationContext, CallWindowService::class.java
            ).apply {
                action = "com.mirarel.CallWindowService.CALL_WINDOW_DISPLAY"
                putExtra("com.mirarel.CallWindowService.EXTRA_WINDOW_STATE", "SHOW_WINDOW")
                putExtra("com.mirarel.CallWindowService.EXTRA_PHONE_NUMBER", callNumber)
            }
            CallWindowService.enqueueWork(applicationContext, intent)
        }

        respondToCall(callDetails, response.build())
    }

    /**
     * удаляет из номера скобки и пробелы
     */
    private fun getNumberFromDetails(details: Call.Details): String? {
        // Only '(', '|', ')' and whitespace are removed, so "+7 (912) 345-67" becomes
        // "+7912345-67"; hyphens and the plus sign stay.
        val callNumber = details.handle?.schemeSpecificPart?.replace("[(|)\\s]".toRegex(), "")
        return callNumber
    }

    /**
     * Check if calling profile, and all permissions are accepted.
     *
     * @return if all is ok.
     */
    private fun checkPermissions(context: Context): Boolean {
        val preferences = context.getSharedPreferences("ries", MODE_PRIVATE)
        val storage = KeyValueStorage(preferences)
        val profileJson = storage.getString("PROFILE_KEY")
        // Malformed stored JSON makes Gson throw, and nothing here catches it.
        val profile: Profile? = profileJson?.let { Gson().fromJson(it, Profile::class.java) }
        val isProfileAllowed = if (profileJson != null && profile != null) {
            storage.getBoolean("PROFILE_CALL_DETECTION_IS_ALLOWED_" + profile.id)
        } else false
        // A space city's user allows it in the new profile, whose flag is kept per space profile id.
        val spaceProfile = storage.getString("SPACE_PROFILE_KEY")?.let { Gson().fromJson(it, SpaceProfile::class.java) }
        // Unlike the profile key, this key has no underscore before the id, so the flag must be
        // stored under exactly this concatenation.
        val isSpaceProfileAllowed = spaceProfile != null && storage.getBoolean("SPACE_PROFILE_CALL_DETECTION_IS_ALLOWED" + spaceProfile.id)
        // Either profile's flag is enough, but overlay permission is required in both cases.
        return (isProfileAllowed || isSpaceProfileAllowed) && Settings.canDrawOverlays(context)
    }
}
