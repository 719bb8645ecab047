/*
 * Binds several estate preview models onto a shared object card view. The public setData first
 * lets the base class bind the common fields. It then dispatches on the runtime preview type to a
 * private overload that fills that type's sections. The selection, general-plan, tag and
 * inactive-overlay helpers are public, and the overloads reuse them. Visibility persists between
 * binds, so each overload sets or resets the views it owns.
 */
package com.veltario.objectsuiries.card

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.StyleRes
import com.core.models.data.objects.`object`.ries.EstateObjectPreviewRies
import com.core.stuffs.resources.ColorDesc
import com.core.stuffs.string.strikeThrough
import com.veltario.coreandroid.R
import com.veltario.coreandroid.card.`object`.CardObjectTagSetter
import com.veltario.coreandroid.card.`object`.CardObjectView
import com.veltario.objectsuiries.EstateActiveType
import com.veltario.objectsuiries.cottagevillage.CottageVillagePreviewUi
import com.veltario.objectsuiries.estate.EstatePreviewUi
import com.veltario.objectsuiries.newcomplex.NewComplexPreviewUi
import com.veltario.objectsuiries.newhouseflat.NewHouseFlatPreviewUi
import com.veltario.uikit.cell.CellV2Item
import com.veltario.uikit.cell.toSubhead
import com.veltario.uikit.cell.toTinySubhead
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.extensions.setVisible

