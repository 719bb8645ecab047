/*
 * Shows a placeholder state with an optional icon, title, description, an error button and a
 * second action button, inflated from one of two layouts chosen by the isFashion attribute.
 * Construction runs top to bottom: the first init block inflates, the fields below look up the
 * children, and the second init block applies XML attributes through the public setters. fill then
 * sets every part in one call, while each setter changes one part. The error button stays visible
 * only while its text is not blank.
 */
package com.veltario.uikit

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import com.core.stuffs.compat.getDrawableCompat
import com.core.stuffs.resources.ColorDesc
import com.core.stuffs.resources.DrawableDesc
import com.veltario.uikit.extensions.applyTint
import com.veltario.uikit.extensions.isVisible
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.extensions.setVisible

open class StubView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.stubViewStyle
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        // defStyleAttr lets isFashion also come from the style named by the theme attribute;
        // recycle runs in finally even if inflation throws.
        context.obtainStyledAttributes(attrs, R.styleable.StubView, defStyleAttr, 0).run {
            try {
                if (getBoolean(R.styleable.StubView_isFashion, false)) {
                    View.inflate(context, R.layout.view_stub_fashion, this@StubView)
                } else {
                    View.inflate(context, R.layout.view_stub, this@StubView)
                }
            } finally {
                recycle()
            }
        }
    }

    /**
     * These lookups must stay below the inflating init block, because Kotlin runs initializers in
     * declaration order; placed earlier, findViewById would return null into non-null fields.
     */
    private val iconImg: ImageView = findViewById(R.id.icon)
    private val titleTxt: TextView = findViewById(R.id.title)
    private val descriptionTxt: TextView = findViewById(R.id.description)
    private val errorActionBtn: Button = findViewById(R.id.error_action)
    private val actionBtn: Button = findViewById(R.id.action)

    constructor(context: Context, set: AttributeSet?) : this(context, set, R.attr.stubViewStyle)

    init {
        // Default canvas background, set first so a StubView_background attribute read below can
        // replace it.
        background = DrawableDesc.ColorResource(ColorDesc.bgCanvas).create(context)

        context.obtainStyledAttributes(attrs, R.styleable.StubView, defStyleAttr, 0).run {
            try {
                // Without an icon attribute the image is cleared and gone; a missing iconTint
                // falls back to Int.MIN_VALUE, which setIcon reads as no tint.
                if (hasValue(R.styleable.StubView_icon)) {
                    setIcon(
                        getDrawableCompat(context, R.styleable.StubView_icon),
                        getColor(R.styleable.StubView_iconTint, Int.MIN_VALUE)
                    )
                } else {
                    clearIcon()
                }

                setTitle(getStringCompat(R.styleable.StubView_title))
                setDescription(getStringCompat(R.styleable.StubView_description))

                setErrorActionText(getStringCompat(R.styleable.StubView_errorAction))
                if (hasValue(R.styleable.StubView_errorActionTint)) {
                    // A transparent tint is skipped, leaving the button's current background tint
                    // in place.
                    getColor(R.styleable.StubView_errorActionTint, Color.TRANSPARENT).takeIf {
                        it != Color.TRANSPARENT
                    }?.let {
                        errorActionBtn.backgroundTintList = ColorStateList.valueOf(it)
                    }
                }

                if (hasValue(R.styleable.StubView_background)) {
                    background = getDrawableCompat(context, R.styleable.StubView_background)
                }

                setActionText(getStringCompat(R.styleable.StubView_action))
            } finally {
                recycle()
            }
        }

        // Applied after the attributes, so this equal padding on all four sides replaces any
        // padding set in XML.
        val spacingH = context.resources.getDimensionPixelSize(R.dimen.spacing_h)
        setPadding(spacingH, spacingH, spacingH, spacingH)
    }

    fun setIcon(@DrawableRes resId: Int) {
        setIcon(AppCompatResources.getDrawable(context, resId))
        iconImg.setVisible()
    }

    /**
     * A null resId gives a null drawable, which empties the image but still makes the view
     * visible.
     */
    fun setIcon(@DrawableRes resId: Int?, @ColorInt tint: Int) {
        setIcon(resId?.let { AppCompatResources.getDrawable(context, it) }, tint)
        if (!iconImg.isVisible) {
            iconImg.setVisible()
        }
    }

    /**
     * Int.MIN_VALUE is the no-tint marker, so that exact ARGB value cannot be used as a tint; the
     * tint goes to the drawable the ImageView holds after the set.
     */
    fun setIcon(drawable: Drawable?, @ColorInt tint: Int = Int.MIN_VALUE) {
        iconImg.setImageDrawable(drawable)
        if (tint != Int.MIN_VALUE) {
            iconImg.drawable?.applyTint(tint)
        }
        if (!iconImg.isVisible) {
            iconImg.setVisible()
        }
    }

    /**
     * Null title or description blanks the view instead of keeping old text. With errorAction null
     * the error text becomes empty, hiding the button; with errorAction set but errorActionText
     * null, the button keeps its earlier text and visibility.
     */
    @Suppress("unused")
    fun fill(
        @StringRes title: Int? = R.string.shared_error,
        @StringRes description: Int? = null,
        @StringRes errorActionText: Int? = R.string.shared_retry,
        errorAction: (() -> Unit)? = null,
        @DrawableRes icon: Int? = null,
        @DrawableRes fashionImage: Int? = null,
        isUseFashion: Boolean? = null,
        iconTintDesc: ColorDesc? = null,
        showIconSpace: Boolean = true,
        isActionVisible: Boolean = false,
        @StringRes actionTextRes: Int? = null,
        actionText: String? = null,
        action: (() -> Unit)? = null
    ) {
        // With no icon and showIconSpace true, the icon view is left as it was.
        if (icon != null) {
            val tint = iconTintDesc?.create(context) ?: Int.MIN_VALUE
            setIcon(icon, tint)
        } else if (!showIconSpace) {
            clearIcon()
        }

        // A null isUseFashion counts as true, so a given fashionImage replaces the icon set above:
        // icon A, fashionImage B, isUseFashion null shows B with the same tint.
        if (isUseFashion == true || isUseFashion == null) {
            if (fashionImage != null) {
                val tint = iconTintDesc?.create(context) ?: Int.MIN_VALUE
                setIcon(fashionImage, tint)
            } else if (!showIconSpace && icon == null) {
                clearIcon()
            }
        }

        when {
            title != null -> setTitle(title)
            else -> setTitle("")
        }

        when {
            description != null -> setDescription(description)
            else -> setDescription("")
        }

        when {
            errorAction != null -> {
                setOnErrorActionClickListener(errorAction)
                errorActionText?.let { setErrorActionText(it) }
            }
            else -> setErrorActionText("")
        }

        // actionTextRes wins over actionText, since setActionText returns Unit and the elvis
        // branch runs only when actionTextRes is null; a null action keeps any earlier listener.
        if (isActionVisible) {
            showAction()
            actionTextRes?.let { setActionText(it) }
                ?: actionText?.let { setActionText(it) }
            action?.let { setOnActionListener(it) }
        } else {
            hideAction()
        }
    }

    @Suppress("unused")
    fun setOnErrorActionClickListener(action: () -> Unit) {
        errorActionBtn.setOnClickListener { action() }
    }

    @Suppress("unused")
    fun setIconTint(@ColorInt tint: Int) {
        // Tints only the current drawable; one set later is not tinted by this call.
        iconImg.drawable?.applyTint(tint)
    }

    @Suppress("unused")
    fun clearIcon() {
        // Empties and hides the image; any setIcon call makes it visible again.
        iconImg.setImageDrawable(null)
        iconImg.setGone()
    }

    fun setTitle(@StringRes resId: Int) {
        titleTxt.setText(resId)
    }

    fun setTitle(title: String) {
        titleTxt.text = title
    }

    @Suppress("unused")
    fun setDescription(@StringRes resId: Int) {
        descriptionTxt.setText(resId)
    }

    fun setDescription(description: String) {
        descriptionTxt.text = description
    }

    @Suppress("unused")
    fun setErrorActionText(@StringRes resId: Int) {
        errorActionBtn.setText(resId)
        // Every text change re-checks visibility, so blank text is how the error button gets
        // hidden.
        updateErrorAction()
    }

    fun setErrorActionText(action: String) {
        errorActionBtn.text = action
        updateErrorAction()
    }

    @Suppress("unused")
    fun showAction() {
        actionBtn.setVisible()
    }

    @Suppress("unused")
    fun hideAction() {
        actionBtn.setVisible(false)
    }

    fun setActionText(@StringRes actionText: Int) {
        actionBtn.setText(actionText)
    }

    fun setActionText(actionText: String) {
        actionBtn.text = actionText
    }

    @Suppress("unused")
    fun setOnActionListener(action: () -> Unit) {
        actionBtn.setOnClickListener { action() }
    }

    private fun updateErrorAction() {
        // isBlank also counts whitespace-only text like " " as blank.
        errorActionBtn.setGone(errorActionBtn.text.isBlank())
    }

    @Suppress("unused")
    interface StubViewListener {
        fun onStubErrorActionClick()
    }

    companion object
}
