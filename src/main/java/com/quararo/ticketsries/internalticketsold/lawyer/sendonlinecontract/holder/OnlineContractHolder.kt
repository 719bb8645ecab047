/*
 * Holds the latest contract participants in a BehaviorRelay, so subscribers get the current value
 * on subscription and every later update, and callers can read the value or look up one
 * participant synchronously.
 */
package com.quararo.ticketsries.internalticketsold.lawyer.sendonlinecontract.holder

import com.core.models.data.ticket.onlinecontract.MemberType
import com.veltario.models.data.ticket.lawyer.onlinecontract.LawyerOnlineContractInfoUi
import com.veltario.models.data.ticket.lawyer.onlinecontract.LawyerOnlineContractUi
import com.jakewharton.rxrelay2.BehaviorRelay

import io.reactivex.Observable

class OnlineContractHolder {
    private val participantsRelay = BehaviorRelay.create<LawyerOnlineContractUi>()

    fun observe(): Observable<LawyerOnlineContractUi> = participantsRelay.hide()

    fun setParticipants(data: LawyerOnlineContractUi) {
        participantsRelay.accept(data)
    }

    /**
     * Throws if setParticipants has not been called yet, because the relay then has no value.
     */
    fun getParticipants() = participantsRelay.value!!

    fun getParticipantsById(id: Long, type: MemberType): LawyerOnlineContractInfoUi? {
        val data = participantsRelay.value!!
        // Any member type other than SELL searches the buyers, and the first matching id wins,
        // with null when none matches.
        val list = when (type) {
            MemberType.SELL -> data.sellers
            else -> data.buyers
        }
        return list.find { it.id == id }
    }
}
