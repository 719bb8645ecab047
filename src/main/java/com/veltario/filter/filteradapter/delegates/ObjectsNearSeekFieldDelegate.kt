/*
 * Binds a radius slider row. It shows the element's radius on the slider and as text with the
 * number colored, and it forwards user drags to the FilterFieldsListener under the element's key.
 */
package com.veltario.filter.filteradapter.delegates

import android.text.SpannableString
import android.view.ViewGroup
import com.core.stuffs.android.recycler.EasyDelegate
import com.core.stuffs.android.view.inflate
import com.core.stuffs.resources.ColorDesc
import com.veltario.filter.R
import com.veltario.filter.filteradapter.FilterFieldsListener
import com.veltario.filter.filteradapter.elements.ObjectsNearSeekFilterElement
import com.veltario.uikit.extensions.applyColor
import com.veltario.uikit.text.ProximaTextView

class ObjectsNearSeekFieldDelegate(private val listener: FilterFieldsListener) : EasyDelegate<Any, ObjectsNearSeekFilterElement, ObjectsNearSeekHolder>() {
    override fun isForViewType(item: Any): Boolean = item is ObjectsNearSeekFilterElement

    override fun onCreateViewHolder(parent: ViewGroup): ObjectsNearSeekHolder = ObjectsNearSeekHolder(parent.inflate(R.layout.layout_objects_near))

    override fun onBindViewHolder(
        item: ObjectsNearSeekFilterElement,
        holder: ObjectsNearSeekHolder,
        payloads: List<Any>
    ) {
        // This is set before the old listener is cleared, but a programmatic change arrives with
        // fromUser false, so it reports nothing.
        holder.slider.value = item.radius
        setRadiusText(holder.radiusText, item.radius.toInt().toString())
        // Drops the previous bind's listener so a recycled holder reports only for the current
        // element's key.
        holder.slider.clearOnChangeListeners()
        holder.slider.addOnChangeListener { _, value, fromUser ->
            if (fromUser) {
                setRadiusText(holder.radiusText, value.toInt().toString())
                listener.onObjectsNearWithMeRadiusChanged(item.key, value)
            }
        }
    }

    private fun setRadiusText(radiusText: ProximaTextView,radius: String) {
        // Example: radius "150" gives "150 " plus the unit string, and only the first three
        // characters, the number, get the accent color; toInt has already truncated the Float
        // radius.
        val lenghtText = "$radius ${radiusText.context.getString(R.string.shared_near_object_meters)}"
        val spannable = SpannableString(lenghtText)
            .apply { applyColor(ColorDesc.accentNormal, radiusText.context, 0, radius.length) }
        radiusText.text = spannable
    }
}
