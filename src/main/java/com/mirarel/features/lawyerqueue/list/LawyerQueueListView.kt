/*
 * Commands a presenter sends to a queue list screen: whole-screen states, page loader and page
 * error rows, and content.
 */
package com.mirarel.features.lawyerqueue.list

import com.arellomobile.mvp.MvpView
import com.mirarel.features.lawyerqueue.queue.LawyerQueueUi

interface LawyerQueueListView : MvpView {
    fun showProgress()
    fun showPageLoadingProgress()
    fun hidePageLoadingProgress()
    fun showPageLoadingError(error: Throwable)
    fun hidePageLoadingError()
    fun showErrorStub(error: Throwable)
    fun showContent(data: List<LawyerQueueUi>)
}
