/*
 * Describes the items a top bar can show as a closed set of variants: icons, text buttons, search
 * and clear-search icons, and avatars. Each variant takes an optional click handler that defaults
 * to doing nothing. TextButtonRes holds only resource ids in private fields, so it must be turned
 * into a TextButton with a Context before its text can be read.
 */
package com.veltario.uikit.topbar

import android.content.Context
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import com.core.stuffs.resources.ColorDesc
import com.core.stuffs.resources.DrawableDesc

sealed class TopBarItem {

    class Icon(
        @DrawableRes
        val drawableRes: Int,
        val tint: ColorDesc = ColorDesc.iconNormal,
        val onClickListener: (View) -> Unit = {}
    ) : TopBarItem()

    class TextButton(
        val text: CharSequence?,
        @StyleRes
        val textAppearance: Int? = null,
        val icon: DrawableDesc? = null,
        val iconTint: ColorDesc? = null,
        val onClickListener: (View) -> Unit = {}
    ) : TopBarItem()

    class TextButtonRes(
        @StringRes
        private val textRes: Int,
        @StyleRes
        private val textAppearance: Int? = null,
        @DrawableRes
        private val iconRes: Int? = null,
        private val iconTint: ColorDesc? = null,
        private val onClickListener: (View) -> Unit = {}
    ) : TopBarItem() {

        // Resolves textRes through the context at call time, so the returned TextButton holds a
        // fixed string; iconRes is wrapped in DrawableDesc.Resource as given.
        fun toTextButtonItem(context: Context) = TextButton(
            text = context.getString(textRes),
            textAppearance = textAppearance,
            icon = DrawableDesc.Resource(iconRes),
            iconTint = iconTint,
            onClickListener = onClickListener
        )
    }

    class SearchIcon(
        val colorDesc: ColorDesc = ColorDesc.iconTool,
        val onClickListener: (View) -> Unit = {}
    ) : TopBarItem()

    class ClearSearchIcon(
        val onClickListener: (View) -> Unit = {}
    ) : TopBarItem()

    /**
     * Accepts a URL, a drawable resource, or neither, since every field here is optional.
     */
    class Avatar(
        val avatarUrl: String? = null,
        @DrawableRes
        val avatarRes: Int? = null,
        val fio: String? = null,
        val bgColor: ColorDesc = ColorDesc.iconNormal,
        val onClickListener: (View) -> Unit = {}
    ) : TopBarItem()

    class AvatarImage(
        val drawable: DrawableDesc,
        val color: ColorDesc,
        val onClickListener: (View) -> Unit = {}
    ) : TopBarItem()
}
