/*
 * Caches the child views of one traffic-light row, looked up once by id when the holder is
 * created, so each bind in TrafficLightDelegate writes to these references without searching the
 * layout again.
 */
package com.mirarel.features.trafficlight.delegate

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.mirarel.R

class TrafficLightViewHolder(val view: View) : RecyclerView.ViewHolder(view) {

	val colorFrameLayout: FrameLayout = view.findViewById(R.id.itemTrafficLightColor)
	val nameTextView: TextView = view.findViewById(R.id.itemTrafficLightName)
	val commissionsTextView: TextView = view.findViewById(R.id.itemTrafficLightCommissions)
	val placeTextView: TextView = view.findViewById(R.id.itemTrafficLightPlace)
	val shiftTextView: TextView = view.findViewById(R.id.itemTrafficLightShift)
	val arrowIcon: ImageView = view.findViewById(R.id.itemTrafficLightIcon)
}
