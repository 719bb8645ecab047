/*
 * Wraps the PlaceholderUi that PlaceholderDelegate passes to the view on bind.
 */
package com.veltario.coreandroid.recycler.paginationadapter

import com.veltario.uikit.placeholder.PlaceholderUi

class PlaceholderItem(
    val ui: PlaceholderUi
)
