/*
 * Lists connection states; isOpen is true only for OPENED, not CLOSING.
 */
package com.quararo.chat

enum class ConnectionStatus {
    NONE,
    OPENED,
    FAILED,
    CLOSED,
    CLOSING;

    fun isOpen() = this == OPENED
}
