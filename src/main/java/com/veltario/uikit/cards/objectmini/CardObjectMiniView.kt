/*
 * Rounded card that shows one object's photo, price, address and characteristics, or a loader or
 * error icon in their place. Construction inflates the layout, looks up the children, builds a
 * ViewSwitcher over the content and loader/error containers, and then applies any XML or style
 * attributes through the public setters. setObject switches back to the content view before
 * filling it, while showLoader and showError switch to the loader/error container. make builds the
 * card in code from a style resource.
 */
package com.veltario.uikit.cards.objectmini

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.ImageView

import androidx.annotation.StyleRes

import com.veltario.uikit.R
import com.veltario.uikit.ViewSwitcher
import com.veltario.uikit.getStringCompat
import com.veltario.uikit.image.square.SquareBoxView
import com.veltario.uikit.loader.LoaderView
import com.veltario.uikit.rounded.RoundedCornersFrameLayout
import com.veltario.uikit.text.ProximaTextView

class CardObjectMiniView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : RoundedCornersFrameLayout(context, attrs, defStyleAttr, defStyleRes) {
    /**
     * Initializers run in declaration order, so the inflate must come before the findViewById
     * properties below, or they would find no views.
     */
    init {
        inflate(context, R.layout.view_card_object_mini, this)
    }

    private val objectCardMiniPhoto: SquareBoxView = findViewById(R.id.objectCardMiniPhoto)
    private val objectCardMiniPrice: ProximaTextView = findViewById(R.id.objectCardMiniPrice)
    private val objectCardMiniAddress: ProximaTextView = findViewById(R.id.objectCardMiniAddress)
    private val objectCardMiniCharacteristics: ProximaTextView =
        findViewById(R.id.objectCardMiniCharacteristics)
    private val errorIcon: ImageView = findViewById(R.id.errorIcon)
    private val loader: LoaderView = findViewById(R.id.loader)
    private val cardObjectMiniContainer: ViewGroup = findViewById(R.id.cardObjectMiniContainer)
    private val loaderErrorContainer: ViewGroup = findViewById(R.id.loaderErrorContainer)

    /**
     * This is declared after the view lookups because it needs all four views to exist.
     */
    private var viewSwitcher = ViewSwitcher(
        cardObjectMiniContainer,
        loaderErrorContainer,
        loader,
        errorIcon
    )

    /**
     * Attributes come from the XML attrs or from defStyleRes, which make supplies as styleRes.
     */
    init {
        context.obtainStyledAttributes(attrs, R.styleable.CardObjectMiniView, defStyleAttr, defStyleRes)
            .apply {
                try {
                    setPhoto(getStringCompat(R.styleable.CardObjectMiniView_photo))
                    setPrice(getStringCompat(R.styleable.CardObjectMiniView_price))
                    setAddress(getStringCompat(R.styleable.CardObjectMiniView_address))
                    setCharacteristics(
                        getStringCompat(R.styleable.CardObjectMiniView_characteristics)
                    )
                } finally {
                    // The finally block returns the TypedArray even if a setter throws.
                    recycle()
                }
            }
    }

    fun setObject(ui: CardObjectMiniUi) {
        // Switching to the content container first means a card that was showing the loader or
        // error reveals the new data.
        viewSwitcher.display(cardObjectMiniContainer)
        setPhoto(ui.photoUrl)
        setPrice(ui.price)
        setAddress(ui.address)
        setCharacteristics(ui.characteristics)
    }

    fun setPhoto(url: String?) {
        objectCardMiniPhoto.loadImage(url)
    }

    fun setPrice(text: String) {
        objectCardMiniPrice.text = text
    }

    fun setAddress(text: String) {
        objectCardMiniAddress.text = text
    }

    fun setCharacteristics(text: String) {
        objectCardMiniCharacteristics.text = text
    }

    fun showLoader() {
        // Only the loader is shown inside loaderErrorContainer; showError does the same with
        // errorIcon.
        viewSwitcher.displayViews(loaderErrorContainer, loader)
    }

    fun showError() {
        viewSwitcher.displayViews(loaderErrorContainer, errorIcon)
    }

    companion object {
        /**
         * The card is created without attrs and with defStyleAttr 0, so styleRes is the only
         * attribute source read in init.
         */
        fun make(
            context: Context,
            @StyleRes styleRes: Int,
            decorator: (CardObjectMiniView.() -> Unit) = {}
        ) = CardObjectMiniView(context, null, 0, styleRes).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // The decorator runs after the MATCH_PARENT/WRAP_CONTENT params are set, so it can
            // override them or call setters on the finished card.
            decorator()
        }
    }
}
