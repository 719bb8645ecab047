/*
 * Describes a block of text on a constructed screen, given as a CharSequence or a string resource,
 * with its style, background colour, gravity, padding on each side and optional line limits.
 */
package com.veltario.coreandroid.recycler.screensconstructor.element

import android.text.TextUtils
import androidx.annotation.DimenRes
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import com.core.stuffs.resources.ColorDesc
import com.veltario.coreandroid.R
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElement
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey

/**
 * text and textRes both default to null, so a caller fills whichever it has; gravity 0 sets no
 * gravity flags, and maxLines and ellipsize stay null unless a limit is wanted.
 */
data class TextElement(
    override val key: ScreenElementKey? = null,
    val text: CharSequence? = null,
    @StringRes val textRes: Int? = null,
    @StyleRes val textStyleRes: Int = R.style.Subhead_Secondary,
    val gravity: Int = 0,
    val bgColor: ColorDesc = ColorDesc.bgCanvas,
    @DimenRes val paddingTop: Int = R.dimen.offset_14,
    @DimenRes val paddingBottom: Int = R.dimen.offset_14,
    @DimenRes val paddingLeft: Int = R.dimen.spacing_h,
    @DimenRes val paddingRight: Int = R.dimen.spacing_h,
    val useFromHtml: Boolean = false,
    val maxLines: Int? = null,
    val ellipsize: TextUtils.TruncateAt? = null
) : ScreenElement
