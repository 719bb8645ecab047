/*
 * Display modes for CardMoreTextElement, where NORMAL is the default.
 */
package com.veltario.coreandroid.recycler.screensconstructor.element

enum class CardMoreTextState {
    NORMAL, WITH_WEB_LINK
}
