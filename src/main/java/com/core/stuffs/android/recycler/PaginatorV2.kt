package com.core.stuffs.android.recycler

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

/**
 * Loads a list page by page (pages count from 1) through [requestFactory] and tells [viewController]
 * what to show: the first page's progress, error or empty view, the data loaded so far, and each
 * later page's progress or error. An empty page means everything is loaded.
 */
class PaginatorV2<T>(
    private val requestFactory: (page: Int) -> Single<List<T>>,
    private val viewController: EmptyViewController<T>
) {

    interface EmptyViewController<T> {
        fun showEmptyProgress() {}
        fun hideEmptyProgress() {}
        fun showEmptyError(error: Throwable) {}
        fun showEmptyView() {}
        fun showData(data: List<T>)
        fun hideData() {}
        fun showRefreshProgress() {}
        fun hideRefreshProgress() {}
        fun showRefreshError(error: Throwable) {}
        fun showPageLoadingProgress() {}
        fun hidePageLoadingProgress() {}
        fun showPageLoadingError(error: Throwable) {}
        fun hidePageLoadingError() {}
        fun endLoadingAllData(data: List<T>) {}
    }

    private enum class Mode { RESTART, REFRESH, PAGE }

    private val data = mutableListOf<T>()
    private var currentPage = 0
    private var isAllLoaded = false
    private var request: Disposable? = null

    /**
     * Drops everything loaded and loads the first page again behind the empty progress.
     */
    fun restart() {
        release()
        data.clear()
        currentPage = 0
        isAllLoaded = false
        viewController.hideData()
        viewController.showEmptyProgress()
        load(1, Mode.RESTART)
    }

    /**
     * Loads the first page again while the loaded data stays shown.
     */
    fun refresh() {
        if (request != null) viewController.hidePageLoadingProgress()
        release()
        viewController.showRefreshProgress()
        load(1, Mode.REFRESH)
    }

    /**
     * Loads the next page, unless one is loading or all are loaded.
     */
    fun loadNewPage() {
        if (request != null || isAllLoaded) return
        if (currentPage == 0) {
            restart()
            return
        }
        viewController.hidePageLoadingError()
        viewController.showPageLoadingProgress()
        load(currentPage + 1, Mode.PAGE)
    }

    /**
     * Cancels the request in progress, if any.
     */
    fun release() {
        request?.dispose()
        request = null
    }

    private fun load(page: Int, mode: Mode) {
        request = requestFactory(page)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { pageData -> onPageLoaded(page, pageData, mode) },
                { error -> onPageError(error, mode) }
            )
    }

    private fun onPageLoaded(page: Int, pageData: List<T>, mode: Mode) {
        request = null
        when (mode) {
            Mode.RESTART -> viewController.hideEmptyProgress()
            Mode.REFRESH -> viewController.hideRefreshProgress()
            Mode.PAGE -> viewController.hidePageLoadingProgress()
        }
        if (page == 1) {
            data.clear()
            isAllLoaded = false
        }
        if (pageData.isEmpty()) {
            isAllLoaded = true
            if (data.isEmpty()) {
                viewController.hideData()
                viewController.showEmptyView()
            } else {
                viewController.endLoadingAllData(data.toList())
            }
            return
        }
        currentPage = page
        data.addAll(pageData)
        viewController.showData(data.toList())
    }

    private fun onPageError(error: Throwable, mode: Mode) {
        request = null
        when (mode) {
            Mode.RESTART -> {
                viewController.hideEmptyProgress()
                viewController.showEmptyError(error)
            }
            Mode.REFRESH -> {
                viewController.hideRefreshProgress()
                viewController.showRefreshError(error)
            }
            Mode.PAGE -> {
                viewController.hidePageLoadingProgress()
                viewController.showPageLoadingError(error)
            }
        }
    }
}
