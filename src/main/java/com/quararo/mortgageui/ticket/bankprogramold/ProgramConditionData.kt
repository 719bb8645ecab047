/*
 * One condition row: header, value text and an optional extra meta line.
 */
package com.quararo.mortgageui.ticket.bankprogramold

data class ProgramConditionData(val header: CharSequence, val text: CharSequence, var meta: CharSequence?)
