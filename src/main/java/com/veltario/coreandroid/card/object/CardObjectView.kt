/*
 * An abstract card view that inflates one shared layout, binds its child views into protected
 * fields and sends taps to listener lambdas stored in fields. Subclasses call setData first, which
 * hides every optional part, clears tags and rebinds the handlers tied to the current object; they
 * then call protected helpers such as setMetro, setPhotos, setFlats or setViewsCount for whatever
 * applies. Click handlers read the listener fields when the tap happens, so the setOn... methods
 * can be called before or after binding data. Taps on the general plan cell, the bottom button and
 * the recommendations icon are debounced with a 2000 ms window measured by
 * SystemClock.elapsedRealtime.
 */
package com.veltario.coreandroid.card.`object`

import android.animation.LayoutTransition
import android.content.Context
import android.os.SystemClock
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout

import com.core.models.data.estate.ObjectImage
import com.core.models.data.estate.ObjectImageType
import com.core.models.data.metro.EstateMetroStation
import com.core.models.data.newcomplex.FlatsByRoomsPreviewUi
import com.core.models.data.objects.`object`.EstateObjectPreview
import com.core.stuffs.android.view.addOnPageSelectedListener
import com.veltario.coreandroid.R
import com.veltario.coreandroid.flats.NewComplexFlatsView
import com.veltario.coreandroid.toPhotoItem
import com.veltario.uikit.ViewPager
import com.veltario.uikit.buttons.ButtonView
import com.veltario.uikit.buttons.icon.ButtonIconView
import com.veltario.uikit.cell.CellViewV2
import com.veltario.uikit.decorators.ButtonDecorator
import com.veltario.uikit.decorators.ImageDecorator
import com.veltario.uikit.decorators.impl.DefaultButtonDecorator
import com.veltario.uikit.decorators.impl.DefaultImageDecorator
import com.veltario.uikit.divider.DividerView
import com.veltario.uikit.extensions.applyMargins
import com.veltario.uikit.extensions.setBackgroundColor
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.extensions.setVisible
import com.veltario.uikit.label.counter.CounterLabelView
import com.veltario.uikit.photo.PhotoPagerAdapterV2
import com.veltario.uikit.rounded.RoundedCornersFrameLayout
import com.veltario.uikit.tag.TagView
import com.veltario.uikit.text.ProximaTextView

/**
 * Общий класс для отображения объекта в разных целях
 */
