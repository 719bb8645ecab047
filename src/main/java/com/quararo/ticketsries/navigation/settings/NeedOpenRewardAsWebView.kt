package com.quararo.ticketsries.navigation.settings

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * Remote switch: when true the screen opens as a web view instead of the native one. Read on each
 * call; false when the key has no value.
 */
object NeedOpenRewardAsWebView {
    val value: Boolean
        get() = FirebaseRemoteConfig.getInstance().getBoolean("need_open_reward_as_web_view")
}
