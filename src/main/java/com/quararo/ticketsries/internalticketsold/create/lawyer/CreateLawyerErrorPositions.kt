/*
 * Maps each lawyer-form error to a UI position index; NUMBER and AGENCY share index 1.
 */
package com.quararo.ticketsries.internalticketsold.create.lawyer

enum class CreateLawyerErrorPositions(val positionOnUi: Int) {
    DOCUMENTS(0),
    NUMBER(1),
    AGENCY(1),
    PRICE(2),
    DATE_TIME(3),
    DEAL_ENTRY_DATE(4),
    DATE_RECEIPT_COMMISSION(5)
}