abstract class CardObjectView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Главный textView для отображения цены в одном объекте [ProximaTextView]
     */
    protected val priceView: ProximaTextView

    /**
     * Верхний textView заголовка для отображения метаинформации [ProximaTextView]
     */
    protected val headerMetaView: ProximaTextView

    /**
     * Контейнер для рейтинга
     */
    protected val headerRatingContainer: ViewGroup

    /**
     * Число рейтинга в контейнере [headerRatingContainer] [ProximaTextView]
     */
    protected val headerRatingNumberView: ProximaTextView

    /**
     * Вспомогательный textView заголовка [ProximaTextView]
     */
    protected val subHeaderText: ProximaTextView

    /**
     * view иконки метро [ImageView]
     */
    protected val metroImage: ImageView

    /**
     * view с текстом, содержащим список станций метро [ProximaTextView]
     */
    protected val metroText: ProximaTextView

    /**
     * Контейнер для slideset [RoundedCornersFrameLayout]
     */
    protected val photosContainerLayout: RoundedCornersFrameLayout

    /**
     * Основная view для фото - [ViewPager]
     */
    protected val photosPager: ViewPager

    /**
     * Первая кнопка в правом верхнем углу [ImageView]
     */
    protected val actionFirstButton: ImageView

    /**
     * Вторая кнопка в правом верхнем углу [ImageView]
     */
    protected val actionSecondButton: ImageView

    /**
     * Label показывающий номер текущей фотографии из общего числа [CounterLabelView]
     */
    protected val photosCounter: CounterLabelView

    /**
     * Container with tags, which placing at top left corner
     */
    protected val topLeftTagsContainer: LinearLayout

    /**
     * Container with tags, which placing at bottom left corner
     */
    protected val bottomLeftTagsContainer: LinearLayout

    protected val photoCloudingView: View

    /**
     * Контейнер дополнительных тэгов
     */
    protected val additionalTags: LinearLayout

    /**
     * Первый текст из трех доступных для вывода внизу карточки объекта [ProximaTextView]
     */
    protected val bottomFirstTextView: ProximaTextView

    /**
     * Второй текст из трех доступных для вывода внизу карточки объекта [ProximaTextView]
     */
    protected val bottomSecondTextView: ProximaTextView

    /**
     * Третий текст из трех доступных для вывода внизу карточки объекта [ProximaTextView]
     */
    protected val bottomThirdTextView: ProximaTextView

    /**
     * Внешний контейнер text-ов из [bottomFirstTextView], [bottomSecondTextView], [bottomThirdTextView]
     */
    protected val bottomContainer: LinearLayout

    /**
     * иконка счетчика просмотров
     */
    protected val viewsCountImage: ImageView

    /**
     * счетчик к иконке просмотров
     */
    protected val viewsCountText: ProximaTextView

    /**
     * Кнопка, которая отображается в нижнем правом углу
     */
    protected val lowButton: ButtonView

    /**
     * view с планировками, только для новостроек [NewComplexFlatsView]
     */
    protected val flatsView: NewComplexFlatsView

    /**
     * view с ячейкой Общий план, только для новостроек [CellViewV2]
     */
    protected val generalPlanView: CellViewV2

    /**
     * divider between flatsView and bottomButton [DividerView]
     */
    protected val flatsDivider: DividerView

    /**
     * view кнопки внизу карточки
     */
    protected val bottomButton: ButtonView

    /**
     * overlay который перекрывает карточку неактивных объектов [FrameLayout]
     */
    protected val inactiveOverlay: FrameLayout

    /**
     * объединяет два текстовых поля, которые указывают на причины неактивности объекта [LinearLayout]
     */
    protected val inactiveOverlayDescription: LinearLayout

    /**
     * первая часть причины неактивности объекта [ProximaTextView]
     */
    protected val titleInactiveOverlay: ProximaTextView

    /**
     * вторая часть причины неактивности объекта [ProximaTextView]
     */
    protected val subtitleInactiveOverlay: ProximaTextView

    /**
     * Shown and tinted with the recommendation type's color by changeRecommendationsVisibility,
     * and hidden by it when the type is null.
     */
    protected val recommendationsWarningLine: View

    /**
     * views for recommendations button
     */
    protected val recommendationsButton: FrameLayout

    /**
     * Created in init only after the views are bound, because each decorator is built around a
     * specific bound view.
     */
    private val actionFirstDecorator: ImageDecorator
    private val actionSecondDecorator: ImageDecorator
    private val lowButtonDecorator: ButtonDecorator

    /**
     * Класс с методами для удобной установки тэгов в карточку
     */
    protected val tagSetter: CardObjectTagSetter

    /**
     * The non-null listeners default to empty lambdas so their handlers can call them directly;
     * the nullable ones are skipped through ?.invoke when unset.
     */
    private var onCardClickListener: () -> Unit = { }
    private var onCallButtonClickListener: () -> Unit = { }
    private var onActionFirstButtonListener: (() -> Unit)? = null
    private var onActionSecondButtonListener: (() -> Unit)? = null
    private var onLowButtonClickListener: (() -> Unit) = { }
    protected var onFlatViewExpandListener: ((Boolean) -> Unit)? = null
    /**
     * Receives the object id, a room count from 0 (studio) to 4, and the city id from the handlers
     * that setData installs on flatsView.
     */
    private var onFlatViewClickListener: ((id: Long, rooms: Int, cityId: Long) -> Unit)? =
        null
    internal var onGeneralPlanClickListener: (() -> Unit)? = null
    internal var onBottomButtonClickListener: (() -> Unit)? = null
    internal var onRecommendationsClickListener: (() -> Unit)? = null
    private var onCardLongClickListener: (() -> Boolean)? = null

    /**
     * Cleared in setData together with the matching container, so the list and the displayed tags
     * both start empty for each object.
     */
    protected val topLeftCardTags: MutableList<CardObjectTagSetter.CardObjectTag> = ArrayList()
    protected val bottomLeftCardTags: MutableList<CardObjectTagSetter.CardObjectTag> = ArrayList()

    init {
        // Inflation attaches the layout to this view, and it must run before any findViewById
        // below; every val above gets its value here.
        inflate(context, R.layout.view_card_object, this)

        priceView = findViewById(R.id.objectViewPriceText)
        headerMetaView = findViewById(R.id.objectViewHeaderMetaText)
        headerRatingContainer = findViewById(R.id.objectViewHeaderRatingContainer)
        headerRatingNumberView = findViewById(R.id.objectViewHeaderRatingNumber)
        subHeaderText = findViewById(R.id.objectViewSubHeaderText)
        metroImage = findViewById(R.id.objectViewMetroImage)
        metroText = findViewById(R.id.objectViewMetroText)
        photosContainerLayout = findViewById(R.id.objectViewPhotosContainerLayout)
        photosPager = findViewById(R.id.objectViewPhotosPager)
        actionFirstButton = findViewById(R.id.objectViewActionFirstButton)
        actionSecondButton = findViewById(R.id.objectViewActionSecondButton)
        photosCounter = findViewById(R.id.objectViewPhotosCounter)
        topLeftTagsContainer = findViewById(R.id.objectViewTopLeftTagsContainer)
        bottomLeftTagsContainer = findViewById(R.id.objectViewBottomLeftTagsContainer)
        photoCloudingView = findViewById(R.id.objectViewPhotoCloudingView)
        additionalTags = findViewById(R.id.objectViewAdditionalTags)
        bottomFirstTextView = findViewById(R.id.objectViewBottomFirstText)
        bottomSecondTextView = findViewById(R.id.objectViewBottomSecondText)
        bottomThirdTextView = findViewById(R.id.objectViewBottomThirdText)
        bottomContainer = findViewById(R.id.objectViewBottomContainer)
        viewsCountImage = findViewById(R.id.objectViewViewsCountImage)
        viewsCountText = findViewById(R.id.objectViewViewsCount)
        lowButton = findViewById(R.id.objectViewLowButton)
        flatsView = findViewById(R.id.objectViewNewComplexFlatsView)
        generalPlanView = findViewById(R.id.objectViewNewComplexGeneralPlanView)
        flatsDivider = findViewById(R.id.objectViewNewComplexFlatsDivider)
        bottomButton = findViewById(R.id.objectViewBottomButtonView)
        inactiveOverlay = findViewById(R.id.inactiveOverlay)
        inactiveOverlayDescription = findViewById(R.id.inactiveOverlayDescription)
        titleInactiveOverlay = findViewById(R.id.titleInactiveOverlay)
        subtitleInactiveOverlay = findViewById(R.id.subtitleInactiveOverlay)
        recommendationsWarningLine = findViewById(R.id.objectViewRecommendationsWarningLine)
        recommendationsButton = findViewById(R.id.objectViewRecommendationsButton)

        // Pager positions start at 0 while the counter starts at 1, so selecting position 2 shows
        // 3, which matches the initial set(1, size) in setPhotos.
        photosPager.addOnPageSelectedListener { photosCounter.setCurrent(it + 1) }

        // The lambda reads onCardClickListener at tap time, so a later call to
        // setOnCardClickListener takes effect without rebinding.
        setOnClickListener { onCardClickListener.invoke() }
        // Both action buttons toggle their own selected state before notifying; see
        // onActionFirstButtonClick.
        actionFirstButton.setOnClickListener { onActionFirstButtonClick() }
        actionSecondButton.setOnClickListener { onActionSecondButtonClick() }
        // предотвращение множественного нажатия
        generalPlanView.setOnClickListener(object : View.OnClickListener {

            // Each listener object keeps its own timestamp. Starting from 0 lets the first tap
            // through once the device has been up for more than 2000 ms.
            private var mLastClickTime: Long = 0

            override fun onClick(v: View) {
                // Example: a tap at 10000 ms fires, a tap at 11500 ms is dropped because 1500 <
                // 2000, and a tap at 12100 ms fires. Dropped taps return before the timestamp is
                // updated, so they do not extend the window.
                if ((SystemClock.elapsedRealtime() - mLastClickTime) < 2000) {
                    return
                }

                mLastClickTime = SystemClock.elapsedRealtime()
                onGeneralPlanClickListener?.invoke()
            }
        })
        lowButton.setOnClickListener { onLowButtonClickListener() }

        actionFirstDecorator = DefaultImageDecorator(actionFirstButton)
        actionSecondDecorator = DefaultImageDecorator(actionSecondButton)
        lowButtonDecorator = DefaultButtonDecorator(lowButton)

        // The tag setter gets the two tag containers, the same ones that setData empties.
        tagSetter = CardObjectTagSetter(context, topLeftTagsContainer, bottomLeftTagsContainer)
    }

    /**
     * Shows the colored warning line and a single icon button for a non-null type; null hides
     * both.
     */
    protected fun changeRecommendationsVisibility(type: ObjectRecommendationType?) {
        if (type != null) {
            recommendationsWarningLine.setVisible()
            recommendationsWarningLine.setBackgroundColor(type.color)

            recommendationsButton.apply {
                setVisible()
                // Clearing the container first means repeated calls replace the icon instead of
                // stacking a new one each time.
                removeAllViews()
                val view = makeButtonIconView(type.buttonIcon)
                // A new debounced listener is made on every call, so its 2000 ms window restarts
                // whenever the icon is rebuilt.
                view.setOnClickListener(object : View.OnClickListener {

                    private var mLastClickTime: Long = 0

                    override fun onClick(v: View) {
                        if ((SystemClock.elapsedRealtime() - mLastClickTime) < 2000) {
                            return
                        }

                        mLastClickTime = SystemClock.elapsedRealtime()
                        onRecommendationsClickListener?.invoke()
                    }
                })
                addView(view)
            }
        } else {
            recommendationsWarningLine.setGone()
            recommendationsButton.setGone()
        }
    }


    /**
     * Метод начального состояния карточки, на экране отображаются только общие для всех элементы. Вызывать в первую очередь.
     */
    open fun setData(objectPreview: EstateObjectPreview) {
        // Resets every optional part to hidden so a reused card shows nothing left over from its
        // previous object. Price, subheader, photos and the first bottom text are not reset here
        // and are left to the subclass.
        headerMetaView.setGone()
        headerRatingContainer.setGone()
        metroImage.setGone()
        metroText.setGone()
        topLeftTagsContainer.removeAllViews()
        topLeftCardTags.clear()
        bottomLeftTagsContainer.removeAllViews()
        bottomLeftCardTags.clear()
        // Called with no tags, this hides and empties the additional tags container.
        setAdditionalTags()
        bottomSecondTextView.setGone()
        bottomThirdTextView.setGone()
        bottomContainer.setGone()
        viewsCountImage.setGone()
        viewsCountText.setGone()
        lowButton.setGone()
        flatsView.setGone()
        generalPlanView.setGone()
        flatsDivider.setGone()
        bottomButton.setGone()
        actionFirstButton.setGone()
        actionSecondButton.setGone()
        recommendationsWarningLine.setGone()
        recommendationsButton.setGone()
        inactiveOverlay.setGone()
        inactiveOverlayDescription.setGone()
        // The handlers are reinstalled on every call so that they capture the current
        // objectPreview's id and cityId. The second argument is the room count, with 0 for studio
        // up to 4.
        flatsView.setOnStudioFlatsClickListener {
            onFlatViewClickListener?.invoke(objectPreview.id, 0, objectPreview.cityId)
        }
        flatsView.setOnOneRoomFlatsClickListener {
            onFlatViewClickListener?.invoke(objectPreview.id, 1, objectPreview.cityId)
        }
        flatsView.setOnTwoRoomsFlatsClickListener {
            onFlatViewClickListener?.invoke(objectPreview.id, 2, objectPreview.cityId)
        }
        flatsView.setOnThreeRoomsFlatsClickListener {
            onFlatViewClickListener?.invoke(objectPreview.id, 3, objectPreview.cityId)
        }
        flatsView.setOnFourRoomsFlatsClickListener {
            onFlatViewClickListener?.invoke(objectPreview.id, 4, objectPreview.cityId)
        }
        // предотвращение множественного нажатия
        bottomButton.setOnClickListener(object : View.OnClickListener {

            private var mLastClickTime: Long = 0

            override fun onClick(v: View) {
                if ((SystemClock.elapsedRealtime() - mLastClickTime) < 2000) {
                    return
                }

                mLastClickTime = SystemClock.elapsedRealtime()
                onBottomButtonClickListener?.invoke()
            }
        })
    }

    /**
     * Листенер перехвата нажатия на карточку
     */
    fun setOnCardClickListener(listener: () -> Unit) {
        onCardClickListener = listener
    }

    /**
     * Листенер перехвата нажатия на первую кнопку
     */
    fun setOnActionFirstClickListener(listener: () -> Unit) {
        onActionFirstButtonListener = listener
    }

    /**
     * Листенер перехвата нажатия на вторую кнопку
     */
    fun setOnActionSecondClickListener(listener: () -> Unit) {
        onActionSecondButtonListener = listener
    }

    /**
     * Листенер перехвата нажатия на нижнюю правую кнопку (необходимо включать кнопку вручную)
     */
    fun setOnLowButtonClickListener(listener: () -> Unit) {
        onLowButtonClickListener = listener
    }

    /**
     * Листенер перехвата нажатия на флажок раскрытия блока с квартирами (только для НС)
     */
    fun setOnExpandListener(listener: (Boolean) -> Unit) {
        onFlatViewExpandListener = listener
    }

    /**
     * Listener arguments are the object id, the room count (0 for studio through 4) and the city
     * id.
     */
    fun setOnFlatViewClickListener(listener: (Long, Int, Long) -> Unit) {
        onFlatViewClickListener = listener
    }

    /**
     * Листенер перехвата нажатия ячейки Общий план
     */
    fun setOnGeneralPlanClickListener(listener: () -> Unit) {
        onGeneralPlanClickListener = listener
    }

    /**
     * Листенер перехвата нажатия кнопки внизу карточки
     */
    fun setOnBottomButtonClickListener(listener: () -> Unit) {
        onBottomButtonClickListener = listener
    }

    /**
     * Called through the debounced icon that changeRecommendationsVisibility builds, and only
     * while a recommendation type is set.
     */
    fun setOnRecommendationsCellClickListener(listener: () -> Unit) {
        onRecommendationsClickListener = listener
    }

    /**
     * This listener is only called from the photo pager's long-click handler in setPhotos. That
     * handler always returns true to the adapter, whatever this lambda returns.
     */
    fun setOnCardLongClickListener(listener: () -> Boolean) {
        onCardLongClickListener = listener
    }

    /**
     * Sets the state directly without calling the action listener, unlike a tap, which toggles the
     * state and then notifies.
     */
    fun setActionFirstSelected(isSelected: Boolean) {
        actionFirstButton.isSelected = isSelected
    }

    fun setActionSecondSelected(isSelected: Boolean) {
        actionSecondButton.isSelected = isSelected
    }

    /**
     * Декорирование кнопки
     */
    fun decorateActionFirstButton(decorator: (ImageDecorator) -> Unit) {
        // The decorator passed in is the one built in init around actionFirstButton, so every call
        // changes the same button.
        decorator(actionFirstDecorator)
    }

    /**
     * Joins station names with ", ", so stations A and B become "A, B". For a null or empty list
     * the text is left as it was and both views get setGone(true).
     */
    protected fun setMetro(metro: List<EstateMetroStation>?) {
        val displayText = !metro.isNullOrEmpty()
        if (displayText) {
            metroText.text = metro?.joinToString(", ") { it.name }
        }

        // The icon and the text always share the same visibility.
        metroImage.setGone(!displayText)
        metroText.setGone(!displayText)
    }

    protected fun setPhotos(objectImages: List<ObjectImage>) {
        // An empty list becomes one PHOTO image with a null url, so the pager still has one page
        // and the counter reads 1 of 1.
        val slideImages = objectImages.ifEmpty {
            listOf(
                ObjectImage(
                    type = ObjectImageType.PHOTO,
                    url = null
                )
            )
        }
        photosPager.apply {
            // A new adapter is built on each call. The item click reads onCardClickListener at tap
            // time, so taps on a photo behave like taps on the card.
            adapter = PhotoPagerAdapterV2().apply {
                submitPhotos(slideImages.map { it.toPhotoItem() })
                onItemClickListener = PhotoPagerAdapterV2.OnItemClickListener { onCardClickListener() }
                setOnItemLongClickListener {
                    onCardLongClickListener?.invoke()
                    return@setOnItemLongClickListener true
                }
            }
            // Resetting to the first page keeps the pager in step with the counter reset below.
            currentItem = 0
        }

        photosCounter.set(1, slideImages.size)
    }

    /**
     * A count of 0 hides the icon and the counter; any other value, negative included, is shown.
     * The text is set even when the views are hidden.
     */
    protected fun setViewsCount(count: Int) {
        val viewsVisible = count != 0
        viewsCountImage.setGone(!viewsVisible)
        viewsCountText.setGone(!viewsVisible)
        viewsCountText.text = count.toString()
    }

    /**
     * Passes the five room groups to flatsView and restores its expanded or collapsed state,
     * animating visibility changes on this card.
     */
    protected fun setFlats(
        studioFlats: FlatsByRoomsPreviewUi?,
        oneRoomFlats: FlatsByRoomsPreviewUi?,
        twoRoomsFlats: FlatsByRoomsPreviewUi?,
        threeRoomsFlats: FlatsByRoomsPreviewUi?,
        fourRoomsFlats: FlatsByRoomsPreviewUi?,
        isExpanded: Boolean,
    ) {
        // A new transition is installed on this card on each call.
        // setAnimateParentHierarchy(false) keeps the change animation from spreading to the card's
        // parent layouts.
        val layoutTransition = LayoutTransition()
        layoutTransition.setAnimateParentHierarchy(false)
        setLayoutTransition(layoutTransition)

        flatsView.apply {
            this.studioFlats = studioFlats
            this.oneRoomFlats = oneRoomFlats
            this.twoRoomsFlats = twoRoomsFlats
            this.threeRoomsFlats = threeRoomsFlats
            this.fourRoomsFlats = fourRoomsFlats
        }
        // на время expand/collapse ставится пустой колбек, чтобы восстановление состояния не вызывало листенер
        flatsView.setOnExpandListener { }
        // Restores the state passed in by the caller rather than toggling it.
        if (isExpanded) {
            flatsView.expand()
        } else {
            flatsView.collapse()
        }
        // This must come after expand or collapse, so that only later user toggles reach
        // onFlatViewExpandListener. That field is read when the callback fires.
        flatsView.setOnExpandListener { onFlatViewExpandListener?.invoke(it) }
    }

    /**
     * Uses the third bottom text slot. The visibility of bottomContainer is not changed here, so
     * it stays as setData left it unless a subclass shows it.
     */
    protected fun setApartments(hasApartments: Boolean) {
        if (hasApartments) {
            bottomThirdTextView.setVisible()
            bottomThirdTextView.text = resources.getString(R.string.shared_has_apartments)
        } else {
            bottomThirdTextView.setGone()
        }
    }

    /**
     * Each Int is passed unchanged to TagView.make. No arguments hide the container; it is cleared
     * in every case before the new views are added.
     */
    protected fun setAdditionalTags(vararg tags: Int) {
        additionalTags.apply {
            setGone(tags.isEmpty())
            removeAllViews()
        }

        tags.forEachIndexed { i, tag ->
            val tagView = TagView.make(additionalTags.context, tag)
            additionalTags.addView(tagView)

            // Every tag except the last gets a right margin of spacing_m, so three tags give
            // margins after the first two only.
            if (i != tags.lastIndex) {
                tagView.applyMargins(rightRes = R.dimen.spacing_m)
            }
        }
    }

    /**
     * Builds the icon button from the item's style, then sets its icon resource and tint.
     */
    private fun makeButtonIconView(item: CardObjectRightItem.ButtonIcon) =
        ButtonIconView.make(context, item.style).apply {
            setIcon(item.iconRes, item.iconTint)
        }

    private fun onActionFirstButtonClick() {
        // The selection toggles even when no listener is set. A caller that needs a different
        // final state can correct it through setActionFirstSelected.
        val isSelected = !actionFirstButton.isSelected
        actionFirstButton.isSelected = isSelected
        onActionFirstButtonListener?.invoke()
    }

    /**
     * Mirrors onActionFirstButtonClick for the second button: toggle first, then notify.
     */
    private fun onActionSecondButtonClick() {
        val isSelected = !actionSecondButton.isSelected
        actionSecondButton.isSelected = isSelected
        onActionSecondButtonListener?.invoke()
    }
}
