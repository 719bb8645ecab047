package com.dorroro.ads.data.response

import com.dorroro.ads.data.domain.AdSettingsState
import com.dorroro.ads.data.domain.AdsSettings
import com.google.gson.annotations.SerializedName

data class AdsSettingsResponse(
    @SerializedName("object_owner_id")
    val objectOwnerId: Long,
    @SerializedName("can_alien_uploads")
    private val canAlienUploads: String?,
    @SerializedName("is_ban_uploads")
    private val isBanUploads: String?,
    @SerializedName("is_in_hidden_base")
    private val isInHiddenBase: String?
) {

    /**
     * The arguments are positional: the owner id, then the three mapped flags in declaration
     * order.
     */
    fun toDomain(): AdsSettings = AdsSettings(
        objectOwnerId,
        getSimpleBooleanValue(canAlienUploads),
        getSimpleBooleanValue(isBanUploads),
        getSimpleBooleanValue(isInHiddenBase)
    )

    // First: neither alien uploads nor the upload ban is checked; second: hidden base is not disabled
    fun toDomainSubmit(): Pair<Boolean, Boolean> = Pair(
        getSimpleBooleanValue(canAlienUploads) != AdSettingsState.Checked
                && getSimpleBooleanValue(isBanUploads) != AdSettingsState.Checked,
        getSimpleBooleanValue(isInHiddenBase) != AdSettingsState.Disabled
    )

    /**
     * The match is exact. Null, an unknown value or "CHECKED" in upper case all fall to the else
     * branch and read as Disabled, the same as "disable".
     */
    private fun getSimpleBooleanValue(value: String?) = when (value) {
        "checked" -> AdSettingsState.Checked
        "not_checked" -> AdSettingsState.NotChecked
        "disable" -> AdSettingsState.Disabled
        else -> AdSettingsState.Disabled
    }
}
