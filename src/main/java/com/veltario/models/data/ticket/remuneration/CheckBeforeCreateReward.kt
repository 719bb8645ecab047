/*
 * Domain result of the check run before a reward is created: three document flags and an optional
 * string-resource error. hasError() and getTitle() test the same four conditions. Change them
 * together so the message matches the error state.
 */
package com.veltario.models.data.ticket.remuneration

import com.core.stuffs.numbers.isNullOrZero
import com.core.stuffs.resources.ResourceManager
import com.core.stuffs.string.empty
import com.veltario.models.R

/**
 * A flag counts as failed only when it is false. Null means the check was not reported and is
 * ignored.
 */
data class CheckBeforeCreateReward(
    val hasAllRequiredDocuments: Boolean? = null,
    val hasAllArchivedDocuments: Boolean? = null,
    private val hasAllRegisteredDocuments: Boolean? = null,
    val otherErrorRes: Int? = null
) {
    fun hasError(): Boolean {
        return hasAllRequiredDocuments == false ||
                hasAllArchivedDocuments == false  ||
                hasAllRegisteredDocuments == false ||
                otherErrorRes.isNullOrZero().not()
    }

    /**
     * Adds one message per failed check in fixed order. One failure gives just that message. Two
     * failures, A and B, give "• A\n• B".
     */
    fun getTitle(resources: ResourceManager): String {
        return mutableListOf<String>().apply {
            if (hasAllRequiredDocuments == false) {
                add(resources.getString(R.string.reward_upload_all_required_documents))
            }
            if (hasAllArchivedDocuments == false) {
                add(resources.getString(R.string.reward_not_all_documents_archived))
            }
            if (hasAllRegisteredDocuments == false) {
                add(resources.getString(R.string.reward_not_all_documents_registered))
            }
            if (otherErrorRes.isNullOrZero().not()) {
                add(resources.getString(otherErrorRes!!))
            }
        }.let { list ->
            // Bullet prefix only when several messages are listed
            list.joinToString(separator = "\n• ", prefix = (if (list.size > 1) "• " else String.empty()))
        }
    }
}
