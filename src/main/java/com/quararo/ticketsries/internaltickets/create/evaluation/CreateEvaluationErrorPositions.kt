package com.quararo.ticketsries.internaltickets.create.evaluation

/**
 * Порядковые номера ошибок
 *
 * @property positionOnUi порядковый номер ошибки в кейсе при отображении
 */
enum class CreateEvaluationErrorPositions(val positionOnUi: Int) {
    REALTOR(0),
    ANTHROPONYM(1),
    /**
     * Constants are declared in positionOnUi order, so each ordinal currently equals its
     * positionOnUi.
     */
    OBJECT_CODE(2),
    DESIRED_COST(3),
    CONTRACT_AMOUNT(4),
    BANK(5),
    MAIN_PHONE(6),
    PHOTO_PHONE(7),
    ADDITIONAL_PHONE(8)
}
