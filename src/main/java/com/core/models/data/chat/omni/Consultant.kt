/*
 * Holds a channel's operator name, photo URL and caption, each with a default.
 */
package com.core.models.data.chat.omni

data class Consultant(
    val channelId: Long = 0,
    val operatorName: String = "",
    val photoUrl: String = "",
    val caption: String = ""
)
