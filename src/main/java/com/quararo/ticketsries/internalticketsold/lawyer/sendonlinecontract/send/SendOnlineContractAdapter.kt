package com.quararo.ticketsries.internalticketsold.lawyer.sendonlinecontract.send

import com.core.stuffs.android.recycler.EasyAdapter
import com.veltario.coreandroid.recycler.screensconstructor.delegate.checkcell.CheckCellDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.checkcell.CheckCellHeadlineDelegate
import com.quararo.ticketsries.internalticketsold.lawyer.sendonlinecontract.delegates.LawyerCheckBoxParticipantsDelegate

/**
 * The participants to send the contract to: the sellers' and buyers' check headlines (checking one
 * checks its side), each followed by its participants with their own check boxes.
 */
class SendOnlineContractAdapter(
    participantsListener: LawyerCheckBoxParticipantsDelegate.Listener,
    headlineListener: CheckCellDelegate.Listener
) : EasyAdapter<Any>(
    CheckCellHeadlineDelegate(headlineListener),
    LawyerCheckBoxParticipantsDelegate(participantsListener)
)
