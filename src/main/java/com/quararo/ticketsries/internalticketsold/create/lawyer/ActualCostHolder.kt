/*
 * Holds the current actual-cost data in a relay seeded with an empty ActualCostData, so readers
 * and new subscribers always get a value.
 */
package com.quararo.ticketsries.internalticketsold.create.lawyer

import com.core.models.data.ticket.ries.actualcost.actualdata.ActualCostData
import com.jakewharton.rxrelay2.BehaviorRelay

class ActualCostHolder {
    private val actualCostBehaviour = BehaviorRelay.createDefault(ActualCostData())

    fun setActualCost(value: ActualCostData) {
        actualCostBehaviour.accept(value)
    }

    fun observeActualCost() = actualCostBehaviour.hide()

    fun getActualCostData(): ActualCostData = actualCostBehaviour.value
}
