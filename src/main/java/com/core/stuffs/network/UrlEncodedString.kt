package com.core.stuffs.network

/**
 * A string the server sends URL-encoded; [value] holds it decoded (see UrlEncodedStringDeserializer).
 */
data class UrlEncodedString(val value: String)
