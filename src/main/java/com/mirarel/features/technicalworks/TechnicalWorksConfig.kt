/*
 * Reads the boolean key technical_works_is_visible from the shared Firebase Remote Config
 * instance.
 */
package com.mirarel.features.technicalworks

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

object TechnicalWorksConfig {

    fun isTechnicalWorksVisible(): Boolean =
            FirebaseRemoteConfig.getInstance().getBoolean("technical_works_is_visible")
}
