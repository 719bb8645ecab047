/*
 * Display states a contact value can take: hidden, not specified or normal.
 */
package com.mirarel.features.chats.userinformation

enum class State {
    IS_HIDDEN,
    IS_NOT_SPECIFIED,
    NORMAL
}
