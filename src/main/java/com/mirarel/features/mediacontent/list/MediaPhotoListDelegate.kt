/*
 * Binds each MediaPhotoItem to a row made of a title cell and a horizontal photo recycler that
 * starts hidden. onBindViewHolder resets the row to collapsed and styles the title as disabled
 * when there are no photos. It then installs a new MediaPhotoSublistAdapter on the inner recycler,
 * which shares the outer recycled view pool. A title click toggles the holder by animating the
 * container's height between the title's measured height and that height plus one offset_96 row.
 * Expanding notifies the listener first, and collapsing hides the recycler only once the animation
 * ends.
 */
package com.mirarel.features.mediacontent.list

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.core.stuffs.android.recycler.EasyDelegate
import com.core.stuffs.android.view.inflate
import com.core.stuffs.resources.ColorDesc
import com.veltario.models.data.newcomplex.mediacontent.MediaPhotoItem
import com.veltario.uikit.cell.CellV2Item
import com.veltario.uikit.cell.CellV2ItemPlace
import com.veltario.uikit.cell.CellViewV2
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.extensions.setVisible
import com.veltario.uikit.indicators.counter.CounterStyle
import com.veltario.uikit.overscroll.setHorizontalOverScrollEffect
import com.veltario.uikit.recycler.decoration.SpacingItemDecoration
import com.mirarel.R
import com.mirarel.features.mediacontent.list.MediaPhotoListAdapter.PhotoListener
import com.mirarel.features.mediacontent.list.sublist.MediaPhotoSublistAdapter

