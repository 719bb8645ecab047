/*
 * Lists the fields of a developer response, each paired with its snake_case string key.
 */
package com.quararo.ticketsries.data.remuneration.developer.enum_

/**
 * Each constant's id holds that key; the real price and the price are separate keys.
 */
enum class DeveloperResponseId(val id: String) {
    WITH_DEVELOPER("with_developer"),
    PROPERTY_TYPE("property_type"),
    PURCHASED_FOR("purchased_for"),
    BUILDER_ID("builder_id"),
    NEWCOTTAGE_ID("newcottage_id"),
    MAIN_CONTRACT_NUM("main_contract_num"),
    MAIN_CONTRACT_REAL_PRICE("main_contract_real_price"),
    MAIN_CONTRACT_PRICE("main_contract_price"),
    MAIN_CONTRACT_DATE("main_contract_date"),
    MAIN_CONTRACT_PAY_DATE("main_contract_pay_date"),
    MAIN_CONTRACT_REG_DATE("main_contract_reg_date")
}
