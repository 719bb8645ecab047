/*
 * Reads the stories banner's visibility flag, title and description from Firebase Remote Config on
 * every access, so callers always get the currently active values.
 */
package com.mirarel.ab

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

object ABObjectStoriesBanner {

    fun isEnabled(): Boolean {
        val remoteConfigFB = FirebaseRemoteConfig.getInstance()
        return remoteConfigFB.getBoolean("object_stories_banner_is_visible")
    }

    /**
     * Not cached: each read queries Remote Config again, so a later config activation changes the
     * returned text.
     */
    val title: String
        get() = FirebaseRemoteConfig.getInstance().getString("object_stories_banner_title")

    val description: String
        get() = FirebaseRemoteConfig.getInstance().getString("object_stories_banner_description")
}
