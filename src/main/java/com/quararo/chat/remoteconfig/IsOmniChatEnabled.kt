/*
 * Reads the Firebase Remote Config flag again on every access.
 */
package com.quararo.chat.remoteconfig

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

object IsOmniChatEnabled {

    val isEnabled: Boolean
        get() = FirebaseRemoteConfig.getInstance()
            .getBoolean("is_omni_chat_enabled")
}
