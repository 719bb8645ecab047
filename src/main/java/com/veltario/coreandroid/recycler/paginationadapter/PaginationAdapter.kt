package com.veltario.coreandroid.recycler.paginationadapter

import android.view.View
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.core.stuffs.android.recycler.AdapterDelegate
import com.core.stuffs.android.recycler.AdapterDelegatesManager
import com.core.stuffs.android.recycler.EasyAdapter
import com.core.stuffs.android.recycler.EasyDelegate
import com.veltario.uikit.placeholder.PlaceholderUi

/**
 * A list that loads page by page. Beside the data rows it shows, in place of them, a full-screen
 * loader, stub or placeholder, and after them a page loader or a page loading error; headers
 * (plain views) go before them.
 */
open class PaginationAdapter(vararg delegates: AdapterDelegate<List<Any>>) : EasyAdapter<Any>(AdapterDelegatesManager()) {

    /** Shows rows as they are, without the data / loader bookkeeping of [replaceItems]. */
    protected inner class RowsAdapter {
        fun replaceItems(items: List<Any>, withDiff: Boolean = true, async: Boolean = false, detectMoves: Boolean = true) =
            showRows(items, withDiff, async, detectMoves)
    }

    protected val adapter = RowsAdapter()

    private val headers = mutableListOf<HeaderItem>()
    private var data: List<Any> = emptyList()
    private var fullScreenItem: Any? = null
    private var pageItem: Any? = null

    private val rowDelegates = delegates.toList()

    init {
        (getInitialDelegates() + delegates).forEach { delegatesManager.addDelegate(it) }
    }

    /**
     * The view types of the rows' delegates (those given to the constructor, not the loaders, stubs and
     * placeholders), e.g. for item decorations that space only the rows.
     */
    val derivedViewTypes: IntArray
        @JvmName("derivedViewTypesArray") get() = getDerivedViewTypes()

    open fun getDerivedViewTypes(): IntArray = viewTypes.filter { viewType ->
        val delegate = delegatesManager.getDelegateForViewType(viewType)
        rowDelegates.any { it === delegate }
    }.toIntArray()

    /** The delegates every pagination list has: headers, loaders, stubs, placeholders, errors. */
    protected open fun getInitialDelegates(): List<EasyDelegate<Any, out Any, out RecyclerView.ViewHolder>> = listOf(
        HeaderDelegate(),
        FooterDelegate(),
        StubDelegate(),
        PlaceholderDelegate(),
        LoaderDelegate(),
        PageLoadingDelegate(),
        PageLoadingErrorDelegate(),
        OtherViewDelegate(),
    )

    /** The row comparison the list is diffed with: the subclass's [getDiffItemCallback] unless overridden. */
    protected open fun getInnerDiffItemCallback(): DiffUtil.ItemCallback<Any>? = getDiffItemCallback()

    /** The rows now shown (the base's items, in the function form the subclasses call). */
    @JvmName("getShownItems")
    fun getItems(): List<Any> = items

    override fun replaceItems(items: List<Any>, withDiff: Boolean, async: Boolean, detectMoves: Boolean) {
        data = items
        fullScreenItem = null
        updateItems(withDiff, async, detectMoves)
    }

    fun replaceItems(items: List<Any>, withDiff: Boolean = true, isScrollToTop: Boolean) =
        replaceItems(items, withDiff, false, true).also { if (isScrollToTop) recycler?.scrollToPosition(0) }

    /** The rows to show: a full-screen item alone, or the data framed by headers, footers and the page item. */
    protected fun combineItems(): MutableList<Any> = fullScreenItem?.let { mutableListOf(it) }
        ?: (headers + data + listOfNotNull(pageItem)).toMutableList()

    protected open fun updateItems(withDiff: Boolean, async: Boolean, detectMoves: Boolean) {
        adapter.replaceItems(combineItems(), withDiff, async, detectMoves)
    }

    private fun showRows(items: List<Any>, withDiff: Boolean, async: Boolean, detectMoves: Boolean) {
        val callback = getInnerDiffItemCallback()
        when {
            !withDiff || callback == null -> super.replaceItems(items, false, async, detectMoves)
            async -> replaceItemsAsync(this.items, items, detectMoves, callback)
            else -> replaceItemsSync(this.items, items, detectMoves, callback)
        }
    }

    fun showLoader() = showFullScreen(LoaderItem)

    fun hideLoader() = hideFullScreen(LoaderItem)

    fun showStub(item: StubItem) = showFullScreen(item)

    fun hideStub() = if (fullScreenItem is StubItem) hideFullScreen(fullScreenItem) else Unit

    fun showPlaceholder(ui: PlaceholderUi) = showFullScreen(PlaceholderItem(ui))

    fun hidePlaceholder() = if (fullScreenItem is PlaceholderItem) hideFullScreen(fullScreenItem) else Unit

    fun showPageLoader() = showPageItem(PageLoadingItem)

    fun hidePageLoader() = hidePageItem { it === PageLoadingItem }

    fun showPageLoadingError(item: PageLoadingErrorItem) = showPageItem(item)

    fun hidePageLoadingError() = hidePageItem { it is PageLoadingErrorItem }

    fun addHeader(view: View) {
        headers.add(HeaderItem(view))
        updateItems(withDiff = false, async = false, detectMoves = false)
    }

    protected fun showFullScreen(item: Any) {
        fullScreenItem = item
        updateItems(withDiff = false, async = false, detectMoves = false)
    }

    private fun hideFullScreen(item: Any?) {
        if (fullScreenItem !== item) return
        fullScreenItem = null
        updateItems(withDiff = false, async = false, detectMoves = false)
    }

    private fun showPageItem(item: Any) {
        pageItem = item
        updateItems(withDiff = true, async = false, detectMoves = false)
    }

    private fun hidePageItem(predicate: (Any) -> Boolean) {
        if (pageItem?.let(predicate) != true) return
        pageItem = null
        updateItems(withDiff = true, async = false, detectMoves = false)
    }

    private var recycler: RecyclerView? = null

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        recycler = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        recycler = null
    }
}
