/*
 * Names four reward discount and commission fields, each paired with the string it stands for in
 * value.
 */
package com.quararo.ticketsries.onlinecontract.onlinecontract.contractinfo

enum class FieldName(val value: String) {
    REWARD_DISCOUNT_NAME("rewardDiscountName"),
    COMMISSION_AMOUNT_EXCLUDING_DISCOUNT("commissionAmountExcludingDiscount"),
    REWARD_DISCOUNT_AMOUNT("rewardDiscountAmount"),
    REWARD_DISCOUNT_VALUE("rewardDiscountValue"),
}
