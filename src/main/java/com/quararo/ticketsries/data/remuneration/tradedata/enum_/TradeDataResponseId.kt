/*
 * Enum constants for the field keys of a trade data response; the companion get operator turns a
 * key string back into its constant.
 */
package com.quararo.ticketsries.data.remuneration.tradedata.enum_

enum class TradeDataResponseId(val id: String) {
    NAMES_FOR_PSA("names_for_psa"),

    BUILDER_ID("builder_id"),
    BUILDER_COMPANY_ID("builder_company_id"),
    GP("gp"),
    HOUSE_FLOOR("house_floor"),
    NUMBER_ON_SITE("number_on_site"),
    HOUSE_NUMBER("house_number"),
    COUNT_ROOMS("count_rooms"),
    HOUSE_AREA("house_area"),
    MAIN_CONTRACT_DATE("main_contract_date"),
    MAIN_CONTRACT_NUM("main_contract_num"),
    MAIN_CONTRACT_REAL_PRICE("main_contract_real_price"),
    MAIN_CONTRACT_PRICE("main_contract_price"),
    PURCHASED_FOR("purchased_for"),
    MAIN_CONTRACT_PAY_DATE("main_contract_pay_date"),
    MAIN_CONTRACT_REG_DATE("main_contract_reg_date");

    companion object {
        /**
         * Linear search through values() for an exact, case-sensitive match on id, so an unknown
         * or differently cased key such as "GP" yields null.
         */
        operator fun get(id: String): TradeDataResponseId? {
            return values().firstOrNull { it.id == id }
        }
    }
}