class CardObjectViewRies @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0,
	defStyleRes: Int = 0
) : CardObjectView(context, attrs, defStyleAttr, defStyleRes) {
	fun setData(objectPreview: EstateObjectPreviewRies) {
		super.setData(objectPreview)
		// Shown again on every bind because the estate and new-house-flat overloads hide it when
		// there is no detailed description.
		bottomSecondTextView.setVisible()
		// Preview types other than these four get only the base-class binding.
		when (objectPreview) {
			is EstatePreviewUi -> setData(objectPreview)
			is NewComplexPreviewUi -> setData(objectPreview)
			is CottageVillagePreviewUi -> setData(objectPreview)
			is NewHouseFlatPreviewUi -> setData(objectPreview)
		}
	}

	fun changeAction(isSelected: Boolean) {
		// A selected card shows the filled accent check, and an unselected one shows the outlined
		// radio icon tinted iconWhite.
		if (isSelected) decorateActionFirstButton { it.setDrawable(R.drawable.ic_check_circle_filled_accent) }
		else decorateActionFirstButton { it.setDrawable(R.drawable.ic_radio_button_unchecked, ColorDesc.iconWhite) }
	}

	fun setGeneralPlans(name: String?, isError: Boolean) {
		// A null or empty name yields a subhead with only the general-plan label. Otherwise the
		// smaller subhead takes the label as its first text and the name as its second.
		if (name.isNullOrEmpty()) {
			generalPlanView.toSubhead(textFirst = generalPlanView.resources.getString(R.string.shared_gp))
		} else {
			generalPlanView.toTinySubhead(
				textFirst = generalPlanView.resources.getString(R.string.shared_gp),
				textSecond = name
			)
		}
		// The error icon appears only when isError is true. Otherwise the slot is set to None, so
		// an earlier error icon does not stay.
		generalPlanView.setItemRightFirst(
			when (isError) {
				true -> CellV2Item.IconRes(R.drawable.ic_error_outline, ColorDesc.systemError)
				else -> CellV2Item.None
			}
		)
	}

	/**
	 * Each tag toggle passes its enum entry and flag to the shared tag setter for the top-left tag
	 * group.
	 */
	fun setStartSale(hasNote: Boolean) = tagSetter.setCardTag(topLeftCardTags, TopLeftTagsRies.START_SALE, hasNote)
	fun setStock(hasStock: Boolean) = tagSetter.setCardTag(topLeftCardTags, TopLeftTagsRies.STOCK, hasStock)
	fun setRuralMortgage(hasRuralMortgage: Boolean) = tagSetter.setCardTag(topLeftCardTags, TopLeftTagsRies.RURAL_MORTGAGE, hasRuralMortgage)

	private fun setData(preview: EstatePreviewUi) {
		actionFirstButton.setVisible()
		priceView.text = preview.price
		(preview.soldPrice?.takeIf(String::isNotBlank) ?: preview.dropPrice?.takeIf(String::isNotBlank)?.strikeThrough())?.let {
			setOldPrice(it)
		}
		subHeaderText.text = preview.address
		changeAction(preview.isSelectObject)
		setMetro(preview.metroStations)
		setPhotos(preview.photos)
		setRuralMortgage(preview.isShowRuralMortgage)
		bottomFirstTextView.text = preview.description
		preview.detailedDescription?.let {
			bottomSecondTextView.text = it
		} ?: bottomSecondTextView.setGone()
		// This overload only ever shows the bottom button, and it leaves the button as it is when
		// the text is null.
		if (preview.bottomButtonText != null) {
			bottomButton.setVisible()
			bottomButton.setText(preview.bottomButtonText)
		}
		changeRecommendationsVisibility(preview.recommendationType)
		setInactiveOverlayVisibility(preview.estateActiveType)
	}

	/**
	 * Flat previews skip metro, old price, bottom button, recommendations and the inactive
	 * overlay.
	 */
	private fun setData(property: NewHouseFlatPreviewUi) {
		actionFirstButton.setVisible()
		priceView.text = property.price
		subHeaderText.text = property.address
		changeAction(property.isSelectObject)
		setPhotos(property.photos)
		bottomFirstTextView.text = property.description
		property.detailedDescription?.let {
			bottomSecondTextView.text = it
		} ?: bottomSecondTextView.setGone()
	}

	private fun setData(complex: NewComplexPreviewUi) {
		// The argument is the inverse of isSelectButtonVisible.
		actionFirstButton.setGone(!complex.isSelectButtonVisible)
		// The divider and flats list start visible, and the branch below decides which of them
		// stay shown.
		flatsDivider.setVisible()
		flatsView.setVisible()
		priceView.text = complex.price
		subHeaderText.text = complex.name
		setMetro(complex.metroStations)
		changeAction(complex.isSelectObject)
		setPhotos(complex.photos)
		setStartSale(complex.isShowStartSaleLabel)
		setStock(complex.isShowActions)
		// isShow is checked first, so when it and needShowFlats are both true, the general plan
		// replaces the flats list.
		when {
			complex.isShow -> {
				setGeneralPlans(complex.generalPlan?.name, complex.hasErrorGeneralPlan)
				flatsDivider.setVisible()
				generalPlanView.setVisible()
				flatsView.setGone()
			}
			complex.needShowFlats -> {
				setFlats(
					studioFlats = complex.studioFlatsV2,
					oneRoomFlats = complex.oneRoomFlatsV2,
					twoRoomsFlats = complex.twoRoomsFlatsV2,
					threeRoomsFlats = complex.threeRoomsFlatsV2,
					fourRoomsFlats = complex.fourRoomsFlatsV2,
					isExpanded = complex.isExpanded
				)
				generalPlanView.setGone()
			}
			else -> {
				flatsView.setGone()
				flatsDivider.setGone()
				generalPlanView.setGone()
			}
		}
		bottomFirstTextView.text = complex.address
		bottomSecondTextView.text = complex.description
		setApartments(complex.hasApartments)
		setInactiveOverlayVisibility(complex.estateActiveType)
		if (complex.bottomButtonText != null) {
			bottomButton.setVisible()
			bottomButton.setText(complex.bottomButtonText)
		}
		// Collects one style resource for each enabled payment flag, in this order. Example: only
		// trenchMortgage true gives a one-element array holding Tag_TrenchMortgage, and both false
		// spread nothing.
		val additionalStyle =
			listOfNotNull(
				R.style.Tag_WithoutDownPayment.takeIf { complex.withoutDownPayment },
				R.style.Tag_TrenchMortgage.takeIf { complex.trenchMortgage }
			)
				.toIntArray()

		setAdditionalTags(
			*additionalStyle
		)
	}

	private fun setData(cottageVillage: CottageVillagePreviewUi) {
		priceView.text = cottageVillage.price
		subHeaderText.text = cottageVillage.subtitle
		changeAction(cottageVillage.isSelectObject)
		setPhotos(cottageVillage.photos)
		bottomFirstTextView.text = cottageVillage.address
		bottomSecondTextView.text = cottageVillage.description
		setInactiveOverlayVisibility(cottageVillage.estateActiveType)
	}

	private fun setOldPrice(oldPrice: CharSequence) {
		headerMetaView.text = oldPrice
		headerMetaView.setVisible()
	}

	/**
	 * Inactive shows both overlay views with the title and subtitle, and makes the first action
	 * button unclickable. Active hides both views and restores clickability, so each call fully
	 * resets this state.
	 */
	fun setInactiveOverlayVisibility(type: EstateActiveType) {
		when (type) {
			EstateActiveType.Active -> {
				inactiveOverlay.setGone()
				inactiveOverlayDescription.setGone()
				actionFirstButton.isClickable = true
			}
			is EstateActiveType.Inactive -> {
				inactiveOverlay.setVisible()
				inactiveOverlayDescription.setVisible()
				actionFirstButton.isClickable = false
				titleInactiveOverlay.text = type.title
				subtitleInactiveOverlay.text = type.subtitle
			}
		}
	}

	/**
	 * START_SALE and RURAL_MORTGAGE share position 0, and STOCK uses position 1.
	 */
	private enum class TopLeftTagsRies(
		override val position: Int,
		@StyleRes override val styleRes: Int,
	) : CardObjectTagSetter.TopLeftTags {
		START_SALE(0, R.style.Tag_StartSale),
		RURAL_MORTGAGE(0, R.style.Tag_RuralMortgage),
		STOCK(1, R.style.Tag_Stock),
	}

	companion object
}
