package com.veltario.riesenv.base

import com.veltario.riesenv.EnvBuildType

/**
 * The hosts and keys of one server environment.
 */
data class Env(
    val buildType: EnvBuildType,
    val spaceBaseUrl: String,
    val spaceApiBaseUrl: String,
    val etagramHost: String,
    val apiKey: String,
    val echatAppToken: String,
    val eChatApiHost: String,
    val isSpace: Boolean
) {
    /**
     * The app binds the hosts and keys once at start, so switching to another environment needs a
     * restart.
     */
    fun needRestart(current: Env): Boolean = this != current
}
