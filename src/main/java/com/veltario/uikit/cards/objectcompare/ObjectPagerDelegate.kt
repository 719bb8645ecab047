/*
 * Renders one compare card inside a RecyclerView pager: the delegate accepts every
 * CardObjectCompare item, inflates the slider layout into a ViewHolder that caches its child
 * views, and on each bind loads the photo through Glide, fills the price and tag, and wires two
 * click handlers to the shared Listener. Both handlers go through a private debounce wrapper that
 * drops clicks arriving sooner than the delay after the last accepted one.
 */
package com.veltario.uikit.cards.objectcompare

import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.DrawableImageViewTarget
import com.core.stuffs.android.recycler.EasyDelegate
import com.core.stuffs.android.view.inflate
import com.core.stuffs.resources.ColorDesc
import com.core.stuffs.resources.DrawableDesc
import com.veltario.glide.VeltarioGlide
import com.veltario.uikit.R
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.tag.TagView
import com.veltario.uikit.text.ProximaTextView

/**
 * Sets a click listener that ignores repeated clicks within [delay] milliseconds.
 */
private inline fun View.setOnDebouncedClickListener(
    delay: Long = 2000L,
    crossinline action: () -> Unit
) {
    setOnClickListener(object : View.OnClickListener {
        // Each call creates a new listener object, so every view keeps its own timestamp. It
        // starts at 0, so the first click passes once elapsedRealtime exceeds delay.
        private var lastClickTime = 0L

        override fun onClick(view: View) {
            // With the default 2000 ms delay, a click 1500 ms after the last accepted one is
            // dropped, and one at 2100 ms runs the action.
            if (SystemClock.elapsedRealtime() - lastClickTime < delay) {
                return
            }
            // Only accepted clicks move the timestamp, so rapid taps do not stretch the blocked
            // window.
            lastClickTime = SystemClock.elapsedRealtime()
            action()
        }
    })
}

class ObjectPagerDelegate(
    private val listener: ObjectPagerAdapter.Listener
) : EasyDelegate<CardObjectCompare, CardObjectCompare, ObjectPagerDelegate.ViewHolder>() {
    /**
     * Every item goes to this delegate, whatever its contents.
     */
    override fun isForViewType(item: CardObjectCompare) = true

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder =
        ViewHolder(parent.inflate(R.layout.item_object_compare_slider))

    override fun onBindViewHolder(
        item: CardObjectCompare,
        holder: ViewHolder,
        payloads: List<Any>
    ) {
        // A custom target lets a failed load also change the image view's background.
        // clearOnDetach lets Glide clear the request when the view is detached.
        val target = object : DrawableImageViewTarget(holder.imageView) {
            override fun onLoadFailed(errorDrawable: Drawable?) {
                super.onLoadFailed(errorDrawable)
                // This sets the background behind the error drawable that RequestOptions already
                // supplies.
                holder.imageView.background = DrawableDesc.iconNormal.create(holder.container.context)
            }
        }.clearOnDetach()
        VeltarioGlide.with(holder.container.context)
            .load(item.url)
            .apply(
                RequestOptions()
                    .placeholder(R.drawable.placeholder_big)
                    .error(R.drawable.placeholder_big)
                    .centerCrop()
            )
            .into(target)
        // Binding again installs a fresh listener, which replaces the old one and resets its
        // debounce timestamp.
        holder.container.setOnDebouncedClickListener {
            listener.onClick(item.objectId, item.classObject)
        }
        holder.price.text = item.price
        val tagStyle = item.tagStyle
        // A null tagStyle hides the tag; otherwise the tag is filled from the style's integer
        // value.
        if (tagStyle == null) {
            holder.tag.setGone()
        } else {
            holder.tag.fillByStyle(tagStyle.toInt())
        }
        // The check icon is hidden when item.iconCheck is false.
        holder.iconCheck.setGone(!item.iconCheck)
        holder.iconCheck.setOnDebouncedClickListener { listener.onIconClick(item.objectId) }
        // The overlay colour is set only when a tag is present. The else branch clears it, so a
        // recycled holder does not keep the colour from a previous item.
        if (item.tagStyle != null) {
            holder.tagContainer.setBackgroundColor(
                ColorDesc.overlayPhoto.create(holder.tagContainer.context)
            )
        } else {
            holder.tagContainer.background = null
        }
    }

    /**
     * All child lookups happen once, at holder creation, rather than on every bind.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val container: LinearLayout = view.findViewById(R.id.objectSliderMainContainer)
        val imageView: ImageView = view.findViewById(R.id.objectSliderImage)
        val price: ProximaTextView = view.findViewById(R.id.objectSliderPrice)
        val tag: TagView = view.findViewById(R.id.objectSliderTag)
        val tagContainer: View = view.findViewById(R.id.objectSliderTagContainer)
        val iconCheck: ImageView = view.findViewById(R.id.objectSliderIconCheck)
    }
}
