/*
 * Merges one key=value pair into the host's cookies: any pair with the same key is dropped and the
 * new one is placed first.
 */
package com.veltario.coreandroid.webview

import android.webkit.CookieManager

import timber.log.Timber

/**
 * Добавление значения в cookie.
 */
internal fun CookieManager.putCookie(host: String, key: String, value: String) {
    val oldCookies = getCookie(host)
    Timber.d("originCookies $oldCookies")
    // Strips all spaces, splits each entry on its first '=' only and drops entries without '='. So
    // "a=1; b=x=y; c" gives a=1 and b=x=y, and a null string gives no pairs.
    val cookieMap = oldCookies.orEmpty()
        .replace(" ", "")
        .split(";")
        .map { line ->
            val split = line.split("=", limit = 2)
            split.firstOrNull() to split.getOrNull(1)
        }.filter {
            it.first != null && it.second != null
        }
        .toMutableList()

    val existsIndex = cookieMap.indexOfFirst { it.first == key }
    if (existsIndex>=0) {
        cookieMap.removeAt(existsIndex)
    }

    cookieMap.add(0, key to value)

    val newCookies = cookieMap.joinToString(";") { cookie -> cookie.let { "${it.first}=${it.second}" } }
    Timber.d("newCookies $newCookies")
    setCookie(host, newCookies)
}
