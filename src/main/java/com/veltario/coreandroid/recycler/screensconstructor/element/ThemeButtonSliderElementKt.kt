/*
 * Helpers for theme button lists: finding which button is selected, and turning a banner colour
 * into a theme button.
 */
@file:JvmName("ThemeButtonSliderElementKt")

package com.veltario.coreandroid.recycler.screensconstructor.element

import com.veltario.models.data.internaltickets.stickersandbanners.bannerorder.create.BannerColor

fun List<ThemeButton>.indexOfChecked(): Int {
    forEachIndexed { index, button ->
        if (button.isSelected)
            // Several selected buttons give the first one's index, as the loop returns at the
            // first match.
            return index
    }
    // An empty list or one with nothing selected gives -1.
    return -1
}

/**
 * Carries over the colour description and the selection state.
 */
fun BannerColor.toThemeButton(): ThemeButton =
    ThemeButton(colorDesc, isSelected)
