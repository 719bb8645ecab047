package com.veltario.coreandroid.recycler.screensconstructor.delegate

import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.core.stuffs.android.recycler.EasyDelegate
import com.veltario.coreandroid.recycler.screensconstructor.element.RatingElement
import com.veltario.uikit.ratingbar.RatingBar

/**
 * Shows a RatingElement as a row of stars; each new value the user picks goes to the listener.
 */
class RatingDelegate(private val listener: Listener?) :
    EasyDelegate<Any, RatingElement, RatingDelegate.RatingHolder>() {

    override fun isForViewType(item: Any): Boolean = item is RatingElement

    override fun onCreateViewHolder(parent: ViewGroup): RatingHolder {
        val view = RatingBar(parent.context).apply {
            layoutParams = LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
        }
        return RatingHolder(view)
    }

    override fun onBindViewHolder(item: RatingElement, holder: RatingHolder, payloads: List<Any>) {
        holder.view.apply {
            // The listener is set after the value, so binding does not report a change.
            setOnValueChange {}
            rating = item.rating ?: 0f
            setOnValueChange { listener?.onRatingChanged(rating) }
        }
    }

    class RatingHolder(val view: RatingBar) : RecyclerView.ViewHolder(view)

    interface Listener {
        fun onRatingChanged(value: Float)
    }
}
