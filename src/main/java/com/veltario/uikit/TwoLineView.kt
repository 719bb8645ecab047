/*
 * Builds a horizontal row by inflating view_two_line into this layout, then fills the title, text,
 * meta, two side images, label and error image from styled attributes in the init block. The
 * integer modes beforeText and afterText are observable, and only an actual change runs
 * onBeforeTextChanged or onAfterTextChanged, which show, size or hide the matching image.
 * beforeTextAvatarBorder reruns the before-text setup only while the mode is 2. The tint setters
 * act on whatever drawable the image holds at that moment, so a drawable has to be set before its
 * tint.
 */
package com.veltario.uikit

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import com.bumptech.glide.request.RequestOptions
import com.core.stuffs.compat.getDrawableCompat
import com.core.stuffs.resources.ColorDesc
import com.core.stuffs.resources.DrawableDesc
import com.core.stuffs.string.upCase
import com.veltario.glide.VeltarioGlide
import com.veltario.uikit.extensions.applyMargins
import com.veltario.uikit.extensions.applyPadding
import com.veltario.uikit.extensions.applyTextAppearance
import com.veltario.uikit.extensions.applyTint
import com.veltario.uikit.extensions.concatWithRequired
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.extensions.setSelectableItemBackgroundBorderless
import com.veltario.uikit.extensions.setVisible
import kotlin.properties.Delegates

/**
 * Строка из заголовка и текста с необязательными иконками до и после текста,
 * мета-текстом, лейблом и иконкой ошибки.
 * */
