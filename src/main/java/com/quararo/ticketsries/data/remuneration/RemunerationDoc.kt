/*
 * Turns a remuneration document into its UI model, picking a label and text style from its state
 * code.
 */
package com.quararo.ticketsries.data.remuneration

import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import com.quararo.ticketsries.R

data class RemunerationDoc(
    private val id: Long,
    val documentName: String,
    val important: Int,
    val state: Int?,
    private val comment: String?,
    private val documentsIds: List<Long>,
) {

    fun toUi(): RemunerationDocumentUi {
        // existsInTicket reads as (state 2 and blank comment) or state null: null gives true, 2
        // with a comment gives false, 1 gives false.
        return RemunerationDocumentUi(
            id = id,
            name = documentName,
            state = getDescription(),
            stateStyle = getStateStyle(),
            comment = comment,
            // state 2 means the document was rejected
            existsInTicket = state == 2 && comment.isNullOrBlank() || state == null,
            documentsIds = documentsIds,
        )
    }

    @StringRes
    private fun getDescription(): Int? {
        // Null maps to not loaded, 2 to rejected, any other state to no label.
        return when {
            state == null -> R.string.shared_not_loaded
            state == 2 -> R.string.shared_rejected
            else -> null
        }
    }

    @StyleRes
    private fun getStateStyle(): Int {
        // Warning style only for state 2; every other state, null included, is secondary.
        return if (state == null || state != 2) R.style.Tiny_Secondary
        else R.style.Tiny_Warning
    }
}
