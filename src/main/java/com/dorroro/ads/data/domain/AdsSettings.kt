/*
 * Ties an object owner's id to three upload and visibility settings, each an AdSettingsState.
 */
package com.dorroro.ads.data.domain

data class AdsSettings(
    val objectOwnerId: Long,
    val canAlienUploads: AdSettingsState,
    val isBanUploads: AdSettingsState,
    val isInHiddenBase: AdSettingsState
)
