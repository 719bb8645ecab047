/*
 * Describes a link to a site by its url, title and text, all of them nullable.
 */
package com.dorroro.ads.data.domain

data class AdsSiteLink(
    val url: String?,
    val title: String?,
    val text: String?
)
