/*
 * Describes a color in one of five forms (resource id, ready ARGB int, ColorStateList, theme
 * attribute or hex string) and resolves it against a Context only when asked. Callers hold a
 * ColorDesc and later call create for a single color int or asColorStateList for a state-aware
 * list. Each subclass is Parcelable: writeToParcel and its CREATOR must read and write the same
 * fields in the same order. Each subclass also gets value equality from its own fields.
 */
package com.core.stuffs.resources

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable
import android.util.TypedValue

import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat

import com.core.stuffs.R

sealed class ColorDesc : Parcelable {
	/**
	 * Every getter here builds a new instance on each access. Attribute compares by attribute id,
	 * so two reads of the same property are still equal.
	 */
	companion object {
		/**
		 * The only preset that needs no theme: a Raw already holding the fully transparent color
		 * int.
		 */
		val transparent: Raw
			get() = Raw(Color.TRANSPARENT)

		val colorShadow1: Attribute
			get() = Attribute(R.attr.colorShadow1)

		val colorSpaceOverlay: Attribute
			get() = Attribute(R.attr.colorSpaceOverlay)

		val colorSpaceModalOverlay: Attribute
			get() = Attribute(R.attr.colorSpaceModalOverlay)

		val primaryNormal: Attribute
			get() = Attribute(R.attr.colorPrimaryNormal)

		val accentNormal: Attribute
			get() = Attribute(R.attr.colorAccentNormal)

		val accentDynamicNormal: Attribute
			get() = Attribute(R.attr.colorAccentDynamicNormal)

		val textPrimary: Attribute
			get() = Attribute(R.attr.colorTextPrimary)

		val textSecondary: Attribute
			get() = Attribute(R.attr.colorTextSecondary)

		val textDisable: Attribute
			get() = Attribute(R.attr.colorTextDisable)

		val textWhite: Attribute
			get() = Attribute(R.attr.colorTextWhite)

		val iconTool: Attribute
			get() = Attribute(R.attr.colorIconTool)

		val iconNormal: Attribute
			get() = Attribute(R.attr.colorIconNormal)

		val iconWhite: Attribute
			get() = Attribute(R.attr.colorIconWhite)

		val overlayPhoto: Attribute
			get() = Attribute(R.attr.colorOverlayPhoto)

		val overlayStandart: Attribute
			get() = Attribute(R.attr.colorOverlayStandart)

		val overlayImagebox: Attribute
			get() = Attribute(R.attr.colorOverlayImagebox)

		val uiDivider: Attribute
			get() = Attribute(R.attr.colorUiDivider)

		val uiCounterOpaque: Attribute
			get() = Attribute(R.attr.colorUiCounterOpaque)

		val uiDisableRadio: Attribute
			get() = Attribute(R.attr.colorUiDisableRadio)

		val uiHighlight: Attribute
			get() = Attribute(R.attr.colorUiHighlight)

		val uiLightStroke: Attribute
			get() = Attribute(R.attr.colorUiLightStroke)

		val uiCounterWhite: Attribute
			get() = Attribute(R.attr.colorUiCounterWhite)

		val uiNear: Attribute
			get() = Attribute(R.attr.colorUiNear)

		val uiTag: Attribute
			get() = Attribute(R.attr.colorUiTag)

		val uiHiddenStroke: Attribute
			get() = Attribute(R.attr.colorUiHiddenStroke)

		val buttonGray: Attribute
			get() = Attribute(R.attr.colorButtonGray)

		val gray600: Attribute
			get() = Attribute(R.attr.colorGray600)

		val gray500: Attribute
			get() = Attribute(R.attr.colorGray500)

		val gray100: Attribute
			get() = Attribute(R.attr.colorGray100)

		val bannerAdditionalIconWarning: Attribute
			get() = Attribute(R.attr.colorBannerAdditionalIconWarning)

		val bannerAdditionalButtonTextError: Attribute
			get() = Attribute(R.attr.colorBannerAdditionalButtonTextError)
		val bannerAdditionalIconError: Attribute
			get() = Attribute(R.attr.colorBannerAdditionalIconError)
		val bannerAdditionalIconSuccess: Attribute
			get() = Attribute(R.attr.colorBannerAdditionalIconSuccess)
		val bannerAdditionalButtonTextInfo: Attribute
			get() = Attribute(R.attr.colorBannerAdditionalButtonTextInfo)
		val bannerAdditionalIconInfo: Attribute
			get() = Attribute(R.attr.colorBannerAdditionalIconInfo)

		val bgCanvas: Attribute
			get() = Attribute(R.attr.colorBgCanvas)

		val bgContainer: Attribute
			get() = Attribute(R.attr.colorBgContainer)

		val bgSnackbar: Attribute
			get() = Attribute(R.attr.colorBgSnackbar)
		val bgMultimedia: Attribute
			get() = Attribute(R.attr.colorBgMultimedia)
		val bgMapGreen: Attribute
			get() = Attribute(R.attr.colorBgMapGreen)
		val bgMapYellow: Attribute
			get() = Attribute(R.attr.colorBgMapYellow)
		val bgMapRed: Attribute
			get() = Attribute(R.attr.colorBgMapRed)
		val bgMapBlue: Attribute
			get() = Attribute(R.attr.colorBgMapBlue)

		val otherBrand: Attribute
			get() = Attribute(R.attr.colorOtherBrand)

		val placeholderRed1: Attribute
			get() = Attribute(R.attr.colorPlaceholderRed1)
		val placeholderRed2: Attribute
			get() = Attribute(R.attr.colorPlaceholderRed2)
		val placeholderRaspberry1: Attribute
			get() = Attribute(R.attr.colorPlaceholderRaspberry1)
		val placeholderRaspberry2: Attribute
			get() = Attribute(R.attr.colorPlaceholderRaspberry2)
		val placeholderIndigo1: Attribute
			get() = Attribute(R.attr.colorPlaceholderIndigo1)
		val placeholderIndigo2: Attribute
			get() = Attribute(R.attr.colorPlaceholderIndigo2)
		val placeholderLilac1: Attribute
			get() = Attribute(R.attr.colorPlaceholderLilac1)
		val placeholderLilac2: Attribute
			get() = Attribute(R.attr.colorPlaceholderLilac2)
		val placeholderBlue1: Attribute
			get() = Attribute(R.attr.colorPlaceholderBlue1)
		val placeholderBlue2: Attribute
			get() = Attribute(R.attr.colorPlaceholderBlue2)
		val placeholderLightBlue1: Attribute
			get() = Attribute(R.attr.colorPlaceholderLightBlue1)
		val placeholderLightBlue2: Attribute
			get() = Attribute(R.attr.colorPlaceholderLightBlue2)
		val placeholderGreen1: Attribute
			get() = Attribute(R.attr.colorPlaceholderGreen1)
		val placeholderGreen2: Attribute
			get() = Attribute(R.attr.colorPlaceholderGreen2)
		val placeholderGreen3: Attribute
			get() = Attribute(R.attr.colorPlaceholderGreen3)
		val placeholderYellow1: Attribute
			get() = Attribute(R.attr.colorPlaceholderYellow1)
		val placeholderYellow2: Attribute
			get() = Attribute(R.attr.colorPlaceholderYellow2)

		val companiesBlueTelegram: Attribute
			get() = Attribute(R.attr.colorCompaniesBlueTelegram)

		val trafficGreenGoga: Attribute
			get() = Attribute(R.attr.colorTrafficGreenGoga)
		val trafficRedBatam: Attribute
			get() = Attribute(R.attr.colorTrafficRedBatam)
		val trafficYellowKris: Attribute
			get() = Attribute(R.attr.colorTrafficYellowKris)
		val trafficGreyMoldov: Attribute
			get() = Attribute(R.attr.colorTrafficGreyMoldov)
		val trafficGreenMoroch: Attribute
			get() = Attribute(R.attr.colorTrafficGreenMoroch)
		val trafficGreenCactuus: Attribute
			get() = Attribute(R.attr.colorTrafficGreenCactuus)

		val linksNormal: Attribute
			get() = Attribute(R.attr.colorLinksNormal)

		val graphCity: Attribute
			get() = Attribute(R.attr.colorGraphCity)
		val graphDistrict: Attribute
			get() = Attribute(R.attr.colorGraphDistrict)
		val graphObject: Attribute
			get() = Attribute(R.attr.colorGraphObject)

		val calendarEventEvent: Attribute
			get() = Attribute(R.attr.colorCalendarEventEvent)
		val calendarEventClientCall: Attribute
			get() = Attribute(R.attr.colorCalendarEventClientCall)
		val calendarEventClientMeeting: Attribute
			get() = Attribute(R.attr.colorCalendarEventClientMeeting)

		val systemSuccess: Attribute
			get() = Attribute(R.attr.colorSystemSuccess)
		val systemAttention: Attribute
			get() = Attribute(R.attr.colorSystemAttention)
		val systemWarning: Attribute
			get() = Attribute(R.attr.colorSystemWarning)
		val systemError: Attribute
			get() = Attribute(R.attr.colorSystemError)
	}

