/*
 * Holds an ad's setting states; only isBanUploads and isInHiddenBase are readable outside the
 * class.
 */
package com.mirarel.data.ads.domain

data class AdsSettings(
    private val objectOwnerId: Long,
    private val canAlienUploads: com.mirarel.data.ads.domain.AdSettingsState,
    val isBanUploads: com.mirarel.data.ads.domain.AdSettingsState,
    val isInHiddenBase: com.mirarel.data.ads.domain.AdSettingsState
)
