/*
 * Adds shortcuts on TopBarView for setting the navigation icon and for restyling its search field
 * according to whether the query is empty.
 */
package com.veltario.uikit.topbar

import android.view.View
import androidx.core.content.res.ResourcesCompat
import com.veltario.uikit.R

fun TopBarView.setNavigationIconBack() = setNavigationIcon(R.drawable.ic_arrow_back_ios)


fun TopBarView.setNavigationIconClose() = setNavigationIcon(R.drawable.ic_close)


fun TopBarView.configureTextInSearch(isQueryEmpty: Boolean, clearQueryListener: (View) -> Unit = {}) {
    val regularTypeface = ResourcesCompat.getFont(context, R.font.proxima_nova_regular)
    val semiboldTypeface = ResourcesCompat.getFont(context, R.font.proxima_nova_semibold)
    val topBar = this

    if (isQueryEmpty) {
        with(search) {
            // An empty query uses the larger xh size and the semibold font; the pixel dimension is
            // divided by display density to turn it back into a dp value for textSize.
            textSize = topBar.context.resources.getDimensionPixelSize(R.dimen.text_size_xh) / topBar.resources.displayMetrics.density
            semiboldTypeface?.let { typeface = it }
        }
        // Called with no items while the query is empty; the clear icon is only passed once there
        // is text.
        setSearchItems()
    } else {
        with(search) {
            textSize = topBar.context.resources.getDimensionPixelSize(R.dimen.text_size_h) / topBar.resources.displayMetrics.density
            regularTypeface?.let { typeface = it }
        }
        setSearchItems(TopBarItem.ClearSearchIcon(clearQueryListener))
    }
}
