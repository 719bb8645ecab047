/*
 * Bundles four dimen resource ids for top, bottom, left and right spacing and offers ready-made
 * presets as singleton objects; Parcelize makes it Parcelable.
 */
package com.veltario.uikit.help

import android.os.Parcelable
import androidx.annotation.DimenRes
import kotlinx.parcelize.Parcelize

import com.veltario.uikit.R

/**
 * A side not passed stays at -1.
 */
@Parcelize
open class Offsets(
	@DimenRes val top: Int = -1,
	@DimenRes val bottom: Int = -1,
	@DimenRes val left: Int = -1,
	@DimenRes val right: Int = -1
) : Parcelable {
	object All16 : Offsets(
		top = R.dimen.spacing_h,
		bottom = R.dimen.spacing_h,
		left = R.dimen.spacing_h,
		right = R.dimen.spacing_h
	)
	object All12 : Offsets(
		top = R.dimen.spacing_xm,
		bottom = R.dimen.spacing_xm,
		left = R.dimen.spacing_xm,
		right = R.dimen.spacing_xm
	)
	object All4 : Offsets(
		top = R.dimen.spacing_l,
		bottom = R.dimen.spacing_l,
		left = R.dimen.spacing_l,
		right = R.dimen.spacing_l
	)
	/**
	 * Uses the literal 0 for every side instead of a dimen resource id.
	 */
	object All0 : Offsets(
		top = 0,
		bottom = 0,
		left = 0,
		right = 0
	)
	object Vertical12Horizontal8 : Offsets(
		top = R.dimen.spacing_xm,
		bottom = R.dimen.spacing_xm,
		left = R.dimen.spacing_m,
		right = R.dimen.spacing_m
	)
}
