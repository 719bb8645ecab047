/*
 * A check target whose url is parsed again from urlString on every read, so a malformed string
 * throws.
 */
package com.veltario.hostchecker

import java.net.URL

interface UrlForCheck {
    val urlString: String
    val url: URL
        get() {
            return URL(urlString)
        }
}
