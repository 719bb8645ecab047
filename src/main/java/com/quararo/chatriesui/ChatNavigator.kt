/*
 * Two navigation actions a chat screen can call on its host.
 */
package com.quararo.chatriesui

interface ChatNavigator {
    fun exit()

    fun navigateToAddChat()
}
