/*
 * Footer marker item whose view property is fixed at null.
 */
package com.veltario.coreandroid.recycler.paginationadapter

import android.view.View

class FooterItem {
    val view: View? = null
}
