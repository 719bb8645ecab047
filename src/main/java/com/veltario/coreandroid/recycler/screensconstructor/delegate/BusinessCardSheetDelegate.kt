/*
 * Binds a BusinessCardSheetElement into the view_business_card layout. The bind step switches on
 * whether the element carries a bitmap: with one, the bitmap is shown with larger vertical
 * margins; without one, a placeholder drawable is shown with no margins. Link taps in the text are
 * forwarded to the optional Listener.
 */
package com.veltario.coreandroid.recycler.screensconstructor.delegate

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.core.stuffs.android.recycler.EasyDelegate
import com.core.stuffs.android.view.inflate
import com.veltario.coreandroid.R
import com.veltario.coreandroid.recycler.screensconstructor.element.BusinessCardSheetElement
import com.veltario.uikit.extensions.applyMargins
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.extensions.setLink
import com.veltario.uikit.text.ProximaTextView

class BusinessCardSheetDelegate(
    private val listener: Listener?,
) : EasyDelegate<Any, BusinessCardSheetElement, BusinessCardSheetDelegate.ViewHolder>() {

    interface Listener {
        fun onClickLink()
    }

    override fun isForViewType(item: Any): Boolean = item is BusinessCardSheetElement

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        return ViewHolder(parent.inflate(R.layout.view_business_card))
    }

    override fun onBindViewHolder(
        item: BusinessCardSheetElement,
        holder: ViewHolder,
        payloads: List<Any>,
    ) {
        // setGone gets true exactly when a bitmap exists, so the text follows the same check as
        // the image below. A link tap calls onClickLink and does nothing when no listener was
        // passed.
        holder.createInfo.run {
            setGone(item.bitmap != null)
            setLink(
                linkString = "https://realty.example"
            ) { listener?.onClickLink() }
        }

        holder.image.run {
            // Both branches set margins as well as the image, so a recycled holder never keeps the
            // previous item's spacing.
            if (item.bitmap != null) {
                applyMargins(top = R.dimen.item_height_28, bottom = R.dimen.item_height_28)
                setImageBitmap(item.bitmap)
            } else {
                applyMargins(top = R.dimen.spacing_empty, bottom = R.dimen.spacing_empty)
                setImageResource(R.drawable.business_card_create)
            }
        }
    }

    class ViewHolder(view: View): RecyclerView.ViewHolder(view) {
        val createInfo: ProximaTextView = itemView.findViewById(R.id.createInfo)
        val image: ImageView = itemView.findViewById(R.id.image)
    }

    companion object
}
