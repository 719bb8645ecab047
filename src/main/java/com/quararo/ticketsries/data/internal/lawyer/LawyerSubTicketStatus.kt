/*
 * Maps integer sub-ticket status keys to named states, each paired with a color: success, warning
 * or error shades, and a secondary text color for NONE.
 */
package com.quararo.ticketsries.data.internal.lawyer

import com.core.stuffs.resources.ColorDesc

enum class LawyerSubTicketStatus(val key: Int, val color: ColorDesc) {

    APPROVED_BY_SECURITY_FULL(130, ColorDesc.systemSuccess),
    APPROVED_BY_AUDIT(136, ColorDesc.systemSuccess),

    REVISION(56, ColorDesc.systemWarning),
    REVISION_BY_SECURITY(131, ColorDesc.systemWarning),
    REVISION_BY_AUDIT(135, ColorDesc.systemWarning),
    REVISION_BY_LAWYER(260, ColorDesc.systemWarning),

    FAILURE_BY_SECURITY(133, ColorDesc.systemError),
    NOT_APPROVED_BY_AUDIT(137, ColorDesc.systemError),

    NONE(-1, ColorDesc.textSecondary);

    companion object {
        // Unknown or missing keys map to NONE
        operator fun get(key: Int?): LawyerSubTicketStatus {
            // Scans values in declaration order, so get(135) yields REVISION_BY_AUDIT, and -1
            // matches NONE directly.
            return values().firstOrNull { it.key == key } ?: NONE
        }
    }
}
