/*
 * Fourteen analytics events in seven pairs, each plain constant followed by its OTHER counterpart.
 * eventName returns the constructor string.
 */
package com.quararo.ticketsries.analytic

import com.talmetec.BaseAnalyticEvent

enum class EvaluationTicketAnalyticEvent(
    override val eventName: String,
) : BaseAnalyticEvent {
    INSTICKETS_OPEN_EVALUATION("instickets_OPEN_EVALUATION"),
    INSTICKETS_OPEN_EVALUATION_OTHER("instickets_OPEN_EVALUATION_OTHER"),
    INSTICKET_EVAL_OPEN_COMMENT("insticket_eval_OPEN_COMMENT"),
    /**
     * From this pair on, OTHER shrinks to o or O in the string, for example eval_o and
     * EVAL_O_SUCCESS. INSTICKETS_ADD_EVALUATION_OTHER is the exception and keeps it in full, so
     * names cannot be derived by one rule.
     */
    INSTICKET_EVAL_OTHER_OPEN_COMMENT("insticket_eval_o_OPEN_COMMENT"),
    INSTICKETS_EVAL_COMMENTS_ADD("instickets_eval_comments_ADD"),
    INSTICKETS_EVAL_OTHER_COMMENTS_ADD("instickets_eval_o_comments_ADD"),
    INSTICKET_EVAL_CALL("insticket_eval_CALL"),
    INSTICKET_EVAL_OTHER_CALL("insticket_eval_o_CALL"),
    INSTICKETS_ADD_EVALUATION("instickets_ADD_EVALUATION"),
    INSTICKETS_ADD_EVALUATION_OTHER("instickets_ADD_EVALUATION_OTHER"),
    INSTICKETS_CREATE_EVAL_SUCCESS("instickets_CREATE_EVAL_SUCCESS"),
    INSTICKETS_CREATE_EVAL_OTHER_SUCCESS("instickets_CREATE_EVAL_O_SUCCESS"),
    INSTICKETS_CREATE_EVAL_ERROR("instickets_CREATE_EVAL_ERROR"),
    INSTICKETS_CREATE_EVAL_OTHER_ERROR("instickets_CREATE_EVAL_O_ERROR");

}