	/**
	 * Returns one ARGB color int. For forms that can carry several states this is the default
	 * color only.
	 */
	@ColorInt
	abstract fun create(context: Context): Int

	/**
	 * Returns a list that can vary by view state. Forms without states wrap their single color for
	 * all states.
	 */
	abstract fun asColorStateList(context: Context): ColorStateList

	/**
	 * Wraps a color resource id that is looked up each time with the given Context.
	 */
	class Resource(private val resource: Int,
									  private val isColorStateList: Boolean = false) :
			ColorDesc() {
		companion object {
			@JvmField
			val CREATOR: Parcelable.Creator<Resource> = object : Parcelable.Creator<Resource> {
				// Reads in the order writeToParcel writes: the id, then the flag as an int where
				// any nonzero value means true.
				override fun createFromParcel(parcel: Parcel) = Resource(
						parcel.readInt(),
						parcel.readInt() != 0
				)

				// Required by Parcelable.Creator for typed arrays; its slots start out null.
				override fun newArray(size: Int) = arrayOfNulls<Resource>(size)
			}
		}

		@ColorInt
		override fun create(context: Context): Int {
			// ContextCompat.getColor resolves the id against the context's resources and theme.
			// For a selector resource it yields the selector's default color.
			return ContextCompat.getColor(context, resource)
		}

		override fun asColorStateList(context: Context): ColorStateList {
			// AppCompatResources accepts both selector and plain color resources; a plain color
			// comes back as a one-color list.
			return AppCompatResources.getColorStateList(context, resource)
		}

		override fun equals(other: Any?): Boolean {
			if (this === other) return true
			if (other !is Resource) return false

			if (resource != other.resource) return false
			if (isColorStateList != other.isColorStateList) return false

			return true
		}

		override fun hashCode(): Int {
			var result = resource.hashCode()
			// Standard 31-multiplier mix, e.g. resource 5 with the flag true gives 31 * 5 + 1 =
			// 156.
			result = 31 * result + (if (isColorStateList) 1 else 0)
			return result
		}

		override fun toString(): String {
			return "Resource(resource=$resource, isColorStateList=$isColorStateList)"
		}

		override fun writeToParcel(parcel: Parcel, flags: Int) {
			parcel.writeInt(resource)
			// Stored as 1 or 0 because Parcel is read back with readInt and compared to 0.
			parcel.writeInt(if (isColorStateList) 1 else 0)
		}

		/**
		 * No file descriptors are written, so no content flags are reported.
		 */
		override fun describeContents(): Int {
			return 0
		}
	}

