/*
 * Enumerates mortgage communication methods. Each method pairs a lowercase string key with a
 * string resource for its label, as Mnemonic requires.
 */
package com.core.models.mnemonics.mortgage

import com.core.models.R
import com.core.models.mnemonics.Mnemonic

enum class CommunicationMethod(
    override val key: String,
    override val stringRes: Int
) : Mnemonic {
    VIDEO("video", R.string.communication_method_video),
    /**
     * Phone, Viber and WhatsApp use shared_ string resources instead of communication_method_
     * ones.
     */
    PHONE("phone", R.string.shared_phone),
    EMAIL("email", R.string.communication_method_email),
    THREE_WAY_CONVERSATION("three_way_conversation", R.string.communication_method_three_way_conversation),
    TELEGRAM("telegram", R.string.communication_method_telegram),
    VIBER("viber", R.string.shared_viber),
    WHATSAPP("whatsapp", R.string.shared_whatsapp);
}
