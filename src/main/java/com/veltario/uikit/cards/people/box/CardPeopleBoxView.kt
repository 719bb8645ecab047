/*
 * Shows a vertical card with a round avatar above one line of text, built from an inflated layout.
 * XML attributes supply the text and an avatar URL, and the same text is also passed to the avatar
 * loader as fio. The companion make builds an instance in code, gives it fixed sizes from
 * dimension resources, and then runs the caller's decorator. Later avatar changes go through one
 * decorator that wraps the avatar view.
 */
package com.veltario.uikit.cards.people.box

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.annotation.StyleRes

import com.veltario.uikit.R
import com.veltario.uikit.decorators.ImageBoxDecorator
import com.veltario.uikit.decorators.impl.DefaultImageBoxDecorator
import com.veltario.uikit.getStringCompat
import com.veltario.uikit.help.AvatarParams
import com.veltario.uikit.image.circle.CircleBoxView
import com.veltario.uikit.text.ProximaTextView

class CardPeopleBoxView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        @StyleRes defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    companion object {
        fun make(
                context: Context,
                @StyleRes styleRes: Int = 0,
                decorator: CardPeopleBoxView.() -> Unit,
        ): CardPeopleBoxView {
            val view = CardPeopleBoxView(context, null, 0, styleRes)
            val width = context.resources.getDimensionPixelSize(R.dimen.card_people_box_width)
            val height = context.resources.getDimensionPixelSize(R.dimen.card_people_box_height)
            // The layout params are set before the decorator runs, so the lambda can still
            // override the box size.
            view.layoutParams = ViewGroup.LayoutParams(width, height)
            view.decorator()
            return view
        }
    }

    private val peopleAvatar: CircleBoxView

    private val peopleText: ProximaTextView

    private val avatarDecorator: ImageBoxDecorator

    init {
        inflate(context, R.layout.view_card_people_box, this)
        orientation = VERTICAL

        peopleAvatar = findViewById(R.id.peopleAvatar)
        peopleText = findViewById(R.id.peopleText)

        // This decorator is created once, after the avatar view is found, and every decorateAvatar
        // call reuses it.
        avatarDecorator = DefaultImageBoxDecorator(peopleAvatar)

        context.obtainStyledAttributes(attrs, R.styleable.CardPeopleBoxView, defStyleAttr, defStyleRes).run {
            try {
                val text = getStringCompat(R.styleable.CardPeopleBoxView_text)

                // The avatar is loaded from the attribute URL, with the card text as fio, so it
                // matches the label set just below.
                decorateAvatar {
                    loadAvatar(
                            AvatarParams.x40(url = getStringCompat(R.styleable.CardPeopleBoxView_avatar), fio = text)
                    )
                }

                setText(text)

            } finally {
                // Recycling in finally returns the typed array even if avatar loading or setting
                // the text throws.
                recycle()
            }
        }
    }

    fun setText(text: CharSequence) {
        peopleText.text = text
    }

    /**
     * Callers change the avatar only through this lambda, which runs against the shared
     * avatarDecorator.
     */
    fun decorateAvatar(decorator: ImageBoxDecorator.() -> Unit) {
        avatarDecorator.decorator()
    }

}
