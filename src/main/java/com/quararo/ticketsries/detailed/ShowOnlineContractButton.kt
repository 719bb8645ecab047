/*
 * Reads the show_online_contract_button flag from Firebase Remote Config on each call; false when
 * unset.
 */
package com.quararo.ticketsries.detailed

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

object ShowOnlineContractButton {
    fun showOnlineContract(): Boolean =
        FirebaseRemoteConfig.getInstance().getBoolean("show_online_contract_button")
}
