/*
 * Handshake stages ESocket steps through; it never sets FAILED itself.
 */
package com.veltario.esocket

enum class EStatus {
    NONE,
    CONNECTING,
    CONNECTED,
    REGISTERING,
    REGISTERED,
    FAILED
}
