/*
 * Builds a people card with an avatar, two text lines or a deleted-user label, a bottom divider
 * and two right-side slots that can hold an icon, counter or control view. The constructor
 * inflates the layout, wraps the avatar and texts in decorators, then reads XML attributes into
 * those decorators and into params, which records the card type and each slot's item type.
 * Replacing an item swaps the child view in its container and stores the new type in params.
 * updateViews then recomputes margins and container visibility from params, so the public setters
 * call it after each swap. Callers restyle parts through the decorate methods, which build a
 * decorator around the current child view.
 */
package com.veltario.uikit.cards.people

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.DimenRes
import androidx.annotation.Px
import androidx.annotation.StyleRes
import androidx.appcompat.view.ContextThemeWrapper
import androidx.constraintlayout.widget.ConstraintLayout
import com.core.stuffs.compat.getColorDesc
import com.core.stuffs.compat.getDrawableDesc
import com.core.stuffs.resources.ColorDesc
import com.core.stuffs.resources.DrawableDesc
import com.core.stuffs.string.nullIfEmpty
import com.veltario.uikit.R
import com.veltario.uikit.cell.CellV2Item
import com.veltario.uikit.cell.CellV2ItemType
import com.veltario.uikit.cell.internal.ItemControlStyle
import com.veltario.uikit.cell.internal.ItemCounterStyle
import com.veltario.uikit.controls.ControlView
import com.veltario.uikit.decorators.ControlDecorator
import com.veltario.uikit.decorators.ImageBoxDecorator
import com.veltario.uikit.decorators.NotificationImageDecorator
import com.veltario.uikit.decorators.TextDecorator
import com.veltario.uikit.decorators.impl.DefaultControlDecorator
import com.veltario.uikit.decorators.impl.DefaultImageBoxDecorator
import com.veltario.uikit.decorators.impl.DefaultNotificationImageDecorator
import com.veltario.uikit.decorators.impl.DefaultTextDecorator
import com.veltario.uikit.divider.DividerView
import com.veltario.uikit.extensions.applyMargins
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.extensions.setVisible
import com.veltario.uikit.getStringCompat
import com.veltario.uikit.image.circle.CircleBoxView
import com.veltario.uikit.image.circle.makeAvatarPlaceholder
import com.veltario.uikit.image.notification.NotificationImageView
import com.veltario.uikit.indicators.counter.CounterView
import com.veltario.uikit.text.ProximaTextView

class CardPeopleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Each container gets at most one child from this class, the view tracked in itemFirstView or
     * itemSecondView, because addItem removes the tracked view before adding a new one.
     */
    private val itemFirstContainer: ViewGroup
    private val itemSecondContainer: ViewGroup
    /**
     * Shown in place of both text lines for a deleted user; its visibility is the only record of
     * that state, read back by updateItemContainers.
     */
    private val userDeletedView: ProximaTextView
    private val dividerBottomView: DividerView
    private val avatarDecorator: ImageBoxDecorator
    private val firstTextDecorator: TextDecorator
    private val secondTextDecorator: TextDecorator

    /**
     * Replaced through copy on every change and read by updateViews and updateItemContainers to
     * choose margins and visibility.
     */
    private var params: CardPeopleParams = CardPeopleParams()

    /**
     * Null when the slot's item maps to no view; kept so replacement can remove the old child and
     * so the decorate methods can reach it.
     */
    private var itemFirstView: View? = null
    private var itemSecondView: View? = null

    init {
        inflate(context, R.layout.view_card_people, this)

        itemFirstContainer = findViewById(R.id.itemFirstContainer)
        itemSecondContainer = findViewById(R.id.itemSecondContainer)
        userDeletedView = findViewById(R.id.userDeleted)
        dividerBottomView = findViewById(R.id.dividerBottom)
        val avatarView = findViewById<CircleBoxView>(R.id.avatar)
        val firstTextView = findViewById<TextView>(R.id.firstText)
        val secondTextView = findViewById<TextView>(R.id.secondText)

        avatarDecorator = DefaultImageBoxDecorator(circleBoxView = avatarView)
        firstTextDecorator = DefaultTextDecorator(textView = firstTextView)
        secondTextDecorator = DefaultTextDecorator(textView = secondTextView)

        // Set before attributes are read, so the avatar shows this placeholder until a caller
        // decorates it with another image.
        val defaultAvatar = makeAvatarPlaceholder(context)
        avatarDecorator.setDrawable(drawableDesc = DrawableDesc.Raw(drawable = defaultAvatar))

        // Values come from attrs first, then the theme style named by defStyleAttr, then
        // defStyleRes.
        val typedArray: TypedArray =
            context.obtainStyledAttributes(attrs, R.styleable.CardPeopleView, defStyleAttr, defStyleRes)

        try {
            // Empty strings are turned into null before reaching the decorator.
            firstTextDecorator.setText(
                text = typedArray.getStringCompat(R.styleable.CardPeopleView_firstText)
                    .nullIfEmpty()
            )
            secondTextDecorator.setText(
                text = typedArray.getStringCompat(R.styleable.CardPeopleView_secondText)
                    .nullIfEmpty()
            )

            // -1 when the attribute is absent; CardType.getById maps -1, like any id without a
            // match, to SLIM.
            val typeOrdinal = typedArray.getInt(R.styleable.CardPeopleView_cardPeopleType, -1)

            params = params.copy(cardType = CardType.getById(typeOrdinal))

            val isUserDeleted = typedArray.getBoolean(R.styleable.CardPeopleView_userDeleted, false)
            // At this point params still holds the item types it started with, so the container
            // visibility set here is provisional until updateViews runs.
            setUserDeleted(isDeleted = isUserDeleted)

            val isDivider = typedArray.getBoolean(R.styleable.CardPeopleView_cardPeopleDivider, false)
            setDividerBottom(isVisible = isDivider)

            val itemRightFirst = readItem(
                typedArray = typedArray,
                typeRes = R.styleable.CardPeopleView_itemRightFirstType,
                imageRes = R.styleable.CardPeopleView_itemRightFirstImage,
                imageTintRes = R.styleable.CardPeopleView_itemRightFirstImageTint,
                counterStyleRes = R.styleable.CardPeopleView_itemRightFirstCounterStyle,
                controlStyleRes = R.styleable.CardPeopleView_itemRightFirstControlStyle
            )
            updateItemRightFirst(cellItem = itemRightFirst)

            val itemRightSecond = readItem(
                typedArray = typedArray,
                typeRes = R.styleable.CardPeopleView_itemRightSecondType,
                imageRes = R.styleable.CardPeopleView_itemRightSecondImage,
                imageTintRes = R.styleable.CardPeopleView_itemRightSecondImageTint,
                counterStyleRes = R.styleable.CardPeopleView_itemRightSecondCounterStyle,
                controlStyleRes = R.styleable.CardPeopleView_itemRightSecondControlStyle
            )
            updateItemRightSecond(cellItem = itemRightSecond)

            // Runs last so margins and container visibility reflect the final card type and both
            // items. Container visibility here depends on the item types and on the deleted state
            // set by setUserDeleted above.
            updateViews()

        } finally {
            // Recycling in finally returns the array even if reading an attribute throws.
            typedArray.recycle()
        }

    }

    /**
     * Passing CellV2Item.None removes the current view, records NONE and, through updateViews,
     * hides the first container.
     */
    fun setItemRightFirst(item: CellV2Item) {
        updateItemRightFirst(cellItem = item)
        updateViews()
    }

    fun setItemRightSecond(item: CellV2Item) {
        updateItemRightSecond(cellItem = item)
        updateViews()
    }

    fun decorateAvatar(decorator: ImageBoxDecorator.() -> Unit) {
        decorator(avatarDecorator)
    }

    fun decorateFirstText(decorator: TextDecorator.() -> Unit) {
        decorator(firstTextDecorator)
    }

    fun decorateSecondText(decorator: TextDecorator.() -> Unit) {
        decorator(secondTextDecorator)
    }

    /**
     * Returns null when the slot has no view and Unit otherwise, even when the view is not a
     * NotificationImageView and the lambda never ran.
     */
    fun decorateFirstIcon(decorator: NotificationImageDecorator.() -> Unit) =
        decorateIcon(view = itemFirstView, decorate = decorator)

    fun decorateSecondIcon(decorator: NotificationImageDecorator.() -> Unit) =
        decorateIcon(view = itemSecondView, decorate = decorator)

    /**
     * Works only when the second slot currently holds a ControlView; otherwise the lambda is
     * skipped.
     */
    fun decorateSecondControl(decorator: ControlDecorator.() -> Unit) =
        decorateControl(view = itemSecondView, decorate = decorator)

    /**
     * Visibility of the texts goes through their decorators; container visibility is refreshed
     * afterwards because a deleted user hides both slots whatever their types.
     */
    fun setUserDeleted(isDeleted: Boolean) {
        if (isDeleted) {
            firstTextDecorator.setVisible(isVisible = false)
            secondTextDecorator.setVisible(isVisible = false)

            userDeletedView.setVisible()
        } else {
            firstTextDecorator.setVisible(isVisible = true)
            secondTextDecorator.setVisible(isVisible = true)

            userDeletedView.setGone()
        }
        updateItemContainers()
    }

    fun setDividerBottom(isVisible: Boolean) {
        // Passes the negation because setGone takes whether to hide the view.
        dividerBottomView.setGone(!isVisible)
    }

    /**
     * A new decorator is built around the current view on each call, so decorations affect only
     * that view and do not carry over to a view created by a later item replacement.
     */
    private fun decorateIcon(
        view: View?,
        decorate: (NotificationImageDecorator) -> Unit
    ): Unit? {
        view ?: return null

        if (view is NotificationImageView) {
            val decorator = DefaultNotificationImageDecorator(notificationImage = view)
            decorate(decorator)
        }
        return Unit
    }

    private fun decorateControl(
        view: View?,
        decorate: (ControlDecorator) -> Unit
    ): Unit? {
        view ?: return null

        if (view is ControlView) {
            val decorator = DefaultControlDecorator(controlView = view)
            decorate(decorator)
        }
        return Unit
    }

    /**
     * itemFirstView must take the returned view; otherwise the next replacement would try to
     * remove a view already gone and leave the new one in the container.
     */
    private fun updateItemRightFirst(cellItem: CellV2Item) {
        val (view, viewType) = addItem(
            cellItem = cellItem,
            oldView = itemFirstView,
            itemContainer = itemFirstContainer
        )
        itemFirstView = view
        params = params.copy(itemRightFirstType = viewType)
    }

    private fun updateItemRightSecond(cellItem: CellV2Item) {
        val (view, viewType) = addItem(
            cellItem = cellItem,
            oldView = itemSecondView,
            itemContainer = itemSecondContainer
        )
        itemSecondView = view
        params = params.copy(itemRightSecondType = viewType)
    }

    private fun addItem(
        cellItem: CellV2Item,
        oldView: View?,
        itemContainer: ViewGroup
    ): Pair<View?, CellV2ItemType> {
        removeOldView(view = oldView, container = itemContainer)
        // Icon, IconRes, Counter and Control each get a newly built view; any other item, None
        // included, yields no view and NONE, which later hides the container.
        val (view: View?, viewType: CellV2ItemType) = when (cellItem) {
            is CellV2Item.Icon -> makeItemIconView(icon = cellItem) to CellV2ItemType.ICON
            is CellV2Item.IconRes -> makeItemIconView(icon = cellItem.toIcon()) to CellV2ItemType.ICON
            is CellV2Item.Counter -> makeCounterView(counter = cellItem) to CellV2ItemType.COUNTER
            is CellV2Item.Control -> makeControlView(controlItem = cellItem) to CellV2ItemType.CONTROL
            else -> null to CellV2ItemType.NONE
        }
        addNewView(view = view, container = itemContainer)
        return view to viewType
    }

    private fun addNewView(
        view: View?,
        container: ViewGroup
    ) {
        // A null view leaves the container empty after removeOldView has cleared it.
        view ?: return
        container.addView(view)
    }

    private fun removeOldView(
        view: View?,
        container: ViewGroup
    ) {
        view ?: return
        container.removeView(view)
    }

    /**
     * Width and height both use icon_size_m; a null drawable or tint description leaves the image
     * or tint list null.
     */
    private fun makeItemIconView(icon: CellV2Item.Icon): NotificationImageView {
        val iconView = NotificationImageView(context)
        val size = iconView.context.resources.getDimensionPixelSize(R.dimen.icon_size_m)
        val params = ConstraintLayout.LayoutParams(size, size)
        iconView.layoutParams = params
        iconView.setImageDrawable(icon.drawableDesc?.create(iconView.context))
        iconView.imageTintList = icon.tintDesc?.asColorStateList(context = iconView.context)
        return iconView
    }

    /**
     * The trailing lambda sets the counter's number on the new view.
     */
    private fun makeCounterView(counter: CellV2Item.Counter): CounterView {
        return CounterView.make(
            context = context,
            style = counter.style
        ) { setNumber(number = counter.number) }
    }

    private fun makeControlView(controlItem: CellV2Item.Control): ControlView {
        return ControlView.make(context = context, style = controlItem.style)
    }

    /** A deleted user hides both item containers; otherwise each shows when its item type isn't NONE. */
    private fun updateItemContainers() {
        // Reads the label's visibility rather than a stored flag, so setUserDeleted must have
        // updated the label first.
        val isUserDeleted = userDeletedView.visibility == View.VISIBLE
        itemFirstContainer.setGone(isUserDeleted || params.itemRightFirstType == CellV2ItemType.NONE)
        itemSecondContainer.setGone(isUserDeleted || params.itemRightSecondType == CellV2ItemType.NONE)
    }

    // Margins depend on the card type and on which right-side items are present
    private fun updateViews() {
        // Worked case for SLIM with an icon first and nothing second: inner end margin is
        // spacing_m, the first container's end margin is spacing_xm, and the second container's is
        // spacing_xm too.
        val isBothItemsNone =
            (params.itemRightFirstType == CellV2ItemType.NONE
                    && params.itemRightSecondType == CellV2ItemType.NONE)

        // Text end margin falls back to the card type's edge margin only when both slots are
        // empty, e.g. spacing_xm for SLIM and spacing_h for WIDE.
        val endMarginInsideRes: Int =
            if (isBothItemsNone) params.cardType.marginToParentRes
            else R.dimen.spacing_m

        // True whenever the second slot holds an item, whatever the first holds; then the first
        // container's end margin is spacing_h instead of the card type's edge margin.
        val itemsCollapsed: Boolean =
            params.itemRightSecondType != CellV2ItemType.NONE

        val endMarginToParentRes: Int =
            if (itemsCollapsed) R.dimen.spacing_h
            else params.cardType.marginToParentRes

        // The second container always uses the card type's edge margin, whatever the slots hold.
        val endMarginItems: Int =
            params.cardType.marginToParentRes

        updateItemContainers()

        // Avatar start, first-text end and second-text top margins all depend on card type; the
        // first text also takes the type's appearance, BodyBold for SLIM and Headline for WIDE.
        avatarDecorator.applyMargins(start = params.cardType.marginToParentRes)

        firstTextDecorator.applyMargins(end = endMarginInsideRes)
        firstTextDecorator.setTextAppearance(params.cardType.firstTextAppearanceRes)

        secondTextDecorator.applyMargins(top = params.cardType.secondTextTopMarginRes)

        itemFirstContainer.applyMargins(end = endMarginToParentRes)
        itemSecondContainer.applyMargins(end = endMarginItems)
    }

    private fun readItem(
        typedArray: TypedArray,
        typeRes: Int,
        imageRes: Int,
        imageTintRes: Int,
        counterStyleRes: Int,
        controlStyleRes: Int
    ): CellV2Item {
        // -1 when the slot's type attribute is absent.
        val ordinal = typedArray.getInt(typeRes, -1)
        return when (CellV2ItemType.getById(ordinal)) {
            // Only ICON, COUNTER and CONTROL build an item from XML; every other type reads as
            // CellV2Item.None and leaves the slot empty.
            CellV2ItemType.NONE -> CellV2Item.None
            CellV2ItemType.IMAGE_BOX -> CellV2Item.None
            CellV2ItemType.META -> CellV2Item.None
            CellV2ItemType.LABEL -> CellV2Item.None
            CellV2ItemType.BUTTON -> CellV2Item.None
            CellV2ItemType.SWITCHER -> CellV2Item.None
            CellV2ItemType.LOADER -> CellV2Item.None

            CellV2ItemType.ICON -> {
                // Both descriptions may be null when their attributes are absent; makeItemIconView
                // then leaves the image or tint unset.
                val drawable: DrawableDesc? =
                    typedArray.getDrawableDesc(context = context, imageRes)
                val tint: ColorDesc? = typedArray.getColorDesc(res = imageTintRes)
                CellV2Item.Icon(drawableDesc = drawable, tintDesc = tint)
            }

            CellV2ItemType.COUNTER -> {
                // -1 when no counter style attribute is given.
                val counterStyleOrdinal = typedArray.getInt(counterStyleRes, -1)
                val counterStyle = ItemCounterStyle
                    .getById(counterStyleOrdinal).style
                // Counters from XML always start at 0; a different number needs setItemRightFirst
                // or setItemRightSecond with a Counter.
                CellV2Item.Counter(number = 0, style = counterStyle)
            }
            CellV2ItemType.CONTROL -> {
                val controlStyleOrdinal = typedArray.getInt(controlStyleRes, -1)
                val controlStyle = ItemControlStyle
                    .getById(controlStyleOrdinal).style
                CellV2Item.Control(style = controlStyle)
            }
        }
    }

    /**
     * id matches the integer the cardPeopleType attribute holds; the resource fields feed the
     * margins and text appearance chosen in updateViews.
     */
    enum class CardType(
        val id: Int,
        @DimenRes val marginToParentRes: Int,
        @DimenRes val marginItemsEndRes: Int,
        @StyleRes val firstTextAppearanceRes: Int,
        @DimenRes val secondTextTopMarginRes: Int,
    ) {
        SLIM(
            id = 0,
            marginToParentRes = R.dimen.spacing_xm,
            marginItemsEndRes = R.dimen.spacing_empty,
            firstTextAppearanceRes = R.style.BodyBold,
            secondTextTopMarginRes = R.dimen.spacing_l
        ),
        WIDE(
            id = 1,
            marginToParentRes = R.dimen.spacing_h,
            marginItemsEndRes = R.dimen.spacing_l,
            firstTextAppearanceRes = R.style.Headline,
            secondTextTopMarginRes = R.dimen.spacing_empty
        );

        companion object {
            /**
             * Any id other than 0 or 1 falls back to SLIM, so a card without the attribute, read
             * as -1, is slim.
             */
            fun getById(id: Int): CardType =
                values().firstOrNull { it.id == id } ?: SLIM
        }
    }

    class Builder(
        private val context: Context,
        @Px private val width: Int,
        @Px private val height: Int,
        @StyleRes private val styleRes: Int
    ) {
        /**
         * Wrapping the context with styleRes lets theme attributes resolve from that style; the
         * card is built without an AttributeSet, so no XML attributes apply, and the decorator
         * runs after layout params are set.
         */
        fun build(decorator: (CardPeopleView) -> Unit): CardPeopleView {
            val cardPeopleView = CardPeopleView(context = ContextThemeWrapper(context, styleRes))
            cardPeopleView.layoutParams = LayoutParams(width, height)
            decorator(cardPeopleView)
            return cardPeopleView
        }
    }
}
