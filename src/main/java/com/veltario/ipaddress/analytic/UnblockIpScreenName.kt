/*
 * Names the screen from which an IP block check or unblock alert is requested.
 */
package com.veltario.ipaddress.analytic

enum class UnblockIpScreenName(name: String) {
    OBJECTS("objects"),
    TICKETS("tickets"),
    SHOWS("shows"),
    CHATS("chats"),
    MORE("more")
}
