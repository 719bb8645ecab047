package com.veltario.coreandroid.recycler.paginationadapter

import android.view.View

/**
 * Any plain view shown as one row of the list.
 */
class OtherView(val view: View)
