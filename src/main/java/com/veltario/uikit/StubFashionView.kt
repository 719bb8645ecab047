/*
 * A ConstraintLayout for a placeholder screen with an optional icon, a title, a description, an
 * error-action button and a second action button. On construction it inflates its layout, finds
 * the child views and sets a canvas background. It then applies the StubView styled attributes
 * through the public setters and sets uniform padding. fill() sets title, description and both
 * buttons in one call by routing through the same setters, so a repeated call replaces the earlier
 * text. Int.MIN_VALUE is the shared marker for "no tint" across the icon overloads.
 */
package com.veltario.uikit

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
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

open class StubFashionView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = R.attr.stubViewStyle) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    private val iconImg: ImageView
    private val titleTxt: TextView
    private val descriptionTxt: TextView
    private val errorActionBtn: Button
    private val actionBtn: Button
    private val desc: LinearLayout

    init {
        inflate(context, R.layout.view_stub_fashion, this)

        iconImg = findViewById(R.id.icon)
        titleTxt = findViewById(R.id.title)
        descriptionTxt = findViewById(R.id.description)
        errorActionBtn = findViewById(R.id.error_action)
        actionBtn = findViewById(R.id.action)
        desc = findViewById(R.id.desc)

        // Set before the styled attributes are read, so a StubView_background attribute can
        // replace it.
        background = DrawableDesc.ColorResource(ColorDesc.bgCanvas).create(context)

        context.obtainStyledAttributes(attrs, R.styleable.StubView, defStyleAttr, 0).apply {
            try {
                if (hasValue(R.styleable.StubView_icon)) {
                    // The Int.MIN_VALUE default means a missing iconTint attribute leaves the
                    // drawable untinted.
                    setIcon(getDrawableCompat(context, R.styleable.StubView_icon), getColor(R.styleable.StubView_iconTint, Int.MIN_VALUE))
                } else {
                    // Without an icon attribute the image is cleared and gone, so it takes no room
                    // in the layout.
                    clearIcon()
                }

                if (hasValue(R.styleable.StubView_title)) {
                    setTitle(getString(R.styleable.StubView_title).orEmpty())
                }

                if (hasValue(R.styleable.StubView_description)) {
                    setDescription(getString(R.styleable.StubView_description).orEmpty())
                }

                if (hasValue(R.styleable.StubView_errorAction)) {
                    setErrorActionText(getString(R.styleable.StubView_errorAction).orEmpty())
                }

                if (hasValue(R.styleable.StubView_errorActionTint)) {
                    // A transparent tint counts as unset, so the button keeps the tint it already
                    // has.
                    getColor(R.styleable.StubView_errorActionTint, Color.TRANSPARENT).takeIf { it != Color.TRANSPARENT }?.let {
                        errorActionBtn.backgroundTintList = ColorStateList.valueOf(it)
                    }
                }

                if (hasValue(R.styleable.StubView_background)) {
                    background = getDrawableCompat(context, R.styleable.StubView_background)
                }

                if (hasValue(R.styleable.StubView_action)) {
                    setActionText(getString(R.styleable.StubView_action).orEmpty())
                }

            } finally {
                // Recycled in finally so the typed array is released even if a setter above
                // throws.
                recycle()
            }
        }

        // Runs after the attributes and the super constructor, so it replaces any padding given in
        // XML.
        resources.getDimensionPixelSize(R.dimen.spacing_h)
            .also { setPadding(it, it, it, it) }
    }

    /**
     * Loads the drawable through AppCompatResources and shows it untinted, since the one-argument
     * call passes the Int.MIN_VALUE default.
     */
    fun setIcon(@DrawableRes resId: Int) {
        setIcon(AppCompatResources.getDrawable(context, resId))
        iconImg.setVisible()
    }

    /**
     * A null resId sets no drawable but still leaves the icon visible, keeping its space in the
     * layout.
     */
    fun setIcon(@DrawableRes resId: Int?, @ColorInt tint: Int) {
        setIcon(resId?.let { AppCompatResources.getDrawable(context, it) }, tint)
        iconImg.takeIf { !it.isVisible }?.setVisible()
    }

    /**
     * Title defaults to shared_error and the error label to shared_retry. For example,
     * fill(errorAction = { reload() }) shows the shared_error title, an empty description and a
     * shared_retry button unless that string is blank. The second action button stays hidden.
     */
    fun fill(
        @StringRes title: Int? = R.string.shared_error,
        @StringRes description: Int? = null,
        @StringRes errorActionText: Int? = R.string.shared_retry,
        errorAction: (() -> Unit)? = null,
        @DrawableRes icon: Int? = null,
        iconTintDesc: ColorDesc? = null,
        showIconSpace: Boolean = true,
        isActionVisible: Boolean = false,
        @StringRes actionTextRes: Int? = null,
        actionText: String? = null,
        action: (() -> Unit)? = null
    ) {
        // A null iconTintDesc falls back to Int.MIN_VALUE, so the icon is not tinted.
        icon?.let { setIcon(it, iconTintDesc?.create(context) ?: Int.MIN_VALUE) }

        // With icon null and showIconSpace true, the icon shown before this call is left
        // unchanged.
        if (icon == null && !showIconSpace) {
            clearIcon()
        }

        title?.let { setTitle(it) } ?: setTitle("")

        description?.let { setDescription(it) } ?: setDescription("")

        if (errorAction != null) {
            setOnErrorActionClickListener(errorAction)
            // A null errorActionText keeps the button's previous label while the new listener is
            // still attached.
            errorActionText?.let { setErrorActionText(it) }
        } else {
            // The blank label makes updateErrorAction hide the button. A listener set earlier
            // stays attached.
            setErrorActionText("")
        }

        if (isActionVisible) {
            showAction()
            // actionTextRes wins over actionText. When both are null, the previous label is kept.
            actionTextRes?.let { setActionText(it) }
                ?: actionText?.let { setActionText(it) }

            action?.let { setOnActionListener(it) }
        } else {
            hideAction()
        }
    }

    fun setOnErrorActionClickListener(action: () -> Unit) {
        errorActionBtn.setOnClickListener { action.invoke() }
    }

    // Int.MIN_VALUE as tint means the drawable is left untinted
    fun setIcon(drawable: Drawable?, @ColorInt tint: Int = Int.MIN_VALUE) {
        iconImg.setImageDrawable(drawable)

        // The tint is applied to the drawable the ImageView now holds, after the new drawable is
        // set.
        if (tint != Int.MIN_VALUE) {
            iconImg.drawable?.applyTint(tint)
        }

        iconImg.takeIf { !it.isVisible }?.setVisible()
    }

    fun setIconTint(@ColorInt tint: Int) {
        // Does nothing when no drawable is set.
        iconImg.drawable?.applyTint(tint)
    }

    fun clearIcon() {
        iconImg.setImageDrawable(null)
        iconImg.setGone()
    }

    fun setTitle(@StringRes resId: Int) {
        titleTxt.setText(resId)
    }

    fun setTitle(title: String) {
        titleTxt.text = title
    }

    fun setDescription(@StringRes resId: Int) {
        descriptionTxt.setText(resId)
    }

    fun setDescription(description: String) {
        descriptionTxt.text = description
    }

    fun setErrorActionText(@StringRes resId: Int) {
        // Each label setter re-checks visibility, so the button's visibility always follows its
        // current text.
        errorActionBtn.setText(resId)
        updateErrorAction()
    }

    fun setErrorActionText(action: String) {
        errorActionBtn.text = action
        updateErrorAction()
    }

    fun showAction() {
        actionBtn.setVisible()
    }

    fun hideAction() {
        actionBtn.setVisible(false)
    }

    fun setActionText(@StringRes actionText: Int) {
        actionBtn.setText(actionText)
    }

    fun setActionText(actionText: String) {
        actionBtn.text = actionText
    }

    fun setOnActionListener(action: () -> Unit) {
        actionBtn.setOnClickListener { action.invoke() }
    }

    private fun updateErrorAction() {
        // Whitespace-only text such as "  " counts as blank just like an empty string, so either
        // one makes the button gone.
        errorActionBtn.setGone(errorActionBtn.text.isBlank())
    }

    companion object
}
