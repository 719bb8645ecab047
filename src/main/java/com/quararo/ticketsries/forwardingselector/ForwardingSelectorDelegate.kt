package com.quararo.ticketsries.forwardingselector

import androidx.annotation.StringRes
import com.veltario.coreandroid.recycler.selectadapter.SingleLineSelectedItem
import com.fenritro.base.SelectorItem
import io.reactivex.Single

/**
 * Required realization forwarding selector. Provide methods for communicate between selector and api
 */
abstract class ForwardingSelectorDelegate {

    /**
     * Title name
     */
    @StringRes
    open val titleRes: Int? = null

    /**
     * Search query hint
     */
    @StringRes
    open val queryHint: Int? = null

    /**
     * Title subtitle
     */
    @StringRes
    open val subtitleRes: Int? = null

    /**
     * Stays null until attachOptions runs, and each later call replaces the previous options.
     */
    private var _options: ForwardingSelectorOptions? = null

    /**
     * Reading this before attachOptions throws IllegalStateException("Options not attached").
     * Subclasses must not use it in initializers or before the owner attaches options.
     */
    protected val options: ForwardingSelectorOptions
        get() = _options ?: error("Options not attached")

    fun attachOptions(options: ForwardingSelectorOptions) {
        _options = options
    }

    /**
     * Called when user click on search dialog item
     */
    abstract fun onItemSelect(selectedItem: SingleLineSelectedItem)

    /**
     * Called when user search data or scroll the end of the page
     * @param query query string for search
     *
     * @param page contain next page request.
     */
    abstract fun requestPage(query: String, page: Int): Single<List<SelectorItem>>
}
