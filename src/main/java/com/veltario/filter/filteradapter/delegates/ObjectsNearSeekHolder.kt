/*
 * Holds the slider and text view of the radius row, looked up once per holder and reused on every
 * bind.
 */
package com.veltario.filter.filteradapter.delegates

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.veltario.filter.R
import com.veltario.uikit.slider.SliderView
import com.veltario.uikit.text.ProximaTextView

class ObjectsNearSeekHolder(view: View) : RecyclerView.ViewHolder(view) {
    val slider: SliderView = view.findViewById(R.id.radiusSlider)
    val radiusText: ProximaTextView = view.findViewById(R.id.radiusText)
}
