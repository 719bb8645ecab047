package com.veltario.coreandroid.recycler.paginationadapter

import android.view.View

/**
 * A plain view shown as a row before the list's items.
 */
class HeaderItem(val view: View)
