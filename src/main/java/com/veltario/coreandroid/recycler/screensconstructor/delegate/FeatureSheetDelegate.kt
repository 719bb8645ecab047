/*
 * Builds and fills a list row that shows an optional image above a text description for each
 * FeatureSheetElement. onCreateViewHolder stacks a FrameLayout wrapping a SquareBoxView and a
 * ProximaTextView inside a vertical LinearLayout and passes these views to ViewHolder.
 * onBindViewHolder later loads the element's image URL into the square view, hides the image frame
 * when the URL has no usable text, and sets the description. The views are built once per holder
 * and rebound for every element shown in it.
 */
package com.veltario.coreandroid.recycler.screensconstructor.delegate

import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.core.stuffs.android.recycler.EasyDelegate
import com.core.stuffs.resources.ColorDesc
import com.veltario.coreandroid.R
import com.veltario.coreandroid.recycler.screensconstructor.element.FeatureSheetElement
import com.veltario.uikit.extensions.applyMargins
import com.veltario.uikit.extensions.setBackgroundColor
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.image.square.SquareBoxView
import com.veltario.uikit.text.ProximaTextView

class FeatureSheetDelegate : EasyDelegate<Any, FeatureSheetElement, FeatureSheetDelegate.ViewHolder>() {

    override fun isForViewType(item: Any): Boolean = item is FeatureSheetElement

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        // The image spans the full width at the item_height_260 height, and the frame below gets
        // the same height, so the frame adds no space of its own around the image.
        val image = SquareBoxView.make(parent.context, R.style.SquareBox) {
            layoutParams = ViewGroup.LayoutParams(
                MATCH_PARENT, parent.context.resources.getDimensionPixelSize(R.dimen.item_height_260)
            )
        }
        // The bind step hides this frame, not the image, and the frame gets the margins, so one
        // call removes both the picture and its spacing.
        val imageContainer = FrameLayout(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(
                MATCH_PARENT, parent.context.resources.getDimensionPixelSize(R.dimen.item_height_260)
            )
            addView(image)
        }
        val description = ProximaTextView(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
            applyTextAppearance(R.style.Subhead)
        }
        val container = LinearLayout(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
            orientation = LinearLayout.VERTICAL

            addView(imageContainer)
            addView(description)

            setBackgroundColor(ColorDesc.bgContainer)
        }
        // These calls run after addView. By then LinearLayout has replaced the plain
        // ViewGroup.LayoutParams set above with its own layout params, which can hold margins.
        description.applyMargins(R.dimen.spacing_h, R.dimen.spacing_xm, R.dimen.spacing_h, R.dimen.spacing_xm)
        // The frame gets spacing_h on the left, top and right and the smaller spacing_m below, so
        // the image sits closer to the description than to the row's top edge.
        imageContainer.applyMargins(R.dimen.spacing_h, R.dimen.spacing_h, R.dimen.spacing_h, R.dimen.spacing_m)
        return ViewHolder(
            container,
            image,
            imageContainer,
            description
        )
    }

    override fun onBindViewHolder(item: FeatureSheetElement, holder: ViewHolder, payloads: List<Any>) {
        holder.imageView.loadImage(item.imageUrl)
        // The frame is gone when imageUrl is null, empty or whitespace only, and shown otherwise.
        // Because this runs on every bind, a recycled row never keeps the previous element's
        // visibility.
        holder.imageContainer.setGone(item.imageUrl.isNullOrBlank())
        holder.descriptionView.setText(item.description)
    }

    /**
     * container is only the root passed to RecyclerView.ViewHolder; binding touches only the three
     * public views.
     */
    class ViewHolder(
        private val container: LinearLayout,
        val imageView: SquareBoxView,
        val imageContainer: FrameLayout,
        val descriptionView: ProximaTextView
    ) : RecyclerView.ViewHolder(container)
}
