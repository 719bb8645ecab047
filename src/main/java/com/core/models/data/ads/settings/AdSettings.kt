/*
 * Ad settings with two flags defaulting to false and a comment defaulting to String.empty().
 */
package com.core.models.data.ads.settings

import com.core.stuffs.string.empty

data class AdSettings(
    val deniedAdSite: Boolean = false,
    val comment: String = String.empty(),
    val accessCloseBase: Boolean = false
)
