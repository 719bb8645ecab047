/*
 * Maps each validated form field to a fixed screen position index.
 */
package com.mirarel.features.estate.estatecharacteristics

enum class EstateCharacteristicsErrorPositions(val positionOnUi: Int) {
    REASON(0),
    SUSPEND_DATE(1),
    PRICE(2),
    AREA(3),
    AREA_LAND(4)
}
