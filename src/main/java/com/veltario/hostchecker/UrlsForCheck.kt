/*
 * Fixed check targets: two hosts, each given in an HTTPS form and an HTTP form.
 */
package com.veltario.hostchecker

enum class UrlsForCheck(override val urlString: String) : UrlForCheck {
    DEVELOPERS_HTTPS("https://developers.realty.example"),
    DEVELOPERS_HTTP("http://developers.realty.example"),
    ESOFT_TECH_HTTPS("https://vendor.example"),
    ESOFT_TECH_HTTP("http://vendor.example")
}
