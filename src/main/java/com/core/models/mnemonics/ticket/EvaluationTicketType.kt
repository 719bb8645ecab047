/*
 * Lists the kinds of evaluation ticket as Mnemonic constants whose keys are digit strings, each
 * with a label resource.
 */
package com.core.models.mnemonics.ticket

import com.core.models.R
import com.core.models.mnemonics.Mnemonic

enum class EvaluationTicketType(
    override val key: String,
    override val stringRes: Int
) : Mnemonic {
    /**
     * The keys are the strings "0" to "5" in declaration order; they are Strings, so a numeric
     * code must be converted to text before lookup, and reordering the constants leaves the keys
     * unchanged.
     */
    EVALUATION(key = "0", stringRes = R.string.shared_evaluation),
    ANALYTICAL_REPORT(key = "1", stringRes = R.string.tickets_analytical_report),
    CONSULTATION(key = "2", stringRes = R.string.tickets_consultation),
    PRE_ESTIMATE(key = "3", stringRes = R.string.tickets_pre_estimate),
    ALTERATION(key = "4", stringRes = R.string.tickets_alteration),
    ANALYTICAL_REPORT_COM(key = "5", stringRes = R.string.tickets_analytical_report_commercial);

    companion object {
        /**
         * Resolution over all six constants is delegated to Mnemonic.get.
         */
        operator fun get(key: String): EvaluationTicketType =
            Mnemonic.get(key, EvaluationTicketType.values())
    }
}
