package com.quararo.ticketsries.internaltickets.lawyer

import com.core.stuffs.android.recycler.EasyAdapter
import com.quararo.ticketsries.internaltickets.lawyer.delegates.JuristicTasksDelegate
import com.quararo.ticketsries.internaltickets.lawyer.delegates.UnavailableJuristicTasksDelegate

/**
 * The lawyer ticket's tasks list: a row per available task and per task that is not available yet.
 */
internal class JuristicTasksAdapter(
    listener: JuristicTasksDelegate.Listener,
    unavailableListener: UnavailableJuristicTasksDelegate.Listener,
) : EasyAdapter<Any>(JuristicTasksDelegate(listener), UnavailableJuristicTasksDelegate(unavailableListener))
