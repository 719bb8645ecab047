/*
 * Shared id and date for chat rows; the adapter matches non-message ChatElements by id.
 */
package com.quararo.chatriesui.chat

import java.util.Date

interface ChatElement {
    val id: Long?
    val date: Date
}
