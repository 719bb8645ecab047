/*
 * Links each server status key to a display string resource through the Mnemonic interface.
 */
package com.mirarel.data.lawyerqueue

import com.core.models.mnemonics.Mnemonic
import com.mirarel.R

enum class LawyerQueueStatus(
    override val key: String,
    override val stringRes: Int
) : Mnemonic {
    READY("ready", R.string.shared_done_lower),
    NOT_READY("not_ready", R.string.lawyer_queue_status_not_ready),
    EXPIRED("expired", R.string.lawyer_queue_status_expired),
    AWAY("away", R.string.shared_status_away_upper);

    companion object {
        /**
         * An unknown key falls back to the first declared constant, READY, so get("pending")
         * returns READY. Reordering the entries changes this fallback.
         */
        fun get(key: String): LawyerQueueStatus {
            val values = values()
            return values.firstOrNull { it.key == key } ?: values.first()
        }
    }
}
