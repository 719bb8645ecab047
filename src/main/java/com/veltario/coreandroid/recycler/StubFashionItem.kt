/*
 * Describes the content of an error stub row: string and icon resource ids, a tint, and the retry
 * and extra action callbacks.
 */
package com.veltario.coreandroid.recycler

import com.core.stuffs.resources.ColorDesc
import com.veltario.coreandroid.R

/**
 * Defaults are the generic error title and the retry and call texts. Description and icon stay
 * null unless given, and a null action hides the action button when the row is bound.
 */
open class StubFashionItem(
    val title: Int? = R.string.shared_error,
    val description: Int? = null,
    val errorActionText: Int? = R.string.shared_retry,
    val actionTextRes: Int? = R.string.shared_call,
    val icon: Int? = null,
    val iconTintDesc: ColorDesc? = null,
    val errorAction: (() -> Unit)? = null,
    val action: (() -> Unit)? = null
)
