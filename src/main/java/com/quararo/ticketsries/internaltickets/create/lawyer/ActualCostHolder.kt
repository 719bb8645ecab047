/*
 * Keeps the current actual cost data and streams it; subscribers get the latest value at once,
 * starting from a default instance.
 */
package com.quararo.ticketsries.internaltickets.create.lawyer

import com.quararo.ticketsries.dataspace.internal.lawyer.create.actualcost.ActualCostData
import com.jakewharton.rxrelay2.BehaviorRelay

import io.reactivex.Observable

class ActualCostHolder {

    private val actualCostBehaviour = BehaviorRelay.createDefault<ActualCostData>(ActualCostData())

    fun setActualCost(value: ActualCostData) = actualCostBehaviour.accept(value)

    fun observeActualCost(): Observable<ActualCostData> = actualCostBehaviour.hide()

    /**
     * Never null, because the relay is created with a default value.
     */
    fun getActualCostData(): ActualCostData = actualCostBehaviour.value!!


}
