/*
 * Keyed enum of intercom kinds, plain or video, with display strings, resolved from a key by get.
 */
package com.core.models.mnemonics.estate

import androidx.annotation.StringRes
import com.core.models.R
import com.core.models.mnemonics.Mnemonic

enum class Intercom(override val key: String, @StringRes override val stringRes: Int) : Mnemonic {
    DOOR_PHONE("domofon", R.string.amenity_intercom),
    VIDEO_DOOR_PHONE("videodomofon", R.string.intercom_video_door_phone);

    companion object {
        // Falls back to the first entry when the key is unknown.
        operator fun get(key: String): Intercom {
            val intercoms = values()
            // There is no entry for having no intercom, so every unmatched key yields DOOR_PHONE.
            return intercoms.firstOrNull { it.key == key } ?: intercoms.first()
        }
    }
}
