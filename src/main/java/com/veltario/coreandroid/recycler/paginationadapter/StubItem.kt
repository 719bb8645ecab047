/*
 * Carries the resources and callbacks that StubDelegate binds. The defaults give an error title
 * with retry and call labels, and a null action hides the action.
 */
package com.veltario.coreandroid.recycler.paginationadapter

import com.core.stuffs.resources.ColorDesc
import com.veltario.uikit.R

open class StubItem(
    val title: Int? = R.string.shared_error,
    val description: Int? = null,
    val errorActionText: Int? = R.string.shared_retry,
    val actionTextRes: Int? = R.string.shared_call,
    val icon: Int? = null,
    val iconTintDesc: ColorDesc? = null,
    val errorAction: (() -> Unit)? = null,
    val action: (() -> Unit)? = null
)
