/*
 * Lays out a small people card in a constraint layout: an avatar, a title, an optional subtitle
 * and an optional control icon, with bottom padding and a card background. Construction first puts
 * a generated placeholder in the avatar. It then reads XML attributes for the icon, the icon tint,
 * the title text appearance, the title and the subtitle. The subtitle is hidden when blank. The
 * control is shown only when an icon attribute is present or decorateControl is called. Decorators
 * built once in init handle all later image changes.
 */
package com.veltario.uikit.cards.people.small

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView

import androidx.annotation.StyleRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout

import com.core.stuffs.compat.getColorDesc
import com.core.stuffs.resources.DrawableDesc
import com.veltario.uikit.R
import com.veltario.uikit.decorators.ImageBoxDecorator
import com.veltario.uikit.decorators.ImageDecorator
import com.veltario.uikit.decorators.impl.DefaultImageBoxDecorator
import com.veltario.uikit.decorators.impl.DefaultImageDecorator
import com.veltario.uikit.extensions.applyPadding
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.extensions.setVisible
import com.veltario.uikit.getStringCompat
import com.veltario.uikit.image.circle.CircleBoxView
import com.veltario.uikit.image.circle.makeAvatarPlaceholder
import com.veltario.uikit.text.ProximaTextView

class CardPeopleSmallView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        @StyleRes defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    companion object

    private val titleView: ProximaTextView

    private val subtitleView: ProximaTextView

    private val controlView: ImageView

    private val avatarView: CircleBoxView

    private val controlDecorator: ImageDecorator

    private val avatarDecorator: ImageBoxDecorator

    init {
        inflate(context, R.layout.view_card_people_small, this)

        applyPadding(bottom = R.dimen.spacing_m)
        background = AppCompatResources.getDrawable(context, R.drawable.bg_card_people_small)

        titleView = findViewById(R.id.cardPeopleSmallTitle)
        subtitleView = findViewById(R.id.cardPeopleSmallSubtitle)
        controlView = findViewById(R.id.cardPeopleSmallControl)
        avatarView = findViewById(R.id.cardPeopleSmallAvatar)

        controlDecorator = DefaultImageDecorator(controlView)
        avatarDecorator = DefaultImageBoxDecorator(avatarView)
        // The placeholder is set before any attribute is read, so the avatar has an image from the
        // start. A later decorateAvatar call can replace it.
        avatarDecorator.setDrawable(DrawableDesc.Raw(makeAvatarPlaceholder(context)))

        context.obtainStyledAttributes(attrs, R.styleable.CardPeopleSmallView, defStyleAttr, defStyleRes).run {
            try {
                // getResourceId returns the -1 default when the attribute is absent, and -1 is
                // mapped to null. For example, a card with no icon attribute yields -1, then null,
                // and the icon branch below is skipped.
                val icon: Int? = getResourceId(R.styleable.CardPeopleSmallView_icon, -1).let { if (it != -1) it else null }
                val iconTint = getColorDesc(R.styleable.CardPeopleSmallView_iconTint)

                // Uses the same -1-to-null mapping. Without this attribute, the title keeps the
                // text style from the layout.
                val titleAppearance: Int? = getResourceId(R.styleable.CardPeopleSmallView_titleAppearance, -1).let { if (it != -1) it else null }

                // The casts hold because controlDecorator is always the DefaultImageDecorator
                // created in init. The control is made visible here only when an icon was given.
                if (icon != null) {
                    (controlDecorator as DefaultImageDecorator).setDrawable(icon, iconTint)
                    (controlDecorator as DefaultImageDecorator).setVisible(true)
                }

                if (titleAppearance != null) {
                    titleView.applyTextAppearance(titleAppearance)
                }

                // Title and subtitle go through the public setters, so the subtitle's blank check
                // also applies to XML values.
                setTitle(getStringCompat(R.styleable.CardPeopleSmallView_title))
                setSubtitle(getStringCompat(R.styleable.CardPeopleSmallView_subtitle))
            } finally {
                recycle()
            }
        }
    }

    fun setTitle(title: CharSequence?) {
        titleView.text = title
    }

    fun setSubtitle(subtitle: CharSequence?) {
        subtitleView.text = subtitle
        // Null, empty or whitespace-only text passes true to setGone. For example, "  " hides the
        // subtitle, while "Team lead" shows it.
        subtitleView.setGone(subtitle.isNullOrBlank())
    }

    fun decorateControl(decorate: ImageDecorator.() -> Unit) {
        // The control is shown before decorating, so any decoration from code makes it visible
        // even when no icon attribute was set.
        controlView.setVisible()
        controlDecorator.decorate()
    }

    fun decorateAvatar(decorate: ImageBoxDecorator.() -> Unit) {
        // Whatever this lambda does replaces the placeholder or the image set earlier, through the
        // same decorator.
        avatarDecorator.decorate()
    }

}
