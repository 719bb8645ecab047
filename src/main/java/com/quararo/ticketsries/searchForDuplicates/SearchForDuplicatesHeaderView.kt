/*
 * Header row for the duplicates list: a vertical LinearLayout, filled from a uikit layout, that
 * the fragment adds above the items.
 */
package com.quararo.ticketsries.searchForDuplicates

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.veltario.uikit.R

internal class SearchForDuplicatesHeaderView constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attributeSet, defStyleAttr) {

    init {
        inflate(context, R.layout.view_search_for_duplicates_header, this)
        orientation = VERTICAL
    }
}
