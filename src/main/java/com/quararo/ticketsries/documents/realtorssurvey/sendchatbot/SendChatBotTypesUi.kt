/*
 * Per-row checkbox state: an entry's title and key plus whether it is selected.
 */
package com.quararo.ticketsries.documents.realtorssurvey.sendchatbot

import androidx.annotation.StringRes

data class SendChatBotTypesUi(
    @StringRes val titleRes: Int,
    val type: String,
    val isChecked: Boolean
)
