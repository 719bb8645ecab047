package com.quararo.ticketsries.internalticketsold.lawyer.sendonlinecontract

import com.core.stuffs.android.recycler.EasyAdapter
import com.veltario.coreandroid.recycler.screensconstructor.delegate.cell.CellHeadlineDelegate
import com.quararo.ticketsries.internalticketsold.lawyer.sendonlinecontract.delegates.LawyerParticipantsDelegate

/**
 * The contract's participants: the sellers' and buyers' headlines, each followed by its participants.
 */
class OnlineContractAdapter(listener: LawyerParticipantsDelegate.Listener) : EasyAdapter<Any>(
    CellHeadlineDelegate(null),
    LawyerParticipantsDelegate(listener)
)
