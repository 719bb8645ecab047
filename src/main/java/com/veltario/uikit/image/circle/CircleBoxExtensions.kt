/*
 * Shows an avatar in a CircleBoxView. loadAvatar builds an oval placeholder that draws initials
 * from fio, or else the options' icon. It then loads the url or res through Glide, with that
 * drawable as both placeholder and error image, cropped to a circle. The makeAvatarPlaceholder and
 * makeBankPlaceholder helpers build the same kind of oval PlaceholderDrawable with an icon.
 */
package com.veltario.uikit.image.circle

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.shapes.OvalShape
import androidx.annotation.DimenRes

import com.bumptech.glide.request.RequestOptions
import com.core.stuffs.resources.ColorDesc
import com.core.stuffs.resources.DrawableDesc
import com.core.stuffs.string.empty
import com.veltario.glide.VeltarioGlide
import com.veltario.glide.GlideRequest
import com.veltario.glide.GlideRequests
import com.veltario.uikit.CenterTextDrawable
import com.veltario.uikit.PlaceholderDrawable
import com.veltario.uikit.R
import com.veltario.uikit.help.AvatarParams
import com.veltario.uikit.help.PlaceholderOptions

/**
 * Отображает аватар с текстом/иконкой заглушкой
 */
fun CircleBoxView.loadAvatar(params: AvatarParams) {
	// Takes the first letter of up to two space-separated words, e.g. "Ann Lee Smith" gives "AL".
	// Empty words from repeated spaces are dropped, and an empty fio gives "", which keeps the
	// icon placeholder.
	val s = params.fio?.split(' ')
					  ?.mapNotNull { it.firstOrNull() }
					  ?.take(2)
					  ?.joinToString(separator = String.empty())

	val context: Context = this.context

	val drawable = makeAvatarPlaceholder(context, params.iconSize, params.placeholderOptions).let {
		if (s != null) {
			// Falls back to the icon placeholder when there are no initials or avatar returns
			// null.
			CenterTextDrawable.avatar(
				context,
				s.takeIf { it.isNotEmpty() } ?: return@let it,
				params.textSize,
				params.placeholderOptions.bgColor,
				params.placeholderOptions.textIconColor)
				?: it
		}
		else {
			it
		}
	}

	// A url wins over res. With neither, Glide gets a null model and the same drawable stays
	// shown.
	val request = VeltarioGlide.with(this)
							.loadImage(params.url, params.res)
							.apply(RequestOptions.placeholderOf(drawable)
												 .error(drawable)
												 .circleCrop())

	decorateImage {
		this.setImageByGlide(request)
	}
}

/**
 * Загружает изображение по url, иначе по ресурсу, иначе пустой запрос
 */
private fun GlideRequests.loadImage(url: String?, res: Int?): GlideRequest<Drawable> =
	when {
		url != null -> load(url)
		res != null -> load(res)
		else -> load(null as String?)
	}

/**
 * Возвращает Drawable аватара с заданными фоном, цветом и иконкой
 */
fun makeAvatarPlaceholder(context: Context,
						  @DimenRes iconSize: Int,
						  bgColor: ColorDesc,
						  iconColor: ColorDesc,
						  drawableDesc: DrawableDesc): Drawable =
	PlaceholderDrawable(context, OvalShape(), drawableDesc, iconColor, bgColor, iconSize)

/**
 * Отображает Drawable банка в виде иконки банка на фоне
 */
fun makeBankPlaceholder(context: Context,
						@DimenRes iconSize: Int = R.dimen.icon_size_m,
						bgColor: ColorDesc = ColorDesc.iconNormal,
						iconColor: ColorDesc = ColorDesc.iconWhite,
						drawableDesc: DrawableDesc = DrawableDesc.Resource(R.drawable.ic_account_balance)): Drawable =
	PlaceholderDrawable(context, OvalShape(), drawableDesc, iconColor, bgColor, iconSize)

/**
 * Отображает Drawable аватара по умолчанию
 */
fun makeAvatarPlaceholder(context: Context,
						  @DimenRes iconSize: Int = R.dimen.icon_size_m,
						  placeholderOptions: PlaceholderOptions = PlaceholderOptions.Main()): Drawable =
	with(placeholderOptions) {
		// Selected by loadAvatar's three-argument call; textIconColor becomes the icon color
		// argument of PlaceholderDrawable.
		PlaceholderDrawable(context, OvalShape(), drawableDesc, textIconColor, bgColor, iconSize)
	}
