/*
 * Describes an avatar to show: an image source (url or drawable res), the fio text used for
 * initials, placeholder options, and text and icon dimens fixed by the chosen size subclass, all
 * read by loadAvatar.
 */
package com.veltario.uikit.help

import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import com.veltario.uikit.R

sealed class AvatarParams(val url: String?,
						  @DrawableRes val res: Int?,
						  val fio: String?,
						  val placeholderOptions: PlaceholderOptions,
						  @DimenRes val textSize: Int,
						  @DimenRes val iconSize: Int,
) {
	/**
	 * x32 and x36 pass the same text and icon dimens; only x40 passes different ones.
	 */
	class x32(url: String? = null,
			  @DrawableRes res: Int? = null,
			  fio: String? = null,
			  placeholderOptions: PlaceholderOptions = PlaceholderOptions.Main()) : AvatarParams(
		url, res, fio, placeholderOptions, R.dimen.text_size_m, R.dimen.offset_19)

	class x36(url: String? = null,
			  @DrawableRes res: Int? = null,
			  fio: String? = null,
			  placeholderOptions: PlaceholderOptions = PlaceholderOptions.Main()) : AvatarParams(
		url, res, fio, placeholderOptions, R.dimen.text_size_m, R.dimen.offset_19)

	class x40(url: String? = null,
			  @DrawableRes res: Int? = null,
			  fio: String? = null,
			  placeholderOptions: PlaceholderOptions = PlaceholderOptions.Main()) : AvatarParams(
		url, res, fio, placeholderOptions, R.dimen.text_size_h, R.dimen.icon_size_m)
}
