/*
 * Binds compact slider-card previews onto a shared slider card view. The overriding setData lets
 * the base class bind first, then dispatches on the runtime type to a private overload. The two
 * Ries mini-preview types are bound identically, each with a struck-through old price. The
 * new-complex and cottage-village overloads take the selected state from this view, not from the
 * preview.
 */
package com.veltario.objectsuiries.card

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import com.core.models.data.cottagevillage.CottageVillageMiniPreviewUi
import com.core.models.data.newcomplex.NewComplexMiniPreviewUi
import com.core.models.data.objects.`object`.veltario.EstateObjectMiniPreview
import com.core.stuffs.resources.ColorDesc
import com.veltario.coreandroid.R
import com.veltario.coreandroid.card.`object`.slider.SliderCardObjectView
import com.veltario.objectsuiries.slider.RiesEstateMiniPreviewUi
import com.veltario.objectsuiries.slider.RiesObjectMiniPreviewUi
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.extensions.setVisible

class SliderCardObjectViewRies @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0,
	defStyleRes: Int = 0
) : SliderCardObjectView(context, attrs, defStyleAttr, defStyleRes) {
	override fun setData(objectPreview: EstateObjectMiniPreview) {
		super.setData(objectPreview)
		// Types outside these four get only the base-class binding.
		when(objectPreview) {
			is RiesEstateMiniPreviewUi -> setData(objectPreview)
			is NewComplexMiniPreviewUi -> setData(objectPreview)
			is CottageVillageMiniPreviewUi -> setData(objectPreview)
			is RiesObjectMiniPreviewUi -> setData(objectPreview)
		}
	}

	fun changeAction(isSelected: Boolean) {
		if (isSelected) decorateActionButton { it.setDrawable(R.drawable.ic_check_circle_filled_accent) }
		else decorateActionButton { it.setDrawable(R.drawable.ic_radio_button_unchecked, ColorDesc.iconWhite) }
	}

	private fun setData(estate: RiesEstateMiniPreviewUi) {
		actionButton.setVisible()
		priceView.text = estate.price
		// setGone receives whether oldPrice is null. The strike-through bit is OR-ed in on every
		// bind, and it stays set if it is already present.
		metaView.setGone(estate.oldPrice == null)
		metaView.paintFlags = metaView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
		metaView.text = estate.oldPrice
		geoText.text = estate.address
		setPhoto(estate.photo)
		changeAction(estate.isSelected)
		descriptionText.text = estate.description
	}

	private fun setData(estate: RiesObjectMiniPreviewUi) {
		actionButton.setVisible()
		priceView.text = estate.price
		metaView.setGone(estate.oldPrice == null)
		metaView.paintFlags = metaView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
		metaView.text = estate.oldPrice
		geoText.text = estate.address
		setPhoto(estate.photo)
		changeAction(estate.isSelected)
		descriptionText.text = estate.description
	}

	private fun setData(complex: NewComplexMiniPreviewUi) {
		setPhoto(complex.photo)
		// The argument is the inverse of isSelectButtonVisible.
		actionButton.setGone(!complex.isSelectButtonVisible)
		descriptionText.text = complex.title
		geoText.text = complex.address
		priceView.text = complex.price
		// isSelected is not read from the preview here; it resolves to this view's own member.
		changeAction(isSelected)
	}

	/**
	 * This overload does not set actionButton visibility, so the button keeps whatever state
	 * earlier binds left.
	 */
	private fun setData(cottageVillage: CottageVillageMiniPreviewUi) {
		setPhoto(cottageVillage.photo)
		descriptionText.text = cottageVillage.name
		geoText.text = cottageVillage.address
		priceView.text = cottageVillage.price
		changeAction(isSelected)
	}
}
