/*
 * An exception that carries a file's name, URI string and size.
 */
package com.quararo.chat.omnichat

class IsConnectionNotOpened(
    val filename: String,
    val fileUri: String,
    val size: Long
) : Exception()
