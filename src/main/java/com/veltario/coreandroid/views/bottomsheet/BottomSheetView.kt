/*
 * Builds a bottom sheet from view_bottom_sheet: an optional head with a negative button, a title
 * and a positive button, above a content RecyclerView that shares its slot with a loader and an
 * error placeholder. The constructor inflates the layout and binds every child. It then reads the
 * XML attributes once to pick the style and the head visibility. The public setters change the
 * same views later. showContent, showLoader and showPlaceholder all go through one viewSwitcher,
 * so callers choose a state by calling one of them.
 */
package com.veltario.coreandroid.views.bottomsheet

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Space

import androidx.annotation.DimenRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.veltario.coreandroid.R
import com.veltario.uikit.ViewSwitcher
import com.veltario.uikit.buttons.ButtonView
import com.veltario.uikit.divider.DividerView
import com.veltario.uikit.extensions.applyMargins
import com.veltario.uikit.extensions.isVisible
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.getStringCompat
import com.veltario.uikit.placeholder.PlaceholderUiData
import com.veltario.uikit.placeholder.PlaceholderView
import com.veltario.uikit.text.ProximaTextView

/**
 * Базовая шторка, содержащая:
 * • кнопка "отмены"
 * • заглавие (можно подменить через [setTitle])
 * • кнопка "применить" (можно подменить через [setPositiveButtonText])
 * • [RecyclerView], в которое загружается контент шторки
 */
class BottomSheetView : LinearLayout {
    /**
     * Hidden by default: the constructor reads positiveButtonVisibility with a default of false,
     * while the negative button and title default to true.
     */
    private val positiveButton: ButtonView

    /**
     * Список элементов шторки
     */
    val content: RecyclerView
    private val negativeButton: ButtonView
    private val titleView: ProximaTextView
    private val dirtySpace: Space
    private val contentDividerView: DividerView
    private val mainSheetContainer: ConstraintLayout
    private val loaderView: FrameLayout
    private val errorStub: PlaceholderView
    private val viewSwitcher: ViewSwitcher

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
            : super(context, attrs, defStyleAttr) {
        // Inflation must come first, because each findViewById below looks up a child added by it.
        View.inflate(context, R.layout.view_bottom_sheet, this)
        titleView = findViewById(R.id.bottomSheetMainTitle)
        content = findViewById(R.id.BottomSheetContent)
        negativeButton = findViewById(R.id.bottomSheetNegativeButton)
        positiveButton = findViewById(R.id.bottomSheetPositiveButton)
        dirtySpace = findViewById(R.id.bottomSheetDirtySpaceView)
        contentDividerView = findViewById(R.id.bottomSheetContentDividerView)
        mainSheetContainer = findViewById(R.id.bottomSheetMainSheetContainer)
        loaderView = findViewById(R.id.bottomSheetLoaderView)
        errorStub = findViewById(R.id.bottomSheetErrorStub)
        // Only content, loaderView and errorStub are passed to the switcher; the head views are
        // not among them.
        viewSwitcher = ViewSwitcher(*arrayOf<View>(content, loaderView, errorStub))

        orientation = VERTICAL
        // With null attrs, as when built from code, every getter below returns its given default:
        // WITH_HEAD, negative button and title shown, positive button hidden.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.BottomSheetView, 0, 0)
        try {
            with(typedArray) {
                val sheetStyle = getInt(
                    R.styleable.BottomSheetView_styleSheet,
                    BottomSheetStyle.WITH_HEAD.id
                )
                // getById maps any unknown id to WITH_HEAD. WITHOUT_HEAD hides the whole head
                // container and skips reading the visibility and title attributes, so they have no
                // effect in that style.
                when (BottomSheetStyle.getById(sheetStyle)) {
                    BottomSheetStyle.WITHOUT_HEAD -> mainSheetContainer.setGone()

                    else -> {
                        val negativeButtonVisibility = getBoolean(
                            R.styleable.BottomSheetView_negativeButtonVisibility,
                            true,
                        )
                        val positiveButtonVisibility = getBoolean(
                            R.styleable.BottomSheetView_positiveButtonVisibility,
                            false,
                        )
                        val titleVisibility = getBoolean(
                            R.styleable.BottomSheetView_bottomSheetTitleVisibility,
                            true,
                        )
                        setNegativeButtonVisibility(negativeButtonVisibility)
                        setPositiveButtonVisibility(positiveButtonVisibility)
                        setTitleVisibiluty(titleVisibility)
                        // An empty string counts as unset and leaves the title text the layout
                        // already holds.
                        val title = getStringCompat(R.styleable.BottomSheetView_bottomSheetTitle)
                            .takeIf { it.isNotEmpty() }

                        title?.let {
                            titleView.text = title
                        }

                        // Reads back the visibility just applied. Take title and negative button
                        // set to false, with the positive button at its default of false: all
                        // three are then hidden, so the divider and spacer go too and content gets
                        // a top margin of spacing_xm.
                        if (!positiveButton.isVisible && !negativeButton.isVisible && !titleView.isVisible) {
                            positiveButton.setGone()
                            negativeButton.setGone()
                            titleView.setGone()
                            contentDividerView.setGone()
                            dirtySpace.setGone()
                            content.applyMargins(
                                top = R.dimen.spacing_xm
                            )
                        }
                    }
                }
            }
        } finally {
            // In finally so the TypedArray is returned even if a lookup above throws.
            typedArray.recycle()
        }
    }

