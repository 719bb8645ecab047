/*
 * Describes a collapsible text screen element: it starts collapsed by default and carries default
 * body style and horizontal padding resources. Unlike its sibling elements, it overrides neither
 * equals nor hashCode.
 */
package com.veltario.coreandroid.recycler.screensconstructor.element

import androidx.annotation.DimenRes
import androidx.annotation.StyleRes
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElement
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.veltario.uikit.R

class MoreTextElement(
    override val key: ScreenElementKey? = null,
    val description: String? = null,
    val isCollapsed: Boolean = true,
    @StyleRes val textAppearance: Int = R.style.Body_Secondary,
    @DimenRes val paddingHorizontal: Int = R.dimen.spacing_h,
) : ScreenElement