open class TwoLineView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    styleAttr: Int = R.attr.twoLineViewStyle
) : LinearLayout(context, attrs, styleAttr) {

    private val textView: TextView

    private val titleView: TextView

    private val metaView: TextView

    private val beforeTextImage: ImageView

    private val afterTextImage: ImageView

    private val label: TextLabelView

    /**
     * Hidden whenever setErrorDrawable gets null. Made clickable only by
     * setOnErrorIconClickListener.
     */
    private val errorImage: ImageView

    // 1 - иконка, 2 - аватар, прочие значения скрывают картинку
    var beforeText: Int by Delegates.observable(0) { _, fromValue, value ->
        if (fromValue != value) onBeforeTextChanged(value)
    }

    // 1 - иконка видна, прочие значения скрывают её
    var afterText: Int by Delegates.observable(0) { _, fromValue, value ->
        if (fromValue != value) onAfterTextChanged(value)
    }

    // 1 - у аватара есть круглая рамка
    var beforeTextAvatarBorder: Int by Delegates.observable(1) { _, fromValue, value ->
        if (fromValue != value) if (beforeText == 2) onBeforeTextChanged(beforeText)
    }

    var text: CharSequence?
        get() = textView.text
        set(value) {
            textView.text = value
        }

    var title: CharSequence?
        get() = titleView.text
        set(value) {
            titleView.text = value
        }

    /**
     * Unlike text and title, a null or whitespace-only value also hides the meta view, and any
     * other value shows it again.
     */
    var meta: CharSequence?
        get() = metaView.text
        set(value) {
            metaView.text = value
            // скрываем view, только если текста нет
            metaView.setGone(value.isNullOrBlank())
        }

    init {
        // Must run before the findViewById lookups below, because they search the children this
        // inflation adds.
        View.inflate(context, R.layout.view_two_line, this)

        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        minimumHeight = context.resources.getDimensionPixelSize(R.dimen.two_line_item_height_l)
        applyPadding(start = R.dimen.spacing_h, end = R.dimen.spacing_h)

        textView = findViewById(R.id.text)
        titleView = findViewById(R.id.title)
        metaView = findViewById(R.id.meta)
        beforeTextImage = findViewById(R.id.before_text_image)
        afterTextImage = findViewById(R.id.after_text_image)
        label = findViewById(R.id.twoLineViewTextLabel)
        errorImage = findViewById(R.id.twoLineViewErrorImageView)

        // Values written in XML win over the style that styleAttr points to. The finally block
        // recycles the array even if one of the setters throws.
        val array = context.obtainStyledAttributes(attrs, R.styleable.TwoLineView, styleAttr, 0)
        try {
            text = array.getStringCompat(R.styleable.TwoLineView_text)
            title = array.getStringCompat(R.styleable.TwoLineView_title)
            meta = array.getStringCompat(R.styleable.TwoLineView_meta)
            titleView.applyTextAppearance(
                array.getResourceId(R.styleable.TwoLineView_titleAppearance, R.style.Subhead)
            )
            textView.applyTextAppearance(
                array.getResourceId(R.styleable.TwoLineView_textAppearance, R.style.Body_Secondary)
            )
            // All three modes start from a default of 0, so an attribute left at 0 fires no
            // observer, and the images keep the visibility the layout gives them.
            beforeText = array.getInt(R.styleable.TwoLineView_beforeText, 0)
            afterText = array.getInt(R.styleable.TwoLineView_afterText, 0)
            // Drawables are set before the tint lookups below, because the tint setters act only
            // on the drawable the image already holds.
            setBeforeTextDrawable(array.getDrawableCompat(context, R.styleable.TwoLineView_beforeTextIcon))
            setAfterTextDrawable(array.getDrawableCompat(context, R.styleable.TwoLineView_afterTextIcon))
            // Int.MIN_VALUE marks a missing attribute. A color whose int equals it is skipped in
            // the same way.
            array.getColor(R.styleable.TwoLineView_beforeTextIconTint, Int.MIN_VALUE)
                .takeIf { it != Int.MIN_VALUE }
                ?.let(::setBeforeTextIconColor)
            array.getColor(R.styleable.TwoLineView_afterTextIconTint, Int.MIN_VALUE)
                .takeIf { it != Int.MIN_VALUE }
                ?.let(::setAfterTextIconColor)
            array.getColor(R.styleable.TwoLineView_textColor, Int.MIN_VALUE)
                .takeIf { it != Int.MIN_VALUE }
                ?.let(textView::setTextColor)

            // Runs after beforeText has its value, so an avatar row whose attribute is 0 rebuilds
            // itself without the circular border.
            beforeTextAvatarBorder = array.getInt(R.styleable.TwoLineView_beforeTextAvatarBorder, 1)

            // For example, textWrapping=true with maxLines=3 gives multi-line text capped at 3
            // lines plus vertical padding. textWrapping=true with no maxLines falls to the second
            // branch with -1. textWrapping=false forces a single line whatever maxLines says.
            val large = array.getBoolean(R.styleable.TwoLineView_textWrapping, false)
            val lines = array.getInt(R.styleable.TwoLineView_maxLines, -1)
            when {
                large && lines > -1 -> {
                    textView.isSingleLine = false
                    textView.maxLines = lines
                    applyPadding(top = R.dimen.offset_12, bottom = R.dimen.offset_12)
                }
                large -> {
                    textView.maxLines = lines
                    textView.isSingleLine = false
                    applyPadding(top = R.dimen.offset_12, bottom = R.dimen.offset_12)
                }
                else -> {
                    textView.maxLines = 1
                    textView.isSingleLine = true
                }
            }
            // Placed after the title assignment so the required mark is added to the title read
            // from XML. A missing title stays null.
            if (array.getBoolean(R.styleable.TwoLineView_required, false)) setRequired()
            setLabelText(array.getStringCompat(R.styleable.TwoLineView_labelText))
        } finally {
            array.recycle()
        }
    }

    /**
     * true matches the textWrapping attribute with no line limit and adds the same vertical
     * padding. false only brings back the single line.
     */
    fun setTextWrapped(isTextWrapped: Boolean) {
        if (isTextWrapped) {
            textView.maxLines = -1
            applyPadding(top = R.dimen.offset_12, bottom = R.dimen.offset_12)
        } else {
            textView.maxLines = 1
        }
        textView.isSingleLine = !isTextWrapped
    }

    fun setAfterTextIconVisible(value: Boolean) {
        // false maps to 0, which the afterText observer treats as hidden.
        afterText = if (value) 1 else 0
    }

    /**
     * The color resource is resolved at call time and tints only the drawable held now. A later
     * setAfterTextDrawable shows the new drawable without this tint.
     */
    fun setAfterTextIconTint(@ColorRes colorRes: Int) =
        setAfterTextIconColor(ContextCompat.getColor(context, colorRes))
    fun setTextColor(@ColorRes colorRes: Int) =
        this.textView.setTextColor(ContextCompat.getColor(context, colorRes))

    fun setBeforeTextIconTint(@ColorRes colorRes: Int) =
        setBeforeTextIconColor(ContextCompat.getColor(context, colorRes))

    /**
     * Used only from init, so XML labels go through the same hiding logic as the public property.
     */
    private fun setLabelText(text: String?) {
        labelText = text
    }

    var labelText: CharSequence?
        get() = label.text
        set(value) {
            label.text = value

            // Hidden for null or empty text only. Unlike meta, a label of spaces stays visible.
            label.setGone(value?.isNotEmpty() != true)
        }

    /**
     * mutate gives this image its own drawable state, so tinting it leaves other users of the same
     * resource unchanged. Visibility still comes from beforeText alone.
     */
    fun setBeforeTextDrawable(drawable: Drawable?) =
        beforeTextImage.setImageDrawable(drawable?.mutate())

    /**
     * A null drawable clears the error image and hides it. Otherwise the drawable is created,
     * tinted with color (systemError by default) and shown.
     */
    fun setErrorDrawable(drawable: DrawableDesc?, color: ColorDesc = ColorDesc.systemError) {
        val errorDrawable = drawable?.create(context)?.also {
            it.applyTint(color.create(context))
        }

        errorImage.setImageDrawable(errorDrawable?.mutate())
        errorImage.setGone(errorDrawable == null)
    }

    /**
     * Also adds a borderless selectable background and sets clickable. clearOnErrorIconClick
     * undoes all three, including removing the background.
     */
    fun setOnErrorIconClickListener(action: () -> Unit) {
        errorImage.setOnClickListener { action() }
        errorImage.setSelectableItemBackgroundBorderless()
        errorImage.isClickable = true
    }

    fun clearOnErrorIconClick() {
        errorImage.setOnClickListener(null)
        errorImage.background = null
        errorImage.isClickable = false
    }

    fun setAfterTextDrawable(drawable: Drawable?) {
        afterTextImage.setImageDrawable(drawable?.mutate())
    }

    /**
     * Does nothing while the image has no drawable.
     */
    fun setBeforeTextIconColor(@ColorInt color: Int) {
        beforeTextImage.drawable?.applyTint(color)
    }

    fun setBeforeTextIconDesc(colorDesc: ColorDesc) {
        beforeTextImage.drawable?.applyTint(colorDesc.create(context))
    }

    fun setAfterTextIconColor(@ColorInt color: Int) {
        afterTextImage.drawable?.applyTint(color)
    }

    fun setAfterTextIconDesc(colorDesc: ColorDesc) {
        afterTextImage.drawable?.applyTint(colorDesc.create(context))
    }

    fun setTextColor(colorDesc: ColorDesc) {
        textView.setTextColor(colorDesc.create(context))
    }

    fun setText(@StringRes stringRes: Int) {
        text = resources.getString(stringRes)
    }

    fun setTitle(@StringRes stringRes: Int) {
        title = resources.getString(stringRes)
    }

    fun setMeta(@StringRes stringRes: Int) {
        meta = resources.getString(stringRes)
    }

    fun setMetaAppearance(@StyleRes appearance: Int) {
        metaView.applyTextAppearance(appearance)
    }

    /**
     * Returns without doing anything unless the before-text mode is 2, the avatar mode.
     */
    fun loadAvatar(url: String?, placeholderText: String) {
        if (beforeText != 2) return

        // первые буквы не более чем двух слов
        val initials = placeholderText.split(' ')
            .mapNotNull { word -> word.firstOrNull() }
            .take(2)
            .joinToString(separator = "")

        val placeholderDrawable = CenterTextDrawable.avatar(
            beforeTextImage.context,
            initials.upCase(),
            R.dimen.text_size_h
        )

        // The initials drawable shows while the image loads, and the loaded image is cropped to a
        // circle to fit the avatar slot.
        VeltarioGlide.with(this)
            .load(url)
            .apply(RequestOptions.circleCropTransform().placeholder(placeholderDrawable))
            .into(beforeTextImage)
    }

    /**
     * Unlike the after-text icon, no selectable background or clickable flag is set here.
     */
    fun setOnBeforeTextIconClick(action: () -> Unit) {
        beforeTextImage.setOnClickListener { action() }
    }

    fun setOnAfterTextIconClick(action: () -> Unit) {
        afterTextImage.setOnClickListener { action() }
        afterTextImage.setSelectableItemBackgroundBorderless()
        afterTextImage.isClickable = true
    }

    /**
     * setGone with true hides the view. The row visibility setters below work the same way.
     */
    fun setTextRowVisibility(visible: Boolean) {
        textView.setGone(!visible)
    }

    fun setTitleRowVisibility(visible: Boolean) {
        titleView.setGone(!visible)
    }

    fun clearOnAfterTextIconClick() {
        afterTextImage.setOnClickListener(null)
        afterTextImage.background = null
        afterTextImage.isClickable = false
    }

    fun setTitleAppearance(@StyleRes style: Int) = titleView.applyTextAppearance(style)

    fun setTextAppearance(@StyleRes style: Int) = textView.applyTextAppearance(style)

    /**
     * Changes the current title, so a later title assignment replaces the marked text.
     */
    fun setRequired() {
        title = title?.concatWithRequired(context)
    }

    /**
     * Each branch writes only its own properties. Background, padding, margins and size set by one
     * mode stay in place after switching to another, and the else branch only hides the image.
     */
    private fun onBeforeTextChanged(value: Int) {
        when (value) {
            1 -> {
                beforeTextImage.setVisible()
                beforeTextImage.applyMargins(
                    end = R.dimen.spacing_xxh
                )
                (beforeTextImage.layoutParams as LinearLayout.LayoutParams).apply {
                    val size = context.resources.getDimensionPixelSize(R.dimen.icon_size_m)
                    height = size
                    width = size
                }
            }
            2 -> {
                beforeTextImage.setVisible()
                // This is the only place the border is chosen. That is why a change to
                // beforeTextAvatarBorder reruns this branch.
                beforeTextImage.background =
                    if (beforeTextAvatarBorder == 1) {
                        AppCompatResources.getDrawable(context, R.drawable.shape_circle_border)
                    } else {
                        null
                    }
                beforeTextImage.applyPadding(
                    R.dimen.spacing_xxl,
                    R.dimen.spacing_xxl,
                    R.dimen.spacing_xxl,
                    R.dimen.spacing_xxl
                )
                beforeTextImage.applyMargins(
                    end = R.dimen.spacing_h
                )
                (beforeTextImage.layoutParams as LinearLayout.LayoutParams).apply {
                    val size = context.resources.getDimensionPixelSize(R.dimen.avatar_size_l)
                    height = size
                    width = size
                }
            }
            else -> {
                beforeTextImage.setGone()
            }
        }
    }

    /**
     * Any value other than 1 hides the after-text image. Its drawable and click listener are kept.
     */
    private fun onAfterTextChanged(value: Int) {
        if (value == 1) {
            afterTextImage.setVisible()
        } else {
            afterTextImage.setGone()
        }
    }

    companion object
}