    /**
     * Показать основное содержимое
     */
    fun showContent() {
        viewSwitcher.display(content)
    }

    /**
     * Показать лоадер
     */
    fun showLoader() {
        viewSwitcher.display(loaderView)
    }

    /**
     * Показать ошибку
     */
    fun showPlaceholder(placeholderUiData: PlaceholderUiData) {
        // Each call refills errorStub with the given data, so one placeholder serves every error.
        viewSwitcher.display(errorStub)
        errorStub.fill(placeholderUiData)
    }

    /**
     * Задать заголовок
     *
     * @param title Текст заголовка
     */
    fun setTitle(@StringRes title: Int) {
        titleView.setText(title)
    }

    /**
     * Задать заголовок
     *
     * @param title Текст заголовка
     */
    fun setTitle(title: CharSequence) {
        titleView.text = title
    }

    /**
     * Задать текст из ресурса на позитивную кнопку
     *
     * @param textRes Ресурс на текст позитивной кнопки
     */
    fun setPositiveButtonText(@StringRes textRes: Int) {
        positiveButton.setText(textRes)
    }

    /**
     * Обработать нажатие на негативную кнопку
     *
     * @param onNegativeButtonClick Обработчик нажатия на негативную кнопку
     */
    fun setOnNegativeButtonClickListener(onNegativeButtonClick: () -> Unit) {
        // Wraps the lambda in a new click listener; a second call replaces the previous handler.
        negativeButton.setOnClickListener { onNegativeButtonClick.invoke() }
    }

    /**
     * Обработать нажатие на позитивную кнопку
     *
     * @param onPositiveButtonClick Обработчик нажатия на позитивную кнопку
     */
    fun setOnPositiveButtonClickListener(onPositiveButtonClick: () -> Unit) {
        positiveButton.setOnClickListener { onPositiveButtonClick.invoke() }
    }

    /**
     * Доступность позитивной кнопки
     *
     * @param isEnabled флаг доступности
     */
    fun setPositiveButtonEnabled(isEnabled: Boolean) {
        positiveButton.isEnabled = isEnabled
    }

    /**
     * Видимость кнопки позитивной кнопки
     *
     * @param visibility видимость кнопки
     */
    fun setPositiveButtonVisibility(visibility: Boolean) {
        // The constructor calls this for WITH_HEAD. A later call does not re-run the all-hidden
        // check, so the divider and spacer keep their current state.
        positiveButton.isVisible = visibility
    }

    /**
     * Видимость кнопки негативной кнопки (поиск, только в стандартном дизайне
     *  [BottomSheetStyle.WITH_HEAD])
     *@param visibility видимость кнопки
     */
    fun setNegativeButtonVisibility(visibility: Boolean) {
        negativeButton.isVisible = visibility
    }

    /**
     * Видимость заголовка (поиск, только в стандартном дизайне
     *  [BottomSheetStyle.WITH_HEAD])
     * @param visibility видимость заголовка
     */
    fun setTitleVisibiluty(visibility: Boolean) {
        titleView.isVisible = visibility
    }

    /**
     * Задать высоту состояния загрузки / ошибки
     *
     * @param dimenRes Размер из ресурсов
     */
    fun setDefaultHeight(@DimenRes dimenRes: Int) {
        // Here LayoutParams resolves to LinearLayout.LayoutParams, so loaderView must carry that
        // type or the cast throws ClassCastException.
        val params = loaderView.layoutParams as LayoutParams
        params.height = resources.getDimensionPixelSize(dimenRes)
        // Assigning the params back is what applies the new height. The loader and errorStub get
        // the same pixel height, so both states are equally tall.
        loaderView.layoutParams = params

        val errorParams = errorStub.layoutParams as LayoutParams
        errorParams.height = resources.getDimensionPixelSize(dimenRes)
        errorStub.layoutParams = errorParams
    }
}
