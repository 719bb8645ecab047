/*
 * Shows an element's photos as a row of square boxes inside one inflated container, and reports a
 * tapped photo by the element's key and the photo's index. Each bind ignores payloads, clears the
 * container and creates a fresh box for every image, so no box carries over from an earlier bind.
 */
package com.veltario.coreandroid.recycler.screensconstructor.delegate

import android.os.SystemClock
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.core.stuffs.android.recycler.EasyDelegate
import com.core.stuffs.android.view.inflate
import com.veltario.coreandroid.R
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.veltario.coreandroid.recycler.screensconstructor.element.SquareBoxPhotoSliderElement
import com.veltario.uikit.extensions.applyMargins
import com.veltario.uikit.extensions.applyPadding
import com.veltario.uikit.image.square.SquareBoxView

class SquareBoxPhotoSliderDelegate(private val listener: Listener?) :
    EasyDelegate<Any, SquareBoxPhotoSliderElement, SquareBoxPhotoSliderDelegate.SquareBoxPhotoSliderHolder>(
    ) {

    companion object

    class SquareBoxPhotoSliderHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Looked up once when the holder is created; every bind refills this same group.
         */
        val photoContainer: ViewGroup = view.findViewById(R.id.photoContainer)
    }

    interface Listener {
        /**
         * Receives the element key and the zero-based index of the tapped photo within the
         * element's images.
         */
        fun onPhotoClickListener(key: ScreenElementKey, index: Int)
    }

    override fun isForViewType(item: Any): Boolean {
        return item is SquareBoxPhotoSliderElement
    }

    override fun onCreateViewHolder(parent: ViewGroup): SquareBoxPhotoSliderHolder {
        return SquareBoxPhotoSliderHolder(
            parent.inflate(R.layout.view_square_box_photo_slider, false)
        )
    }

    override fun onBindViewHolder(
        item: SquareBoxPhotoSliderElement,
        holder: SquareBoxPhotoSliderHolder,
        payloads: List<Any>
    ) {
        val container = holder.photoContainer
        container.applyPadding(padTop = item.paddingTop)
        // Clearing first keeps a recycled holder from showing an earlier element's boxes next to
        // the new ones.
        container.removeAllViews()
        item.images.forEachIndexed { index, photo ->
            val photoSize = item.photoSize?.let {
                container.context.resources.getDimensionPixelSize(it)
            } ?: SquareBoxView.getItemSize(container.context)
            val photoView =
                SquareBoxView.make(container.context, R.style.SquareBox, photoSize).also {
                    it.loadImage(photo)
                    // States are matched by index and are optional: with three images and two
                    // states, the third box gets no state call.
                    item.imagesStates?.getOrNull(index)?.let { state ->  it.setState(state) }
                    it.setBorderVisibility(item.withBorders)
                    container.addView(it)
                    // Every box except the last gets an end margin. With three images, boxes 0 and
                    // 1 get it, so there is no gap after the last box.
                    if (index != item.images.lastIndex) it.applyMargins(mrgEnd = R.dimen.spacing_m)
                }
            photoView.setOnClickListener(object : View.OnClickListener {
                var mLastClickTime: Long = 0
                override fun onClick(view: View) {
                    // ignore repeated clicks within two seconds
                    if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) {
                        return
                    }
                    mLastClickTime = SystemClock.elapsedRealtime()
                    // The index is the one captured for this box; a null key drops the click.
                    item.key?.let { listener?.onPhotoClickListener(it, index) }
                }
            })
        }
    }
}