	/**
	 * Holds an already resolved ARGB int; the Context passed to both methods is not used.
	 */
	class Raw(@ColorInt private val color: Int) : ColorDesc() {
		companion object {
			@JvmField
			val CREATOR: Parcelable.Creator<Raw> = object : Parcelable.Creator<Raw> {
				override fun createFromParcel(parcel: Parcel) = Raw(
						parcel.readInt()
				)

				override fun newArray(size: Int) = arrayOfNulls<Raw>(size)
			}
		}

		@ColorInt
		override fun create(context: Context): Int {
			return color
		}

		override fun asColorStateList(context: Context): ColorStateList {
			// valueOf gives a list that returns this one color for every state.
			return ColorStateList.valueOf(color)
		}

		override fun equals(other: Any?): Boolean {
			if (this === other) return true
			if (other !is Raw) return false

			if (color != other.color) return false

			return true
		}

		override fun hashCode(): Int {
			return color.hashCode()
		}

		override fun toString(): String {
			return "Raw(color=$color)"
		}

		override fun writeToParcel(parcel: Parcel, flags: Int) {
			parcel.writeInt(color)
		}

		override fun describeContents(): Int {
			return 0
		}
	}

	/**
	 * Holds a ready ColorStateList as is, for state-dependent colors built in code.
	 */
	class RawColorStateList(private val colorStateList: ColorStateList) : ColorDesc() {
		companion object {
			@JvmField
			val CREATOR: Parcelable.Creator<RawColorStateList> = object : Parcelable.Creator<RawColorStateList> {
				override fun createFromParcel(parcel: Parcel) = RawColorStateList(
						parcel.readParcelable<ColorStateList>(RawColorStateList::class.java.classLoader)!!
				)

				override fun newArray(size: Int) = arrayOfNulls<RawColorStateList>(size)
			}
		}

