/*
 * Maps form errors to on-screen field indexes; NUMBER and AGENCY share 1.
 */
package com.quararo.ticketsries.internaltickets.create.lawyer

enum class CreateLawyerErrorPositions(val positionOnUi: Int) {
    DOCUMENTS(0),
    NUMBER(1),
    AGENCY(1),
    PRICE(2),
    DATE_TIME(3)
}
