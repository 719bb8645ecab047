/*
 * Binds one traffic-light row for an EasyDelegate list. It accepts TrafficLightPreviewUI items,
 * inflates the row layout, fills the holder's views from the item and forwards clicks to the
 * optional listener.
 */
package com.mirarel.features.trafficlight.delegate

import android.view.ViewGroup

import com.core.models.data.trafficlight.TrafficLightType
import com.core.stuffs.android.recycler.EasyDelegate
import com.core.stuffs.android.view.inflate
import com.core.stuffs.resources.ColorDesc
import com.core.stuffs.resources.DrawableDesc
import com.veltario.uikit.extensions.applyTextAppearance
import com.veltario.uikit.extensions.applyTint
import com.veltario.uikit.extensions.setBackgroundColor
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.extensions.setTextColor
import com.veltario.uikit.extensions.setVisible
import com.mirarel.R
import com.mirarel.features.trafficlight.TrafficLightPreviewUI

class TrafficLightDelegate(
	private val listener: Listener? = null
) : EasyDelegate<Any, TrafficLightPreviewUI, TrafficLightViewHolder>() {

	interface Listener {

		fun onItemClick(item: TrafficLightPreviewUI)
	}

	override fun onCreateViewHolder(parent: ViewGroup): TrafficLightViewHolder =
		TrafficLightViewHolder(parent.inflate(R.layout.item_traffic_light))

	override fun isForViewType(item: Any): Boolean = item is TrafficLightPreviewUI

	override fun onBindViewHolder(
		item: TrafficLightPreviewUI,
		holder: TrafficLightViewHolder,
		payloads: List<Any>
	) {
		val context = holder.colorFrameLayout.context

		holder.colorFrameLayout.setBackgroundColor(item.color.colorDesc)
		holder.nameTextView.text = item.name
		holder.placeTextView.text = item.place.toString()

		// Commissions are converted with toInt and shown only when present; the else branch hides
		// the view so a recycled row does not keep another item's number.
		item.commissions?.toInt()?.let { commissions ->
			holder.commissionsTextView.setVisible()
			holder.commissionsTextView.text = commissions.toString()
		} ?: holder.commissionsTextView.setGone()

		item.shift?.toInt()?.let { shift ->

			holder.shiftTextView.setVisible()
			// The sign picks the arrow and colour: shift -3 shows "3" with a down arrow in
			// primaryNormal, and 0 shows "0" with no icon in textSecondary.
			val (iconRes, textColor) = when {
				shift == 0 -> null to ColorDesc.textSecondary
				shift > 0 -> R.drawable.ic_arrow_up to ColorDesc.systemSuccess
				else -> R.drawable.ic_arrow_down to ColorDesc.primaryNormal
			}

			holder.shiftTextView.text = kotlin.math.abs(shift).toString()
			holder.shiftTextView.setTextColor(textColor)

			val icon = iconRes?.let {
				DrawableDesc.Resource(it).create(context)?.apply { applyTint(textColor, context) }
			}

			// A null icon for zero also clears an arrow left from an earlier binding of this
			// holder.
			holder.shiftTextView.setCompoundDrawablesWithIntrinsicBounds(
				icon,
				null,
				null,
				null
			)
		} ?: holder.shiftTextView.setGone()

		if (item.isRealtor) {
			holder.nameTextView.applyTextAppearance(R.style.Subhead)
		} else {
			holder.nameTextView.applyTextAppearance(R.style.Headline)
		}

		// The manager row is recognised only by its displayed name matching the localized MANAGER
		// label exactly.
		val isManager: Boolean = item.name == context.getString(TrafficLightType.MANAGER.stringRes)

		if (isManager) {
			// Holders are reused, so the listener must be cleared; otherwise a manager row could
			// keep an earlier item's click handler.
			holder.view.setOnClickListener(null)
		} else {
			holder.view.setOnClickListener { listener?.onItemClick(item) }
		}
		holder.arrowIcon.setGone(isManager)
	}
}
