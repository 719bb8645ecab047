/*
 * Domain form of a juristic discount setting; toDb copies all four fields unchanged into the
 * ObjectBox entity.
 */
package com.veltario.models.data.ticket.onlinecontract.juristicdiscount

class JuristicDiscountSetting(
    private val id: Long,
    private val offices: List<Long>,
    val percent: Int?,
    private val discountId: Long
){
    fun toDb() = JuristicDiscountSettingEntity(id,offices,percent,discountId)
}
