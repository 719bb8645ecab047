/*
 * Actions that the list screen's retry buttons forward to its presenter.
 */
package com.mirarel.features.lawyerqueue.list

interface LawyerQueueListPresenter {
    fun onRetryClick()
    fun onPageRetryClick()
}
