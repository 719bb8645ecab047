/*
 * Draws a selectable class tile in code: a square image near the top and a single-line,
 * end-ellipsized label at the bottom, inside a ShadowView. One selected flag, set only through
 * setStatus, picks the background color and the tint shared by the image and the label. The flag's
 * starting value comes from the isSelected attribute. It survives save and restore through the
 * parcelable CardClassState, and restoring reapplies the colors.
 */
package com.veltario.uikit.cards.classtype

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.annotation.AttrRes
import androidx.annotation.StyleRes
import androidx.appcompat.widget.AppCompatImageView

import com.core.stuffs.compat.getDrawableCompat
import com.core.stuffs.resources.ColorDesc
import com.veltario.uikit.R
import com.veltario.uikit.getStringCompat
import com.veltario.uikit.extensions.setTextColor
import com.veltario.uikit.extensions.setTintColor
import com.veltario.uikit.shadow.ShadowView
import com.veltario.uikit.text.ProximaTextView

class CardClassView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0,
    @StyleRes defStyleRes: Int = 0
) :
    ShadowView(context, attrs, defStyleAttr, defStyleRes) {

    private val classImage: ImageView
    private val classText: ProximaTextView

    /**
     * Mirrors the last setStatus call and is the value that onSaveInstanceState writes.
     */
    private var isClassSelected = false

    init {
        val imageSize = resources.getDimensionPixelSize(IMAGE_SIZE_RES)
        classImage = AppCompatImageView(context).apply {
            layoutParams = ViewGroup.LayoutParams(imageSize, imageSize)
        }
        classText = ProximaTextView(context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            applyTextAppearance(R.style.Micro)
            ellipsize = TextUtils.TruncateAt.END
            isSingleLine = true
            gravity = Gravity.CENTER_HORIZONTAL
        }

        val attr = context.obtainStyledAttributes(attrs, R.styleable.CardClassView, defStyleAttr, defStyleRes)
        try {
            // The attribute defaults to false. It takes visual effect only through the setStatus
            // call at the end of init.
            isClassSelected = attr.getBoolean(R.styleable.CardClassView_isSelected, false)
            classImage.setImageDrawable(
                attr.getDrawableCompat(
                    context,
                    R.styleable.CardClassView_image
                )
            )
            classText.text = attr.getStringCompat(R.styleable.CardClassView_text)
        } finally {
            attr.recycle()
        }

        addView(classImage)
        // The cast expects the child to hold FrameLayout.LayoutParams after addView; the plain
        // ViewGroup.LayoutParams set when the image was created would not pass it.
        classImage.layoutParams = (classImage.layoutParams as FrameLayout.LayoutParams).apply {

            // The image is pinned to the top with spacing_l, and the label is pinned to the bottom
            // with spacing_m; both are centered horizontally.
            topMargin = context.resources.getDimensionPixelSize(R.dimen.spacing_l)
            gravity = Gravity.CENTER_HORIZONTAL
        }

        addView(classText)
        classText.layoutParams = (classText.layoutParams as FrameLayout.LayoutParams).apply {

            bottomMargin = context.resources.getDimensionPixelSize(R.dimen.spacing_m)
            gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
        }

        // This runs last so the colors match the flag read from the attributes.
        setStatus(isClassSelected)
    }

    /**
     * For example, true gives an accentNormal background and an iconWhite image tint and label
     * color, while false gives bgContainer and iconNormal.
     */
    fun setStatus(isSelected: Boolean) {
        isClassSelected = isSelected

        val bgColorDesc = if (isSelected) {
            BG_SELECTED
        } else {
            BG_UNSELECTED
        }

        val itemsColorDesc = if (isSelected) {
            ITEMS_SELECTED
        } else {
            ITEMS_UNSELECTED
        }

        setBackgroundColor(bgColorDesc)
        classImage.setTintColor(itemsColorDesc)
        classText.setTextColor(itemsColorDesc)
    }

    /**
     * The parent's state is wrapped together with the flag, so both come back in
     * onRestoreInstanceState.
     */
    override fun onSaveInstanceState(): Parcelable? {
        return CardClassState(super.onSaveInstanceState(), isClassSelected)
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state is CardClassState) {
            super.onRestoreInstanceState(state.superState)
            // The flag is restored and the matching colors are reapplied.
            setStatus(state.isClassSelected)
        } else {
            // Any other Parcelable is passed to the parent unchanged, and the current colors are
            // kept.
            super.onRestoreInstanceState(state)
        }
    }

    /**
     * The parcel holds the parent state first and then the flag as 1 or 0, and createFromParcel
     * must read them in that same order.
     */
    private class CardClassState(val superState: Parcelable?, val isClassSelected: Boolean) : Parcelable {

        companion object {

            @JvmField
            val CREATOR = Creator()
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeParcelable(superState, flags)
            out.writeInt(if (isClassSelected) 1 else 0)
        }

        class Creator : Parcelable.Creator<CardClassState> {
            override fun createFromParcel(parcel: Parcel): CardClassState {
                return CardClassState(
                    parcel.readParcelable(CardClassState::class.java.classLoader),
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<CardClassState?> {
                return arrayOfNulls(size)
            }

        }
    }

    companion object {

        private val BG_SELECTED = ColorDesc.accentNormal
        private val BG_UNSELECTED = ColorDesc.bgContainer

        private val ITEMS_SELECTED = ColorDesc.iconWhite
        private val ITEMS_UNSELECTED = ColorDesc.iconNormal

        /**
         * One dimension is used for both the width and the height of the image, which keeps it
         * square.
         */
        private val IMAGE_SIZE_RES = R.dimen.item_size_40
    }
}
