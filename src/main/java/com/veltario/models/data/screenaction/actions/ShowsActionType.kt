package com.veltario.models.data.screenaction.actions

import com.veltario.models.data.screenaction.ActionType

/**
 * Действия на экране "просмотров"
 */
enum class ShowsActionType(override val key: String) : ActionType {
    /**
     * Завершить просмотр
     */
    FINISH_SUCCESS_SHOW(key = "show_finish_success"),

    /**
     * Не выходить на связь
     */
    CANCEL_SHOW(key = "show_cancel"),

    /**
     * Записаться
     */
    VISIT_SHOW(key = "show_visit"),

    /**
     * Написать отзыв
     */
    SEND_FEEDBACK(key = "send_feedback")
}
