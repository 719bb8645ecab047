package com.veltario.uikit.cards.showing

/**
 * Only Active can hide the date block and the done button; Finish always requires a status and a
 * finish date.
 */
sealed class CardShowingState {

    /**
     * Активный показ
     * @param showDate - дата и время показа
     * @param hideDateBlock - скрывать блок с датой и временем
     * @param hideDoneButton - скрывать кнопку "Провёл"
     */
    class Active(
        val showDate: String? = null,
        val hideDateBlock: Boolean = false,
        val hideDoneButton: Boolean = false
    ) : CardShowingState()

    /**
     * Выбранный показ
     * @param showDate - дата и время показа
     */
    class Selected(
        val showDate: String? = null
    ) : CardShowingState()

    /**
     * Завершённый показ
     * @param withResultShowing - использовать ресурсы результатов показа
     * */
    class Finish(
        val status: String,
        val finishDateShowing: String,
        val withResultShowing: Boolean = false
    ) : CardShowingState()
}
