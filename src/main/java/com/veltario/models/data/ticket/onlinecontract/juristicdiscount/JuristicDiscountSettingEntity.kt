package com.veltario.models.data.ticket.onlinecontract.juristicdiscount

import io.objectbox.annotation.Entity

/**
 * Persisted with ObjectBox, where an id of 0 marks an object not yet stored.
 */
@Entity
class JuristicDiscountSettingEntity(
    var id: Long = 0,
    val offices: List<Long>,
    val percent: Int?,
    val discountId: Long
) {
    /**
     * All four fields map back one to one, so a value survives a round trip through the entity
     * unchanged.
     */
    fun toDomain() = JuristicDiscountSetting(id,offices,percent,discountId)
}
