package com.mirarel.data.ads.response

import com.google.gson.annotations.SerializedName
import com.mirarel.data.ads.domain.AdSettingsState
import com.mirarel.data.ads.domain.AdsSettings

internal data class AdsSettingsResponse(
    @SerializedName("object_owner_id")
    val objectOwnerId: Long,
    @SerializedName("can_alien_uploads")
    private val canAlienUploads: String?,
    @SerializedName("is_ban_uploads")
    private val isBanUploads: String?,
    @SerializedName("is_in_hidden_base")
    private val isInHiddenBase: String?,
) {
    fun toDomain(): AdsSettings {
        return AdsSettings(
            objectOwnerId = objectOwnerId,
            canAlienUploads = getSimpleBooleanValue(canAlienUploads),
            isBanUploads = getSimpleBooleanValue(isBanUploads),
            isInHiddenBase = getSimpleBooleanValue(isInHiddenBase),
        )
    }
    fun toDomainSubmit(): Pair<Boolean, Boolean> {
        val canAlienUploadsState = getSimpleBooleanValue(canAlienUploads)
        val isBanUploadsState = getSimpleBooleanValue(isBanUploads)
        val isInHiddenBaseState = getSimpleBooleanValue(isInHiddenBase)
        // The first flag is true only when neither upload flag is Checked, and the second is true
        // unless the hidden-base flag is Disabled; for example "checked", "not_checked", null
        // gives (false, false).
        val success = canAlienUploadsState != AdSettingsState.Checked && isBanUploadsState != AdSettingsState.Checked
        val needCheckInBase = isInHiddenBaseState != AdSettingsState.Disabled
        return Pair(success, needCheckInBase)
    }

    // Unknown or missing values are treated as disabled
    private fun getSimpleBooleanValue(value: String?): AdSettingsState {
        return when (value) {
            NOT_CHECKED -> AdSettingsState.NotChecked
            CHECKED -> AdSettingsState.Checked
            DISABLED -> AdSettingsState.Disabled
            else -> AdSettingsState.Disabled
        }
    }
    private companion object {
        const val NOT_CHECKED = "not_checked"
        const val CHECKED = "checked"
        /**
         * The matched text is "disable", so a "disabled" string goes through the else branch,
         * which yields the same Disabled state.
         */
        const val DISABLED = "disable"
    }
}