		@ColorInt
		override fun create(context: Context): Int {
			// Only the default color survives; per-state colors are dropped here.
			return colorStateList.defaultColor
		}

		override fun asColorStateList(context: Context): ColorStateList {
			return colorStateList
		}

		override fun equals(other: Any?): Boolean {
			if (this === other) return true
			if (other !is RawColorStateList) return false

			// Equality rests on ColorStateList's own equals.
			if (colorStateList != other.colorStateList) return false

			return true
		}

		override fun hashCode(): Int {
			return colorStateList.hashCode()
		}

		override fun toString(): String {
			return "RawColorStateList(colorStateList=$colorStateList)"
		}

		override fun writeToParcel(parcel: Parcel, flags: Int) {
			parcel.writeParcelable(colorStateList, flags)
		}

		override fun describeContents(): Int {
			return 0
		}
	}

	/**
	 * Holds a theme attribute id. It is resolved on every call against the given context's theme,
	 * so the same descriptor can give different colors under different themes.
	 */
	class Attribute(@AttrRes private val attr: Int) : ColorDesc() {
		companion object {
			@JvmField
			val CREATOR: Parcelable.Creator<Attribute> = object : Parcelable.Creator<Attribute> {
				override fun createFromParcel(parcel: Parcel) = Attribute(
						parcel.readInt()
				)

				override fun newArray(size: Int) = arrayOfNulls<Attribute>(size)
			}
		}

		@ColorInt
		override fun create(context: Context): Int {
			// Two steps: attribute to resource id, then resource id to color.
			return ContextCompat.getColor(context, getResourceId(context, attr))
		}

		override fun asColorStateList(context: Context): ColorStateList {
			return AppCompatResources.getColorStateList(context, getResourceId(context, attr))
		}

		/**
		 * resolveAttribute with resolveRefs true follows attribute references down to the final
		 * value, and resourceId is the id of that resource. When nothing resolves, the new
		 * TypedValue keeps resourceId at 0 and the lookups in create and asColorStateList then
		 * throw Resources.NotFoundException.
		 */
		private fun getResourceId(context: Context, @AttrRes attr: Int): Int {
			val typedValue = TypedValue()
			context.theme.resolveAttribute(attr, typedValue, true)
			return typedValue.resourceId
		}

		override fun equals(other: Any?): Boolean {
			if (this === other) return true
			if (other !is Attribute) return false

			if (attr != other.attr) return false

			return true
		}

		override fun hashCode(): Int {
			return attr.hashCode()
		}

		override fun toString(): String {
			return "Attribute(attr=$attr)"
		}

		override fun writeToParcel(parcel: Parcel, flags: Int) {
			parcel.writeInt(attr)
		}

		override fun describeContents(): Int {
			return 0
		}
	}

	/**
	 * Holds the color as text and parses it on each call rather than once.
	 */
	class Hex(private val color: String) : ColorDesc() {
		companion object {
			@JvmField
			val CREATOR: Parcelable.Creator<Hex> = object : Parcelable.Creator<Hex> {
				override fun createFromParcel(parcel: Parcel) = Hex(
						parcel.readString()!!
				)

				override fun newArray(size: Int) = arrayOfNulls<Hex>(size)
			}
		}

		@ColorInt
		override fun create(context: Context): Int {
			// Color.parseColor accepts #RRGGBB or #AARRGGBB and a set of color names. For example
			// "#80FF0000" gives red at alpha 0x80. Any other text throws IllegalArgumentException.
			return Color.parseColor(color)
		}

		override fun asColorStateList(context: Context): ColorStateList {
			// Parses through create and wraps the result as a one-color list.
			return ColorStateList.valueOf(create(context))
		}

		override fun equals(other: Any?): Boolean {
			if (this === other) return true
			if (other !is Hex) return false

			// Compares the text, not the parsed color, so "#ff0000" and "#FF0000" are unequal.
			if (color != other.color) return false

			return true
		}

		override fun hashCode(): Int {
			// Hashes the same string equals compares, keeping equal objects' hashes equal.
			return color.hashCode()
		}

		override fun toString(): String {
			return "Hex(color=$color)"
		}

		override fun writeToParcel(parcel: Parcel, flags: Int) {
			// Read back with readString in createFromParcel.
			parcel.writeString(color)
		}

		override fun describeContents(): Int {
			return 0
		}
	}
}
