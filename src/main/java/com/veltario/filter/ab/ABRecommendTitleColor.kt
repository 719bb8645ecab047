package com.veltario.filter.ab

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * A/B test of the recommendations switch in the old search filter: its title in the accent colour.
 * Read from Remote Config on each call; false when the key has no value.
 */
object ABRecommendTitleColor {
    fun isAccent(): Boolean =
        FirebaseRemoteConfig.getInstance().getBoolean("recommendations_title_is_accent")
}
