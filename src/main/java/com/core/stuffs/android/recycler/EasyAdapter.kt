package com.core.stuffs.android.recycler

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlin.reflect.KClass
import timber.log.Timber

/**
 * A RecyclerView adapter whose rows are drawn by adapter delegates; the first delegate that accepts
 * an item draws it. Override [getDiffItemCallback] to update rows by DiffUtil rather than all at once.
 */
open class EasyAdapter<T>(
    protected val delegatesManager: AdapterDelegatesManager<List<T>>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    constructor(vararg delegates: AdapterDelegate<List<T>>) : this(AdapterDelegatesManager(*delegates))

    val items: MutableList<T> = mutableListOf()

    private var replaceGeneration = 0

    /** The row comparison that [replaceItems] diffs with; null redraws every row. */
    open fun getDiffItemCallback(): DiffUtil.ItemCallback<T>? = null

    /**
     * The view types of this adapter's delegates (they are numbered from 0 in the order added), e.g.
     * for item decorations that space only these rows.
     */
    val viewTypes: IntArray
        get() = generateSequence(0) { it + 1 }
            .takeWhile { delegatesManager.getDelegateForViewType(it) != null }
            .toList()
            .toIntArray()

    /**
     * The view types of the delegates that are instances of [delegateClasses].
     */
    fun getViewTypesByDelegateClass(vararg delegateClasses: KClass<*>): IntArray =
        viewTypes.filter { viewType ->
            val delegate = delegatesManager.getDelegateForViewType(viewType)
            delegateClasses.any { it.isInstance(delegate) }
        }.toIntArray()

    /**
     * Shows [items] instead of the current ones. With [withDiff] and a [getDiffItemCallback] only the
     * changed rows are updated, the difference found off the main thread when [async]; otherwise
     * every row is redrawn.
     */
    open fun replaceItems(items: List<T>, withDiff: Boolean = true, async: Boolean = false, detectMoves: Boolean = true) {
        val callback = getDiffItemCallback()
        when {
            !withDiff || callback == null -> {
                replaceGeneration++
                this.items.clear()
                this.items.addAll(items)
                notifyDataSetChanged()
            }
            async -> replaceItemsAsync(this.items, items, detectMoves, callback)
            else -> replaceItemsSync(this.items, items, detectMoves, callback)
        }
    }

    /**
     * Replaces [oldItems] (the shown ones) by [newItems], updating only the rows [callback] finds changed.
     */
    protected fun replaceItemsSync(oldItems: List<T>, newItems: List<T>, detectMoves: Boolean, callback: DiffUtil.ItemCallback<T>) {
        replaceGeneration++
        val newList = newItems.toList()
        val result = DiffUtil.calculateDiff(ItemsDiff(oldItems.toList(), newList, callback), detectMoves)
        items.clear()
        items.addAll(newList)
        result.dispatchUpdatesTo(this)
    }

    /**
     * Like [replaceItemsSync], with the difference found on a background thread; a later replacement
     * made before it is found wins.
     */
    protected fun replaceItemsAsync(oldItems: List<T>, newItems: List<T>, detectMoves: Boolean, callback: DiffUtil.ItemCallback<T>) {
        val generation = ++replaceGeneration
        val oldList = oldItems.toList()
        val newList = newItems.toList()
        Single.fromCallable { DiffUtil.calculateDiff(ItemsDiff(oldList, newList, callback), detectMoves) }
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                if (generation == replaceGeneration) {
                    items.clear()
                    items.addAll(newList)
                    result.dispatchUpdatesTo(this)
                }
            }, Timber::e)
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = delegatesManager.getItemViewType(items, position)

    override fun onCreateViewHolder(parent: android.view.ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        delegatesManager.onCreateViewHolder(parent, viewType)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
        delegatesManager.onBindViewHolder(items, position, holder)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) =
        delegatesManager.onBindViewHolder(items, position, holder, payloads)

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) = delegatesManager.onViewRecycled(holder)

    override fun onFailedToRecycleView(holder: RecyclerView.ViewHolder): Boolean =
        delegatesManager.onFailedToRecycleView(holder)

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) = delegatesManager.onViewAttachedToWindow(holder)

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) = delegatesManager.onViewDetachedFromWindow(holder)

    private class ItemsDiff<T>(
        private val oldItems: List<T>,
        private val newItems: List<T>,
        private val callback: DiffUtil.ItemCallback<T>
    ) : DiffUtil.Callback() {
        override fun getOldListSize() = oldItems.size
        override fun getNewListSize() = newItems.size
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
            callback.areItemsTheSame(oldItems[oldItemPosition]!!, newItems[newItemPosition]!!)
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
            callback.areContentsTheSame(oldItems[oldItemPosition]!!, newItems[newItemPosition]!!)
        override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? =
            callback.getChangePayload(oldItems[oldItemPosition]!!, newItems[newItemPosition]!!)
    }
}
