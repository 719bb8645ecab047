/*
 * A card that shows a title, label, subtitle, an optional formatted phone field and a bottom
 * action button. A ViewSwitcher shows one of three areas: content, placeholder or loader. The init
 * block wires the phone formatter, reads XML attributes, and builds the button before applying its
 * text, icon and line limit through a decorator. The text and phone setters switch back to the
 * content area each time they are called, and setPlaceholder switches away from it. Call
 * showActionPhone after setTitle or setSubtitle, because it hides those views and a later text
 * setter can show them again.
 */
package com.veltario.uikit.cards.action

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.core.stuffs.format.PhoneNumberFormatter
import com.core.stuffs.resources.ColorDesc
import com.core.stuffs.text.PhoneNumberFormatTextWatcher
import com.core.stuffs.utils.nor
import com.veltario.uikit.R
import com.veltario.uikit.ViewSwitcher
import com.veltario.uikit.buttons.ButtonStyle
import com.veltario.uikit.buttons.ButtonView
import com.veltario.uikit.decorators.ButtonDecorator
import com.veltario.uikit.decorators.impl.DefaultButtonDecorator
import com.veltario.uikit.extensions.applyMargins
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.extensions.setVisible
import com.veltario.uikit.getStringCompat
import com.veltario.uikit.loader.LoaderView
import com.veltario.uikit.placeholder.PlaceholderUiData
import com.veltario.uikit.placeholder.PlaceholderView
import com.veltario.uikit.text.ProximaTextView
import com.veltario.uikit.text.field.TextFieldView
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil

class CardActionView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0, defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyle, defStyleRes) {

    private val actionContent: ViewGroup
    private val cardActionTitle: ProximaTextView
    private val cardActionLabel: ProximaTextView
    private val cardActionSubtitle: ProximaTextView
    private val cardActionPhone: TextFieldView
    private val cardActionPlaceholder: PlaceholderView
    private val cardActionLoader: LoaderView
    private val viewSwitcher: ViewSwitcher
    /**
     * Null until createButton runs in init, so any button access goes through a safe call.
     */
    private var cardActionButton: ButtonView? = null
    private val phoneChangeWatcher: PhoneNumberFormatTextWatcher
    /**
     * Wraps the same ButtonView as cardActionButton. It is the only route for callers to restyle
     * the button.
     */
    private var buttonDecorator: ButtonDecorator? = null

    init {
        inflate(context, R.layout.view_card_action, this)
        actionContent = findViewById(R.id.cardActionContent)
        cardActionTitle = findViewById(R.id.cardActionTitle)
        cardActionLabel = findViewById(R.id.cardActionLabel)
        cardActionSubtitle = findViewById(R.id.cardActionSubtitle)
        cardActionPhone = findViewById(R.id.cardActionPhone)
        cardActionPlaceholder = findViewById(R.id.cardActionPlaceholder)
        cardActionLoader = findViewById(R.id.cardActionLoader)

        // The three areas are registered together so that displaying one of them switches away
        // from the others.
        viewSwitcher = ViewSwitcher(*arrayOf(actionContent, cardActionPlaceholder, cardActionLoader))
        val phoneNumberUtil = PhoneNumberUtil.createInstance(context);
        val phoneNumberFormatter =
            PhoneNumberFormatter(phoneNumberUtil)
        // The watcher is attached as an extra watcher, so the field reformats digits as the user
        // types.
        phoneChangeWatcher = PhoneNumberFormatTextWatcher(phoneNumberFormatter)
        cardActionPhone.setExtraTextWatcher(phoneChangeWatcher)

        val styledAttrs = context.obtainStyledAttributes(attrs, R.styleable.CardActionView, defStyle, defStyleRes)
        try {
            styledAttrs.getResourceId(R.styleable.CardActionView_titleAppearance, -1)
                .takeIf { it != -1 }
                ?.let { cardActionTitle.applyTextAppearance(it) }
            styledAttrs.getResourceId(R.styleable.CardActionView_subtitleAppearance, -1)
                .takeIf { it != -1 }
                ?.let { cardActionSubtitle.applyTextAppearance(it) }
            // The space above the subtitle is set as the title's bottom margin
            styledAttrs.getResourceId(R.styleable.CardActionView_subtitleTopMargin, -1)
                .takeIf { it != -1 }
                ?.let { cardActionTitle.applyMargins(bottom = it) }
            setTitle(styledAttrs.getStringCompat(R.styleable.CardActionView_title))
            setLabel(styledAttrs.getStringCompat(R.styleable.CardActionView_labelText))
            setSubtitle(styledAttrs.getStringCompat(R.styleable.CardActionView_subtitle))

            // The attribute value 0 selects Secondary. Any other value, such as 1, selects
            // SecondaryLightGray.
            val buttonStyle = when (styledAttrs.getInt(R.styleable.CardActionView_cardActionButtonStyle, 0)) {
                0 -> ButtonStyle.Secondary
                else -> ButtonStyle.SecondaryLightGray
            }
            // This must come before the decorator block. Otherwise buttonDecorator is still null
            // and the text, icon and max lines are skipped silently.
            createButton(buttonStyle, context)
            buttonDecorator?.apply {
                setText(styledAttrs.getStringCompat(R.styleable.CardActionView_cardActionButtonText))
                styledAttrs.getResourceId(R.styleable.CardActionView_cardActionButtonIcon, -1).takeIf { it != -1 }
                    ?.let { setIcon(it, ColorDesc.accentDynamicNormal) }
                styledAttrs.getInt(R.styleable.CardActionView_cardActionButtonMaxLines, -1).takeIf { it != -1 }
                    ?.let { setButtonMaxLines(it) }
            }
            // Runs after setTitle and setSubtitle so that, when the attribute is true, it hides
            // them after they were made visible.
            showActionPhone(styledAttrs.getBoolean(R.styleable.CardActionView_phoneInputVisible, false))
            setSubtitleStriked(styledAttrs.getBoolean(R.styleable.CardActionView_isSubtitleStriked, false))
        } finally {
            styledAttrs.recycle()
        }
    }