class MediaPhotoListDelegate(
    private val recycledViewPool: RecyclerView.RecycledViewPool,
    private val listener: PhotoListener
) : EasyDelegate<MediaPhotoItem, MediaPhotoItem, MediaPhotoListDelegate.MediaPhotoListHolder>() {

    /**
     * The holder receives the listener so that its expand step can call onExpand.
     */
    override fun onCreateViewHolder(parent: ViewGroup): MediaPhotoListHolder =
        MediaPhotoListHolder(
            view = parent.inflate(R.layout.item_media_content),
            listener = listener
        )

    override fun onBindViewHolder(
        item: MediaPhotoItem,
        holder: MediaPhotoListHolder,
        payloads: List<Any>
    ) {
        // An empty photo list gives a disabled, non-clickable title, a secondary style, a greyed
        // counter and no chevron, so such a row is never toggled by a click.
        val isTitleDisabled = item.photos.isEmpty()
        val titleStyleId = when {
            isTitleDisabled -> R.style.Subhead_Secondary
            else -> R.style.Subhead
        }
        // A reused holder may still be expanded for an earlier item, so every bind starts collapsed.
        holder.itemView.findViewById<LinearLayout>(R.id.mediaContentContainer).apply {
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            requestLayout()
        }
        // With WRAP_CONTENT and the recycler gone, the container measures to the title's height,
        // which is the state isCollapsed() checks for.
        holder.recycler.setGone()

        holder.title.apply {
            isEnabled = !isTitleDisabled
            isClickable = !isTitleDisabled
            decorateTextFirst {
                setText(item.typeName)
                setTextAppearance(titleStyleId)
            }
            // The counter shows the photo count, for example 0 for an empty item.
            setItemRightFirst(
                item = CellV2Item.Counter(
                    number = item.photos.size,
                    style = CounterStyle.Normal24NoBg
                )
            )
            decoratorItemCounter(CellV2ItemPlace.RIGHT_FIRST) {
                val counterColor = if (isTitleDisabled) ColorDesc.textDisable else ColorDesc.textSecondary
                setNumberColor(counterColor)
            }

            if (isTitleDisabled) {
                setItemRightSecond(CellV2Item.None)
            } else {
                setItemRightSecond(
                    item = CellV2Item.IconRes(
                        resId = R.drawable.ic_round_chevron_down,
                        tintDesc = ColorDesc.iconNormal
                    )
                )
            }
        }

        // Each bind creates a new sublist adapter, and photo clicks in it go to the same listener.
        val photosAdapter = MediaPhotoSublistAdapter(
            listener = listener
        )

        holder.recycler.apply {
            val ctx = context

            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)

            // Drops the spacing decoration from an earlier bind of this holder, so the spacing is
            // not applied twice.
            for (index in 0 until itemDecorationCount) {
                removeItemDecorationAt(index)
            }

            addItemDecoration(SpacingItemDecoration(ctx, photosAdapter.derivedViewTypes, R.dimen.spacing_m))
            setHorizontalOverScrollEffect()

            adapter = photosAdapter

            // A shared pool lets photo views be reused across rows.
            setRecycledViewPool(recycledViewPool)
        }

        photosAdapter.replaceItems(item.photos)
    }

    /**
     * Accepts every item, so this delegate serves all rows.
     */
    override fun isForViewType(item: MediaPhotoItem): Boolean = true

    class MediaPhotoListHolder(view: View, private val listener: PhotoListener) : RecyclerView.ViewHolder(view) {
        val title: CellViewV2 = view.findViewById(R.id.mediaContentTitle)
        val recycler: RecyclerView = view.findViewById(R.id.mediaContentRecycler)

        private val container = view.findViewById<LinearLayout>(R.id.mediaContentContainer)
        /**
         * The extra height that expand adds for the photo row.
         */
        private val rowHeight = view.context.resources.getDimensionPixelSize(R.dimen.offset_96)

        init {
            // Ignores repeated clicks within 360 ms
            title.setOnClickListener(object : View.OnClickListener {

                // Starts at 0, so the first click passes because elapsedRealtime counts from boot.
                // For accepted clicks at 1000 ms, a click at 1200 ms is dropped. The 360 ms gap is
                // longer than the 300 ms animation.
                private var lastClickTime: Long = 0

                override fun onClick(view: View) {
                    if (SystemClock.elapsedRealtime() - lastClickTime < 360) return
                    lastClickTime = SystemClock.elapsedRealtime()

                    toggle()
                }
            })
        }

        /**
         * Derived from the last measured heights, not from a flag, so the row reads as collapsed
         * once the container has shrunk to the title's height.
         */
        private fun isCollapsed() =
            title.measuredHeight == container.measuredHeight

        private fun updateRightImage(isCollapsed: Boolean) {
            title.setItemRightSecond(
                item = CellV2Item.IconRes(
                    resId = when {
                        isCollapsed -> R.drawable.ic_round_chevron_down
                        else -> R.drawable.ic_round_chevron_up
                    },
                    tintDesc = ColorDesc.iconNormal
                )
            )
        }

        internal fun toggle() {
            when {
                isCollapsed() -> expand()
                else -> collapse()
            }
        }

        private fun expand() {
            listener.onExpand()
            // For example, a 100 px title and a 250 px row animate from 100 to 350.
            val startHeight = title.measuredHeight
            val finalHeight = title.measuredHeight + rowHeight

            // Showing the recycler before growing lets the photos appear as the container opens.
            recycler.setVisible()
            updateRightImage(isCollapsed = false)

            startAnimation(startHeight, finalHeight)
        }

        private fun collapse() {
            // Starts from the container's current height, which is whatever height expand left
            // behind.
            val startHeight = container.measuredHeight
            val finalHeight = title.measuredHeight

            updateRightImage(isCollapsed = true)

            // The recycler stays visible while the row shrinks and is hidden only at the end.
            startAnimation(startHeight, finalHeight, endAction = { recycler.setGone() })
        }

        private fun startAnimation(startHeight: Int, finalHeight: Int, endAction: () -> Unit = {}) {
            // Null when the container isn't a direct child of a RecyclerView, and then no scroll
            // correction happens.
            val parent = container.parent as? RecyclerView

            ValueAnimator.ofInt(startHeight, finalHeight).apply {
                duration = 300

                addUpdateListener {
                    // Keeps the expanding container in view when its top is scrolled off
                    if (container.y < 0 && parent != null) {
                        // A y of -40 scrolls by -40, which brings the container's top back to 0.
                        parent.scrollBy(0, container.y.toInt())
                    }

                    container.changeHeight(it.animatedValue as Int)
                }

                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) = endAction()
                })
            }.apply { start() }
        }

        /**
         * Swaps WRAP_CONTENT for a fixed pixel height, and onBindViewHolder restores WRAP_CONTENT
         * on the next bind.
         */
        private fun LinearLayout.changeHeight(height: Int) {
            layoutParams.height = height
            requestLayout()
        }
    }

    companion object
}
