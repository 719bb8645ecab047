/*
 * Pairs a chat id with a mute option, each option carrying an integer value and a title string
 * resource.
 */
package com.core.models.data.chat.echat

import com.core.models.R

data class ChatSettings(
    val chatId: Long,
    val mute: MuteOption
) {

    enum class MuteOption(val value: Int, val titleRes: Int) {
        ENABLE(0, R.string.shared_Included),
        DISABLE(1, R.string.shared_turned_off),
        FOR_CONTACTING_ONLY(2, R.string.shared_Included_if_contacted);

        companion object {
            val optionId: Long = 1

            fun isMute(option: MuteOption): Boolean =
                listOf(DISABLE, FOR_CONTACTING_ONLY).contains(option)

            /**
             * Null or unknown values default to DISABLE, which isMute treats as muted.
             */
            fun findByValue(value: Int?) = values().find { it.value == value } ?: DISABLE
        }
    }
}
