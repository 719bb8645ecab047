/*
 * Holds the mutable create-chat state, starting from default CreateChatState values.
 */
package com.mirarel.features.chat.createchat

class CreateChatHolder {
    var createChatState: CreateChatState = CreateChatState()
}
