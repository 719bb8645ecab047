/*
 * MenuItem helpers that tint or replace the icon; tinting is skipped when the item has no icon.
 */
package com.core.stuffs.menu

import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.view.MenuItem
import androidx.annotation.ColorInt

fun MenuItem.changeIconColor(@ColorInt color: Int, mode: PorterDuff.Mode) {
    icon?.setColorFilter(color, mode)
}

fun MenuItem.changeIcon(newIcon: Drawable?) {
    icon = newIcon
}
