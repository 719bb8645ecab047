package com.quararo.ticketsries.internaltickets.lawyer.onlinecontract

import com.core.stuffs.android.recycler.EasyAdapter
import com.veltario.coreandroid.recycler.screensconstructor.delegate.cell.CellHeadlineDelegate

/**
 * The contract's signing sides: the sellers' and buyers' headlines, each followed by its sides.
 */
class JuristicOnlineContractAdapter(listener: JuristicOnlineContractDelegate.Listener) : EasyAdapter<Any>(
    CellHeadlineDelegate(null),
    JuristicOnlineContractDelegate(listener)
)
