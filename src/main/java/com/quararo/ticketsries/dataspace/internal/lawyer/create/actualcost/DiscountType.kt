/*
 * Lists the kinds that the buyerDiscount and sellerDiscount fields can take, each with an id, a
 * fixed text key and a string resource.
 */
package com.quararo.ticketsries.dataspace.internal.lawyer.create.actualcost

import com.quararo.ticketsries.R

/**
 * Ids run from 1 to 11 in declaration order, so each id equals its ordinal plus one. The key is
 * hard-coded Cyrillic text, so unlike res it does not follow the device locale.
 */
enum class DiscountType(val id: Long, val key: String, val res: Int) {
    FOR_COUNTER_DEAL(1, "За встречную сделку", R.string.lawyer_ticket_actual_cost_for_counter_deal),
    VETERANS(2, "Ветеранам", R.string.lawyer_ticket_actual_cost_veterans),
    PENSIONERS(3, "Пенсионерам", R.string.lawyer_ticket_actual_cost_pensioners),
    INVALID(4, "Инвалидам", R.string.lawyer_ticket_actual_cost_invalids),
    ORPHAN(5, "Сиротам", R.string.lawyer_ticket_actual_cost_orphan),
    MANY_CHILDREN(6, "Многодетным семьям", R.string.lawyer_ticket_actual_cost_many_children),
    SOCIAL_PROGRAM(7, "Участникам соц. программ", R.string.lawyer_ticket_actual_cost_members_social_program),
    REPEATED(8, "При повторном обращении", R.string.lawyer_ticket_actual_cost_repeated),
    SALE_SECONDARY(9, "За продажу вторичного жилья и покупку новостройки", R.string.lawyer_ticket_actual_cost_sale_secondary),
    COMPANY_EMPLOYEES(10, "Сотрудникам компании", R.string.lawyer_ticket_actual_cost_company_employees),
    FROM_MANAGEMENT(11, "От руководства", R.string.lawyer_ticket_actual_cost_from_management);
}
