/*
 * Extends the list view contract with screen states: not-found error, loader, content, empty view
 * and legend controls.
 */
package com.mirarel.features.lawyerqueue

import com.mirarel.features.lawyerqueue.list.LawyerQueueListView

interface LawyerQueueView : LawyerQueueListView {

    fun showNotFoundError()

    fun showContent()

    fun showLoader()

    fun showLegendDialog()

    fun showLegendIcon(visible: Boolean)

    fun showEmptyView()

}
