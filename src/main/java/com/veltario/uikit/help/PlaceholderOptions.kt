/*
 * Defines the icon, the icon and text color, and the background color for an avatar placeholder,
 * with one subclass per icon. makeAvatarPlaceholder draws the icon from these, and loadAvatar
 * reuses bgColor and textIconColor for initials.
 */
package com.veltario.uikit.help

import com.core.stuffs.resources.ColorDesc
import com.core.stuffs.resources.DrawableDesc
import com.veltario.uikit.R

sealed class PlaceholderOptions(val drawableDesc: DrawableDesc,
								val textIconColor: ColorDesc,
								val bgColor: ColorDesc,) {
	/**
	 * Main is the only option whose drawable can be replaced. Subclasses take bgColor first,
	 * unlike the parent's order, so pass arguments by name.
	 */
	class Main(bgColor: ColorDesc = ColorDesc.iconNormal,
			   textIconColor: ColorDesc = ColorDesc.iconWhite,
			   drawableDesc: DrawableDesc = DrawableDesc.Resource(R.drawable.ic_person)) : PlaceholderOptions(
		drawableDesc, textIconColor, bgColor)

	class Consultant(bgColor: ColorDesc = ColorDesc.placeholderLightBlue2,
					 textIconColor: ColorDesc = ColorDesc.iconWhite) : PlaceholderOptions(
		DrawableDesc.Resource(R.drawable.ic_support_agent), textIconColor, bgColor)

	class VeltarioLogo(bgColor: ColorDesc = ColorDesc.iconNormal,
					textIconColor: ColorDesc = ColorDesc.iconWhite) : PlaceholderOptions(
		DrawableDesc.Resource(R.drawable.ic_logo), textIconColor, bgColor)

	class BankLogo(bgColor: ColorDesc = ColorDesc.iconNormal,
				   textIconColor: ColorDesc = ColorDesc.iconWhite) : PlaceholderOptions(
		DrawableDesc.Resource(R.drawable.ic_bank_logo), textIconColor, bgColor)
}
