/*
 * Lists trade data fields, each paired with a fixed index that gives its position on the UI.
 */
package com.quararo.ticketsries.remunerationold.sellbuy.tradedata

enum class TradeDataErrorPositions(val positionOnUi: Int) {
    BUILDER(0),
    GP(1),
    FLOOR(2),
    FLAT_NUMBER_ON_COURT(3),
    ROOMS_COUNT(4),
    AREA(5),
    CONTRACT_DATE(6),
    CONTRACT_NUMBER(7),
    OBJECT_COST(8),
    ACTUAL_COST(9)
}
