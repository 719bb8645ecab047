/*
 * Builds the HTTP base URL for a host on port 19254, using https only when the build type name
 * contains "release".
 */
package com.veltario.echat.internal

internal object Connections {
    fun createForHttp(host: String, buildTypeName: String): String = when {
        buildTypeName.contains("release") -> "https://$host:19254"
        else -> "http://$host:19254"
    }
}
