/*
 * Bundles a placeholder view's title, text, image and up to three buttons with their click
 * handlers; each text may be a resource id or a direct string, and every click handler defaults to
 * doing nothing.
 */
package com.veltario.uikit.placeholder

/**
 * Equality is generated from every field, and the click lambdas compare by identity, so a fresh
 * lambda makes otherwise identical instances unequal.
 */
data class PlaceholderUi(
    val titleRes: Int? = null,
    val title: CharSequence? = null,
    val textRes: Int? = null,
    val text: CharSequence? = null,
    val imageRes: Int? = null,

    val centerButtonTextRes: Int? = null,
    val centerButtonText: CharSequence? = null,

    val leftButtonTextRes: Int? = null,
    val leftButtonText: CharSequence? = null,
    val leftButtonSelected: Boolean = false,

    val rightButtonTextRes: Int? = null,
    val rightButtonText: CharSequence? = null,
    val rightButtonSelected: Boolean = false,

    val onLeftButtonClick: () -> Unit = {},
    val onRightButtonClick: () -> Unit = {},
    val onCenterButtonClick: () -> Unit = {}
)