    fun setTitle(@StringRes titleRes: Int) {
        setTitle(context.getString(titleRes))
    }

    fun setButtonMaxLines(maxLines: Int) {
        cardActionButton?.setMaxLines(maxLines)
    }

    /**
     * A null or blank title hides the view, but the text is still assigned.
     */
    fun setTitle(title: CharSequence?) {
        viewSwitcher.display(actionContent)
        cardActionTitle.setGone(title.isNullOrBlank())
        cardActionTitle.text = title
    }

    fun setLabel(title: CharSequence?) {
        cardActionLabel.setGone(title.isNullOrBlank())
        cardActionLabel.text = title
    }

    /**
     * A null resource id yields a null subtitle, which hides the subtitle view.
     */
    fun setSubtitle(@StringRes subtitleRes: Int?) {
        setSubtitle(subtitleRes?.let { context.getString(it) })
    }

    fun setSubtitle(subtitle: CharSequence?) {
        viewSwitcher.display(actionContent)
        cardActionSubtitle.setGone(subtitle.isNullOrBlank())
        cardActionSubtitle.text = subtitle
    }

    /**
     * Striking ORs the flag into the existing paint flags, so flags set elsewhere are kept.
     */
    fun setSubtitleStriked(isStriked: Boolean) {
        cardActionSubtitle.paintFlags = if (isStriked)
            cardActionSubtitle.paintFlags.or(Paint.STRIKE_THRU_TEXT_FLAG)
        else
            cardActionSubtitle.paintFlags.nor(Paint.STRIKE_THRU_TEXT_FLAG)
    }

    /**
     * Runs the block with the decorator as receiver and returns its result. It returns null if no
     * decorator exists.
     */
    fun decorateButton(decorate: ButtonDecorator.() -> Unit) = buttonDecorator?.run(decorate)

    /**
     * Passing false hides only the phone field. Title and subtitle stay hidden until a text setter
     * shows them again.
     */
    fun showActionPhone(phoneVisibility: Boolean) {
        if (phoneVisibility) {
            cardActionTitle.setGone()
            cardActionSubtitle.setGone()
            cardActionPhone.setVisible()
        } else {
            cardActionPhone.setGone()
        }
    }

    /**
     * Switches to the content area even when the phone is blank. In that case only the field
     * itself is hidden.
     */
    fun setPhoneNumber(phone: String?) {
        viewSwitcher.display(actionContent)
        cardActionPhone.setGone(phone.isNullOrBlank())
        cardActionPhone.setText(phone)
    }

    /**
     * Does nothing if the button has not been created.
     */
    fun setButtonVisibility(isVisible: Boolean) {
        cardActionButton?.setGone(!isVisible)
    }

    /**
     * Replaces the content area with the placeholder until a text or phone setter switches back.
     */
    fun setPlaceholder(placeholder: PlaceholderUiData) {
        viewSwitcher.display(cardActionPlaceholder)
        cardActionPlaceholder.fill(placeholder)
    }

    /**
     * The button is appended as the last child of actionContent, so it sits after all views
     * inflated from the layout.
     */
    private fun createButton(style: ButtonStyle, context: Context) {
        val view = ButtonView.make(context, style)
        buttonDecorator = DefaultButtonDecorator(view)
        actionContent.addView(view)
        view.applyMargins(0, 0, 0, R.dimen.spacing_h)
        cardActionButton = view
    }

    companion object

}
