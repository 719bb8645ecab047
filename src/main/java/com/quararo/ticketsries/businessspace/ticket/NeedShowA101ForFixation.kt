/*
 * Reads the need_show_a101_for_fixation flag from Firebase Remote Config on each call.
 */
package com.quararo.ticketsries.businessspace.ticket

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

object NeedShowA101ForFixation {
    fun needShow() = FirebaseRemoteConfig.getInstance().getBoolean("need_show_a101_for_fixation")
}
