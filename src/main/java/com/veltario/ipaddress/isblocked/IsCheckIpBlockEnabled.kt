/*
 * Reads the remote-config boolean that switches the IP block check on or off.
 */
package com.veltario.ipaddress.isblocked

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

object IsCheckIpBlockEnabled {
    fun isEnable() = FirebaseRemoteConfig.getInstance().getBoolean("is_check_ip_block_enabled")
}
