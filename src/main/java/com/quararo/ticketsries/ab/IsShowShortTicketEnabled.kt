/*
 * Answers on every call, from a Firebase remote-config boolean, whether short ticket info should
 * be shown.
 */
package com.quararo.ticketsries.ab

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

internal object IsShowShortTicketEnabled {
    fun needShowShortTicket(): Boolean =
        FirebaseRemoteConfig.getInstance().getBoolean("need_show_short_ticket_info")
}
