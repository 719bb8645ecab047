/*
 * Implements a screen top bar on a ConstraintLayout inflated from a layout resource, with a casual
 * mode and a search mode. Casual mode shows a navigation icon, title, subtitle, logos and menu
 * items. Search mode shows an edit field, its own navigation icon and search items. Each optional
 * element is driven through a decorator wrapping its child view, and setters record the element's
 * desired visibility in a VisibilityState through updateState, so changeMode can show or hide the
 * right views whenever the mode flips. Menu items are rebuilt from TopBarItem lists into one of
 * two containers. The mode, the visibility flags and the child view states are saved together in a
 * Parcelable State and reapplied through changeMode on restore.
 */
package com.veltario.uikit.topbar

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.os.Parcel
import android.os.Parcelable
import android.os.SystemClock
import android.util.AttributeSet
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import androidx.annotation.StyleableRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.core.stuffs.resources.ColorDesc
import com.core.stuffs.resources.DrawableDesc
import com.veltario.glide.GlideRequest
import com.veltario.uikit.R
import com.veltario.uikit.buttons.ButtonStyle
import com.veltario.uikit.buttons.ButtonView
import com.veltario.uikit.decorators.ButtonDecorator
import com.veltario.uikit.decorators.ImageBoxDecorator
import com.veltario.uikit.decorators.ImageDecorator
import com.veltario.uikit.decorators.NotificationImageDecorator
import com.veltario.uikit.decorators.TextDecorator
import com.veltario.uikit.decorators.impl.DefaultButtonDecorator
import com.veltario.uikit.decorators.impl.DefaultImageBoxDecorator
import com.veltario.uikit.decorators.impl.DefaultImageDecorator
import com.veltario.uikit.decorators.impl.DefaultNotificationImageDecorator
import com.veltario.uikit.decorators.impl.DefaultTextDecorator
import com.veltario.uikit.divider.DividerView
import com.veltario.uikit.extensions.applyMargins
import com.veltario.uikit.extensions.applyPaddings
import com.veltario.uikit.extensions.applySize
import com.veltario.uikit.extensions.hideSoftKeyboard
import com.veltario.uikit.extensions.makeNotificationImageView
import com.veltario.uikit.extensions.moveCursorToEnd
import com.veltario.uikit.extensions.restoreChildViewStates
import com.veltario.uikit.extensions.saveChildViewStates
import com.veltario.uikit.extensions.setBackgroundColor
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.extensions.setVisible
import com.veltario.uikit.extensions.showSoftKeyboard
import com.veltario.uikit.help.AvatarParams
import com.veltario.uikit.help.Offsets
import com.veltario.uikit.help.PlaceholderOptions
import com.veltario.uikit.image.circle.CircleBoxView
import com.veltario.uikit.image.circle.loadAvatar
import com.veltario.uikit.image.notification.NotificationImageView
import com.veltario.uikit.loader.LoaderView
import com.veltario.uikit.getStringCompat

/** Верхняя панель экрана */
class TopBarView @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

	/**
	 * Layer shown above the bar by showOverlay; it is made clickable in init, so it takes the
	 * clicks instead of the views beneath it.
	 */
	private val overlay: View
	private val title: TextView
	private val subtitle: TextView
	private val divider: DividerView
	private val loader: LoaderView
	/**
	 * Holds the title row; in casual mode the title flag controls this container's visibility, not
	 * the title TextView's.
	 */
	private val titleContainer: ViewGroup
	/**
	 * Receives casual-mode item views; child positions follow the item list order, which
	 * getItemView and the decorateItem methods rely on.
	 */
	private val itemsContainer: ViewGroup
	private val searchEditText: EditText
	/**
	 * Receives search-mode item views; changeMode shows it only in SEARCH mode.
	 */
	private val searchItemsContainer: ViewGroup

	/**
	 * Wrap the child views found in init; setters go through these decorators rather than the
	 * views directly.
	 */
	private val navigationIconDecorator: ImageDecorator
	private val searchNavigationIconDecorator: ImageDecorator
	private val logoDecorator: ImageDecorator
	private val bankLogoDecorator: ImageDecorator
	private val titleDecorator: TextDecorator
	private val titleIconDecorator: ImageDecorator
	private val subtitleDecorator: TextDecorator

	/**
	 * Changes only through changeMode or state restore; updateState reads it to decide whether a
	 * setter's visibility change is applied at once.
	 */
	var mode: TopBarMode = TopBarMode.CASUAL
		private set

	/**
	 * Desired visibility of each optional element, all false until a setter turns one on; it is
	 * kept apart from the views because SEARCH mode hides them while the flags stay intact for the
	 * return to CASUAL.
	 */
	private var visibilityState = VisibilityState()

	/** Событие на нажатие кнопки в клавиатуре у поисковой строки */
	var onSearchKeyboardClick: (CharSequence) -> Unit = { }

	/** Поисковая строка */
	val search: EditText
		get() = searchEditText

	/**
	 * Views and decorators must be assigned before the attributes are read, since every attribute
	 * setter uses them; the mode is applied first so later setters see the right mode in
	 * updateState.
	 */
	init {
		inflate(context, R.layout.view_top_bar, this)

		// Для правильного восстановления структуры нужно отключить флаг
		for (i in 0 until childCount) {
			// The framework's hierarchy save pass skips these children; their state is carried in
			// State.childStates by onSaveInstanceState instead.
			getChildAt(i).isSaveFromParentEnabled = false
		}

		val navigationIcon = findViewById<ImageView>(R.id.topBarNavigationIcon)
		val searchNavigationIcon = findViewById<ImageView>(R.id.topBarSearchNavigationIcon)
		val titleIcon = findViewById<ImageView>(R.id.topBarTitleIcon)
		val logo = findViewById<ImageView>(R.id.topBarLogo)
		val bankLogo = findViewById<ImageView>(R.id.topBarBankLogo)

		overlay = findViewById(R.id.topBarOverlay)
		title = findViewById(R.id.topBarTitle)
		subtitle = findViewById(R.id.topBarSubtitle)
		divider = findViewById(R.id.topBarDivider)
		loader = findViewById(R.id.topBarLoader)

		titleContainer = findViewById(R.id.topBarTitleContainer)
		itemsContainer = findViewById(R.id.topBarItemsContainer)
		searchEditText = findViewById(R.id.topBarSearchEditText)
		searchItemsContainer = findViewById(R.id.topBarSearchItemsContainer)

		navigationIconDecorator = DefaultImageDecorator(navigationIcon)
		searchNavigationIconDecorator = DefaultImageDecorator(searchNavigationIcon)
		logoDecorator = DefaultImageDecorator(logo)
		bankLogoDecorator = DefaultImageDecorator(bankLogo)
		titleDecorator = DefaultTextDecorator(title)
		titleIconDecorator = DefaultImageDecorator(titleIcon)
		subtitleDecorator = DefaultTextDecorator(subtitle)

		configureSearch()
		// Attributes are read inside try/finally so the TypedArray is recycled even if a setter
		// throws.
		with(context.obtainStyledAttributes(attrs, R.styleable.TopBarView, defStyleAttr, 0)) {
			try {
				// A missing topbarMode yields -1, which is handed to TopBarMode.getById unchanged.
				val mode = getInt(R.styleable.TopBarView_topbarMode, -1).let {
					TopBarMode.getById(it)
				}
				changeMode(mode)

				// Applied only when the icon attribute is present; a missing tint falls back
				// inside readNavigationIcon.
				readNavigationIcon(this, R.styleable.TopBarView_navigationIcon, R.styleable.TopBarView_navigationIconTint)?.let { (icon, tint) ->
					setNavigationIcon(icon, tint)
				}

				readNavigationIcon(this, R.styleable.TopBarView_searchNavigationIcon, R.styleable.TopBarView_searchNavigationIconTint)?.let { (icon, tint) ->
					setSearchNavigationIcon(icon, tint)
				}

				// Blank strings count as absent, so an empty hint, title or subtitle attribute
				// leaves the view untouched and, for title and subtitle, leaves the visibility
				// flag false.
				getStringCompat(R.styleable.TopBarView_searchHint).takeIf { it.isNotBlank() }?.let {
					search.setHint(it)
				}
				getResourceId(R.styleable.TopBarView_logo, -1).takeIf { it != -1 }?.let {
					setLogo(it)
				}

				getStringCompat(R.styleable.TopBarView_title).takeIf { it.isNotBlank() }?.let {
					setTitle(it)
				}

				// setTitleIconType is called even when the attribute is absent, with whatever
				// getById returns for -1.
				val titleIconType = getInt(R.styleable.TopBarView_titleIconType, -1).let {
					TopBarTitleIconType.getById(it)
				}
				setTitleIconType(titleIconType)

				getResourceId(R.styleable.TopBarView_titleIconSize, -1).takeIf { it != -1 }?.let {
					setTitleIconSize(it)
				}

				getResourceId(R.styleable.TopBarView_titleIcon, -1).takeIf { it != -1 }?.let {
					setTitleIcon(it)
				}

				getStringCompat(R.styleable.TopBarView_subtitle).takeIf { it.isNotBlank() }?.let {
					setSubtitle(it)
				}

				// The divider stays hidden when the attribute is missing.
				getBoolean(R.styleable.TopBarView_showTopbarDivider, false).let {
					setDividerVisibility(it)
				}

				getResourceId(R.styleable.TopBarView_titleStyle, -1).takeIf { it != -1 }?.let {
					setTitleStyle(it)
				}
			} finally {
				recycle()
			}
		}

		// Делает оверлей кликабельным, чтобы он перехватывал клики
		overlay.setOnClickListener(null)
	}

	/**
	 * Returns null when the icon attribute is missing, since getResourceId then gives -1.
	 * Otherwise it pairs the icon id with ColorDesc.Resource of the tint attribute, or with
	 * ColorDesc.iconTool when no tint is set. For example, icon set and tint missing gives (icon,
	 * ColorDesc.iconTool).
	 */
	private fun readNavigationIcon(
		type: TypedArray,
		@StyleableRes iconRes: Int,
		@StyleableRes iconTintRes: Int,
	): Pair<Int, ColorDesc>? {
		return type.getResourceId(iconRes, -1).takeIf { it != -1 }?.let { icon ->
			val iconTint = type.getResourceId(iconTintRes, -1).takeIf { it != -1 }
			val colorDesc = if (iconTint != null) {
				ColorDesc.Resource(iconTint)
			} else {
				ColorDesc.iconTool
			}
			icon to colorDesc
		}
	}

	/**
	 * Creates an icon view through makeNotificationImageView and inserts it at itemIndex, choosing
	 * size and margins by the item's place in the list. A lone item gets an icon_size_xh square
	 * with 12 padding all round and spacing_l on the right. In a longer list each icon is
	 * offset_40 wide with 12 vertical and 8 horizontal padding, and only the last gets a right
	 * margin. With three icons, indices 0 and 1 get no right margin and index 2 gets spacing_m.
	 */
	private fun addIconItem(container: ViewGroup, item: TopBarItem.Icon, itemIndex: Int, itemsCount: Int) {
		val icon = makeNotificationImageView(context, item.drawableRes, item.tint, ViewGroup.LayoutParams.WRAP_CONTENT)
		icon.background = DrawableDesc.Resource(R.drawable.highlight_round_48x48).create(icon.context)
		// Повторные нажатия в течение 2 секунд игнорируются
		icon.setOnClickListener(object : View.OnClickListener {
			// Each listener keeps its own timestamp of the last accepted click; starting at 0 lets
			// the first click through.
			private var mLastClickTime: Long = 0

			override fun onClick(view: View) {
				// elapsedRealtime is unaffected by wall-clock changes. Worked case: a click
				// accepted at 10 000 ms blocks clicks until 12 000 ms, and one at 11 500 ms
				// returns early without moving the timestamp.
				if (SystemClock.elapsedRealtime() - mLastClickTime < 2000L) {
					return
				}
				mLastClickTime = SystemClock.elapsedRealtime()

				item.onClickListener(icon)
			}
		})
		if (itemsCount == 1) {
			icon.applySize(R.dimen.icon_size_xh, R.dimen.icon_size_xh)
			icon.applyPaddings(Offsets.All12)
			container.addView(icon, itemIndex)
			icon.applyMargins(right = R.dimen.spacing_l)
			decorateIcon(icon) {
				setNotificationMarginTop(R.dimen.offset_13)
				setNotificationMarginRight(R.dimen.offset_13)
			}
		} else {
			icon.applySize(R.dimen.offset_40, R.dimen.icon_size_xh)
			icon.applyPaddings(Offsets.Vertical12Horizontal8)

			decorateIcon(icon) {
				setNotificationMarginTop(R.dimen.offset_13)
				setNotificationMarginRight(R.dimen.offset_13)
			}

			container.addView(icon, itemIndex)
			if (itemIndex == itemsCount - 1) {
				icon.applyMargins(right = R.dimen.spacing_m)
				decorateIcon(icon) {
					setNotificationMarginTop(R.dimen.offset_13)
					setNotificationMarginRight(R.dimen.offset_13)
				}
			}
		}
	}

	/**
	 * Runs the decorator only when the view is a NotificationImageView; null, or any other child
	 * such as a text button or avatar at that index, is ignored silently.
	 */
	private fun decorateIcon(icon: View?, decorator: NotificationImageDecorator.() -> Unit) {
		if (icon is NotificationImageView) {
			decorator.invoke(DefaultNotificationImageDecorator(icon))
		}
	}

	/**
	 * Bundles the framework state, the children's states, the mode and the visibility flags;
	 * State.writeToParcel and its CREATOR must keep this field order.
	 */
	override fun onSaveInstanceState(): Parcelable? = State(
		super.onSaveInstanceState(),
		saveChildViewStates(),
		mode,
		visibilityState,
	)

	/**
	 * States of another type go to the superclass untouched. For a State, the children are
	 * restored first, then the mode and flags, and changeMode re-derives every mode-dependent view
	 * from them; in SEARCH mode this also requests the soft keyboard again.
	 */
	override fun onRestoreInstanceState(state: Parcelable) {
		if (state is State) {
			super.onRestoreInstanceState(state.superState)
			restoreChildViewStates(state.childStates)
			mode = state.mode
			visibilityState = state.visibilityState
			changeMode(mode)
		} else {
			super.onRestoreInstanceState(state)
		}
	}

	/**
	 * Sets every mode-dependent view explicitly rather than toggling, so it can also re-sync views
	 * after a restore. CASUAL reads visibility from visibilityState, while SEARCH forces the
	 * casual views off but leaves the flags alone, so switching back shows exactly what the
	 * setters last requested.
	 */
	fun changeMode(mode: TopBarMode) {
		this.mode = mode
		when (mode) {
			TopBarMode.CASUAL -> {
				// Элементы режима поиска
				searchNavigationIconDecorator.setVisible(false)
				searchItemsContainer.setGone()

				// Поисковая строка
				search.text = null
				hideKeyboardAndFocus()
				search.setGone()

				// Навигационная кнопка
				navigationIconDecorator.setVisible(visibilityState.isNavigationIconVisible)

				// Заголовок
				titleContainer.setGone(!visibilityState.isTitleVisible)
				subtitleDecorator.setVisible(visibilityState.isSubtitleVisible)
				logoDecorator.setVisible(visibilityState.isLogoVisible)
				bankLogoDecorator.setVisible(visibilityState.isBankLogoVisible)
				itemsContainer.setVisible()
			}

			TopBarMode.SEARCH -> {
				// Элементы режима поиска
				searchNavigationIconDecorator.setVisible(visibilityState.isSearchNavigationIconVisible)
				searchItemsContainer.setVisible()

				// Поисковая строка
				search.setVisible()
				// Requests the keyboard on every entry into SEARCH, including the one from init
				// when topbarMode selects search and the one from onRestoreInstanceState.
				search.showSoftKeyboard()

				// Элементы обычного режима
				navigationIconDecorator.setVisible(false)
				titleContainer.setGone()
				subtitleDecorator.setVisible(false)
				logoDecorator.setVisible(false)
				bankLogoDecorator.setVisible(false)
				itemsContainer.setGone()
			}
		}
	}

	/**
	 * Изменяет текст поисковой строки в топбаре на [query]
	 *
	 * @param query текст для изменения
	 */
	fun setSearchQuery(query: CharSequence?) {
		// Moves the cursor to the end so further typing appends after the set query.
		searchEditText.setText(query)
		searchEditText.moveCursorToEnd()
	}

	/**
	 * Установить заголовок в интерфейсе по - [titleRes] идентификатору строки ресурсов
	 *
	 * @param titleRes Идентификатор заголовка
	 */
	fun setTitle(@StringRes titleRes: Int) {
		setTitle(context.getString(titleRes))
	}

	/**
	 * Установить заголовок
	 *
	 * @param text текст для заголовка
	 */
	fun setTitle(text: CharSequence?) {
		// Any text, null or empty included, marks the title as visible; only removeTitle clears
		// the flag.
		titleDecorator.setText(text)
		updateState(VisibilityElement.TITLE, true)
	}

	/**
	 * Определить видимость заголовка в интерфейсе
	 *
	 * @return Возвращает `true`, если заголовок видим
	*/
	fun titleIsVisible(): Boolean {
		// Reports the stored flag, not the view's current visibility, so it can be true while
		// SEARCH mode hides the title.
		return visibilityState.isTitleVisible
	}

	/**
	 * Настроить тип отображения иконки рядом с заголовком
	 *
	 * @param type Тип отображения
	 */
	fun setTitleIconType(type: TopBarTitleIconType) {
		// Title icon and loader exclude each other: ICON shows the icon and removes the loader,
		// LOADER does the reverse, NONE hides both. visibilityState is not touched, so changeMode
		// leaves these views as set here.
		when (type) {
			TopBarTitleIconType.ICON -> {
				titleIconDecorator.setVisible(true)
				loader.setGone()
			}
			TopBarTitleIconType.LOADER -> {
				loader.setVisible()
				titleIconDecorator.setVisible(false)
			}
			TopBarTitleIconType.NONE -> {
				titleIconDecorator.setVisible(false)
				loader.setGone()
			}
		}
	}

	/**
	 * Установить иконку рядом с заголовком по ссылке на ресурс
	 *
	 * @param drawableRes Идентификатор ресурса иконки
	 */
	fun setTitleIcon(@DrawableRes drawableRes: Int) {
		setTitleIcon(DrawableDesc.Resource(drawableRes))
	}

	/**
	 * Установить иконку рядом с заголовком
	 *
	 * @param drawableDesc Иконка в виде дескриптора
	 */
	fun setTitleIcon(drawableDesc: DrawableDesc) {
		titleIconDecorator.setDrawable(drawableDesc)
	}

	/**
	 * Задать размер для иконки рядом с заголовком
	 *
	 * @param size Размер иконки
	 */
	fun setTitleIconSize(size: Int) {
		// The same value is used for width and height, so the icon stays square.
		titleIconDecorator.setSize(size, size)
	}

	/**
	 * Задать стиль для заголовка
	 *
	 * @param styleRes Стиль заголовка
	 */
	fun setTitleStyle(@StyleRes styleRes: Int) {
		titleDecorator.setTextAppearance(styleRes)
	}

	/**
	 * Удаление заголовка в интерфейсе
	 *
	 */
	fun removeTitle() {
		titleDecorator.setText(null)
		updateState(VisibilityElement.TITLE, false)
	}

	fun setSubtitleAppearance(@StyleRes appearance: Int) {
		subtitleDecorator.setTextAppearance(appearance)
	}

	/**
	 * Установить подзаголовок в интерфейсе
	 *
	 * @param subtitleRes Идентификатор строки в ресурсах
	 */
	fun setSubtitle(@StringRes subtitleRes: Int) {
		setSubtitle(context.getString(subtitleRes))
	}

	/**
	 * Установить подзаголовок в интерфейсе
	 *
	 * @param text Текст подзаголовка
	 */
	fun setSubtitle(text: CharSequence?) {
		// As with the title, any text including null sets the subtitle flag.
		subtitleDecorator.setText(text)
		updateState(VisibilityElement.SUBTITLE, true)
	}

	/**
	 * Удалить подзаголовок из интерфейса
	 *
	 */
	fun removeSubtitle() {
		subtitleDecorator.setText(null)
		updateState(VisibilityElement.SUBTITLE, false)
	}

	/**
	 * Определение иконки навигации
	 *
	 * @param drawableRes Идентификатор ресурса иконки
	 * @param colorDesc Дескриптор цвета
	 */
	fun setNavigationIcon(@DrawableRes drawableRes: Int, colorDesc: ColorDesc = ColorDesc.iconTool) {
		setNavigationIcon(DrawableDesc.Resource(drawableRes), colorDesc)
	}

	/**
	 * Задайте значок навигации
	 *
	 * @param drawableDesc Дескриптор иконки
	 * @param colorDesc Дескриптор цвета
	 */
	fun setNavigationIcon(drawableDesc: DrawableDesc, colorDesc: ColorDesc) {
		// Besides setting the drawable, shifts the title container and the subtitle by spacing_xm
		// to make room for the icon.
		navigationIconDecorator.setDrawable(drawableDesc, colorDesc)
		titleContainer.applyMargins(left = R.dimen.spacing_xm)
		subtitleDecorator.applyMargins(start = R.dimen.spacing_xm)

		updateState(VisibilityElement.NAVIGATION_ICON, true)
	}

	/**
	 * Обработчик клика на кнопку навигации
	 *
	 * @param action Событие
	 */
	fun setOnNavigationClickListener(action: (View) -> Unit) {
		// Passes isClickable true, so the icon also gets the round 48x48 highlight as its
		// clickable background.
		changeNavigationIconClick(navigationIconDecorator, action, true)
	}

	/**
	 * Установите значок навигации в строке поиска
	 *
	 * @param drawableRes Идентификатор ресурса иконки
	 * @param colorDesc Дескриптор цвета
	 */
	fun setSearchNavigationIcon(@DrawableRes drawableRes: Int, colorDesc: ColorDesc = ColorDesc.iconTool) {
		setSearchNavigationIcon(DrawableDesc.Resource(drawableRes), colorDesc)
	}

	/**
	 * Установите значок навигации в строке поиска
	 *
	 * @param drawableDesc Дескриптор иконки
	 * @param colorDesc Дескриптор цвета
	 */
	fun setSearchNavigationIcon(drawableDesc: DrawableDesc, colorDesc: ColorDesc) {
		searchNavigationIconDecorator.setDrawable(drawableDesc, colorDesc)
		// Shifts the search field's left margin to leave space for its navigation icon.
		search.applyMargins(left = R.dimen.spacing_xm)

		updateState(VisibilityElement.SEARCH_NAVIGATION_ICON, true)
	}

	/**
	 * Обработчик клика на кнопку навигации в строке поиска
	 *
	 * @param action Событие
	 */
	fun setOnSearchNavigationClickListener(action: (View) -> Unit) {
		changeNavigationIconClick(searchNavigationIconDecorator, action, true)
	}

	/**
	 * Определите видимость разделителя
	 *
	 * @param isVisible Видимость разделителя
	 */
	fun setDividerVisibility(isVisible: Boolean) {
		divider.setGone(!isVisible)
	}

	/**
	 * Определите цвет разделителя
	 *
	 * @param colorRes Цвет разделителя
	 */
	fun setDividerColor(@ColorRes colorRes: Int) {
		// Stores a color resource id, not a resolved color.
		divider.dividerColor = colorRes
	}

	/**
	 * Определите логотип
	 *
	 * @param drawableRes Идентификатор ресурса логотипа
	 */
	fun setLogo(@DrawableRes drawableRes: Int) {
		setLogo(DrawableDesc.Resource(drawableRes))
	}

	/**
	 * Определите логотип
	 *
	 * @param drawableDesc Дескриптор логотипа
	 */
	fun setLogo(drawableDesc: DrawableDesc) {
		logoDecorator.setDrawable(drawableDesc)
		logoDecorator.setVisible(true)
		updateState(VisibilityElement.LOGO, true)
	}

	/**
	 * Определить меню
	 *
	 * @param menu Меню элементов
	 */
	fun setMenu(menu: TopBarMenu) {
		// Items are ordered by index before being added; sortedBy is stable, so entries with equal
		// index keep the order createItems returned. For example, indices 2, 0, 2 give the middle
		// item first, then the first and the third.
		setItems(menu.createItems().sortedBy { it.index }.map { it.item })
	}

	/**
	 * Установите логотип банка
	 *
	 * @param glideRequest GlideRequest
	 */
	fun setBankLogo(glideRequest: GlideRequest<Drawable>) {
		bankLogoDecorator.setImageByGlide(glideRequest)
		bankLogoDecorator.setVisible(true)
		updateState(VisibilityElement.BANK_LOGO, true)
	}

	/**
	 * Определите пункты меню
	 *
	 * @param items Элементы меню
	 */
	fun setItems(vararg items: TopBarItem) {
		setItems(items.toList())
	}

	/**
	 * Определите пункты меню
	 *
	 * @param items Элементы меню
	 */
	fun setItems(items: List<TopBarItem>) {
		setItems(itemsContainer, items)
	}

	/**
	 * Возвращает вью пункта меню по индексу [index]
	 *
	 * @return View пункта меню
	 */
	fun getItemView(index: Int): View? {
		// Returns null for an index outside the container. Positions count every child, text
		// buttons and avatars included, in item list order.
		return itemsContainer.getChildAt(index)
	}

	/**
	 * Настроить меню поиска
	 *
	 * @param menu Меню
	 */
	fun setSearchMenu(menu: TopBarMenu) {
		setSearchItems(menu.createItems().sortedBy { it.index }.map { it.item })
	}

	/**
	 * Настроить меню поиска
	 *
	 * @param items Элементы меню
	 */
	fun setSearchItems(vararg items: TopBarItem) {
		setSearchItems(items.toList())
	}

	/**
	 * Настроить меню поиска
	 *
	 * @param items Элементы меню
	 */
	fun setSearchItems(items: List<TopBarItem>) {
		// The search field's right margin depends on the first item. An empty list gives
		// spacing_h, a text button first gives no margin, and anything else gives spacing_m. For
		// example, [ClearSearchIcon] gives spacing_m.
		search.applyMargins(right = when {
			items.isEmpty() -> R.dimen.spacing_h
			items.first() is TopBarItem.TextButton -> R.dimen.spacing_empty
			items.first() is TopBarItem.TextButtonRes -> R.dimen.spacing_empty
			else -> R.dimen.spacing_m
		})
		setItems(searchItemsContainer, items)
	}

	/**
	 * Настройте заголовок, выполнив добавленную функцию
	 *
	 * @param decorator Декоратор для заголовка
	 */
	fun decorateTitle(decorator: TextDecorator.() -> Unit) {
		decorator.invoke(titleDecorator)
	}

	/**
	 * Настройте элементы, используя функцию [itemIndex] - индекс элемента в списке,
	 * с использованием [decorator] функции, реализующей интерфейс настройщика
	 *
	 */
	fun decorateItemButton(itemIndex: Int, decorator: ButtonDecorator.() -> Unit) {
		// Nothing happens when the child at itemIndex is missing or is not a ButtonView.
		val view = itemsContainer.getChildAt(itemIndex)
		if (view is ButtonView) {
			decorator.invoke(DefaultButtonDecorator(view))
		}
	}

	/**
	 * Настраивайте элементы, используя
	 * [itemIndex] - индекс элемента в списке,
	 * с использованием [decorator] функции, реализующей интерфейс настройщика [TopBarItem.Icon]
	 */
	fun decorateItemIcon(itemIndex: Int, decorator: NotificationImageDecorator.() -> Unit) {
		decorateIcon(itemsContainer.getChildAt(itemIndex), decorator)
	}

	/**
	 * Настраивайте элементы, используя
	 * [itemIndex] - индекс элемента в списке,
	 * с использованием [decorator] функции, реализующей интерфейс настройщика [TopBarItem.Avatar]
	 */
	fun decorateItemAvatar(itemIndex: Int, decorator: ImageBoxDecorator.() -> Unit) {
		val view = itemsContainer.getChildAt(itemIndex)
		// Only CircleBoxView children, built for Avatar and AvatarImage items, are decorated;
		// other indices are ignored.
		if (view is CircleBoxView) {
			decorator.invoke(DefaultImageBoxDecorator(view))
		}
	}

	/**
	 * Показать слой поверх тулбара и всех его элементов
	 *
	 * @param color - цвет слоя
	 */
	fun showOverlay(color: ColorDesc) {
		// The overlay stays visible and keeps absorbing clicks until hideOverlay is called.
		overlay.setBackgroundColor(color)
		overlay.setVisible()
	}

	/**
	 * Uses gone rather than invisible, so the overlay takes no layout space and no longer
	 * intercepts clicks.
	 */
	fun hideOverlay() {
		overlay.setGone()
	}

	private fun configureSearch() = search.apply {
		// Returns true for every action, so the field consumes all IME actions; only
		// IME_ACTION_SEARCH hides the keyboard and hands the current text to
		// onSearchKeyboardClick.
		setOnEditorActionListener { _, action, _ ->
			if (action == EditorInfo.IME_ACTION_SEARCH) {
				hideKeyboardAndFocus()
				// The field's Editable itself is passed, so a callback that keeps it sees later
				// edits.
				onSearchKeyboardClick(text)
			}
			true
		}
	}

	private fun hideKeyboardAndFocus() = search.apply {
		hideSoftKeyboard()
		clearFocus()
	}

	/**
	 * Rebuilds a container from scratch: all previous views are removed, then each item becomes a
	 * view inserted at its list position. Title and subtitle get spacing_h on the right when the
	 * list is empty and no margin otherwise.
	 */
	private fun setItems(container: ViewGroup, items: List<TopBarItem>) {
		title.applyMargins(right = if (items.isEmpty()) R.dimen.spacing_h else R.dimen.spacing_empty)
		subtitle.applyMargins(right = if (items.isEmpty()) R.dimen.spacing_h else R.dimen.spacing_empty)

		container.removeAllViews()
		// Resource-based text buttons, search icons and clear icons are first converted to their
		// base item types; items.size goes to the icon and avatar builders so they can lay out the
		// only or last item differently.
		items.forEachIndexed { i, item ->
			when (item) {
				is TopBarItem.TextButton -> addTextButtonItem(container, item, i)
				is TopBarItem.TextButtonRes -> addTextButtonItem(container, item.toTextButtonItem(context), i)
				is TopBarItem.Icon -> addIconItem(container, item, i, items.size)
				is TopBarItem.SearchIcon -> addIconItem(container, item.toIconItem(), i, items.size)
				is TopBarItem.ClearSearchIcon -> addIconItem(container, item.toIconItem(), i, items.size)
				is TopBarItem.Avatar -> addAvatarItem(container, item, i, items.size)
				is TopBarItem.AvatarImage -> addAvatarImageItem(container, item, i, items.size)
			}
		}
	}

	/**
	 * Picks the Text style when the item has no icon and TextIcon otherwise; the drawable is
	 * created once here and handed on raw. Clicks get the same 2-second debounce as icons.
	 */
	private fun addTextButtonItem(container: ViewGroup, item: TopBarItem.TextButton, itemIndex: Int) {
		val drawable = item.icon?.create(context)
		val button = ButtonView.make(context, if (drawable == null) ButtonStyle.Text else ButtonStyle.TextIcon).apply make@{
			setText(item.text)
			item.textAppearance?.let { setTextAppearance(it) }
			setIcon(DrawableDesc.Raw(drawable), item.iconTint)
			// Повторные нажатия в течение 2 секунд игнорируются
			setOnClickListener(object : View.OnClickListener {
				private var mLastClickTime: Long = 0

				override fun onClick(view: View) {
					if (SystemClock.elapsedRealtime() - mLastClickTime < 2000L) {
						return
					}
					mLastClickTime = SystemClock.elapsedRealtime()

					// this@make is the ButtonView, not the listener object, which is why the apply
					// block is labelled.
					item.onClickListener(this@make)
				}
			})
		}
		container.addView(button, itemIndex)
	}

	/**
	 * Shared layout for both avatar kinds: an icon_size_xh square with 4 padding and spacing_l on
	 * the left. The last item gets spacing_xm on the right, the others spacing_l. With two
	 * avatars, index 0 gets spacing_l on both sides, and index 1 gets spacing_l and spacing_xm.
	 */
	private fun addAvatarItem(avatarView: View, container: ViewGroup, itemIndex: Int, itemsCount: Int) {
		avatarView.applySize(R.dimen.icon_size_xh, R.dimen.icon_size_xh)
		avatarView.applyPaddings(Offsets.All4)
		container.addView(avatarView, itemIndex)
		if (itemsCount == 1 || itemIndex == itemsCount - 1) {
			avatarView.applyMargins(left = R.dimen.spacing_l, right = R.dimen.spacing_xm)
		} else {
			avatarView.applyMargins(left = R.dimen.spacing_l, right = R.dimen.spacing_l)
		}
	}

	private fun addAvatarItem(container: ViewGroup, item: TopBarItem.Avatar, itemIndex: Int, itemsCount: Int) {
		// Builds a wrap-content circle view and loads it through AvatarParams.x40 from
		// item.avatarUrl, avatarRes and fio, with the item's background color as the placeholder.
		addAvatarItem(CircleBoxView.Builder(context, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).build {}.apply {
			loadAvatar(
				AvatarParams.x40(
					item.avatarUrl,
					item.avatarRes,
					item.fio,
					PlaceholderOptions.Main(item.bgColor)
				)
			)
			setOnClickListener { item.onClickListener(it) }
		}, container, itemIndex, itemsCount)
	}

	private fun addAvatarImageItem(container: ViewGroup, item: TopBarItem.AvatarImage, itemIndex: Int, itemsCount: Int) {
		// No url, resource or text is given, so the image comes only from a placeholder built from
		// the item's color, ColorDesc.iconWhite and its drawable.
		addAvatarItem(CircleBoxView.Builder(context, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).build {}.apply {
			decorateImage { loadAvatar(
				AvatarParams.x40(
					null,
					null,
					null,
					PlaceholderOptions.Main(
						item.color,
						ColorDesc.iconWhite,
						item.drawable
					)
				)
			) }
			setOnClickListener { item.onClickListener(it) }
		}, container, itemIndex, itemsCount)
	}

	/**
	 * Always records the flag, but applies it to the view only when the element belongs to the
	 * current mode; otherwise changeMode applies it on the next switch. For example, setTitle
	 * during SEARCH stores true while titleContainer stays gone until changeMode(CASUAL).
	 */
	private fun updateState(element: VisibilityElement, isVisible: Boolean) {
		when (element) {
			VisibilityElement.NAVIGATION_ICON -> {
				if (mode == TopBarMode.CASUAL) navigationIconDecorator.setVisible(isVisible)
				visibilityState.isNavigationIconVisible = isVisible
			}

			VisibilityElement.TITLE -> {
				if (mode == TopBarMode.CASUAL) titleContainer.setGone(!isVisible)
				visibilityState.isTitleVisible = isVisible
			}

			VisibilityElement.SUBTITLE -> {
				if (mode == TopBarMode.CASUAL) subtitleDecorator.setVisible(isVisible)
				visibilityState.isSubtitleVisible = isVisible
			}

			VisibilityElement.LOGO -> {
				if (mode == TopBarMode.CASUAL) logoDecorator.setVisible(isVisible)
				visibilityState.isLogoVisible = isVisible
			}

			VisibilityElement.BANK_LOGO -> {
				if (mode == TopBarMode.CASUAL) bankLogoDecorator.setVisible(isVisible)
				visibilityState.isBankLogoVisible = isVisible
			}

			VisibilityElement.SEARCH_NAVIGATION_ICON -> {
				if (mode == TopBarMode.SEARCH) searchNavigationIconDecorator.setVisible(isVisible)
				visibilityState.isSearchNavigationIconVisible = isVisible
			}
		}
	}

	private fun changeNavigationIconClick(decorator: ImageDecorator, action: (View) -> Unit, isClickable: Boolean) {
		decorator.setOnClickListener(action)
		decorator.setClickable(isClickable, DrawableDesc.Resource(R.drawable.highlight_round_48x48))
	}

	/**
	 * Switches to SEARCH before invoking the item's own listener, so that listener already sees
	 * mode == SEARCH and the search field shown.
	 */
	private fun TopBarItem.SearchIcon.toIconItem(): TopBarItem.Icon = TopBarItem.Icon(
		drawableRes = R.drawable.ic_search,
		tint = colorDesc,
		onClickListener = {
			changeMode(TopBarMode.SEARCH)
			onClickListener.invoke(it)
		}
	)

	/**
	 * Clears the query before the item's listener runs, so that listener sees an empty field; the
	 * mode is left unchanged.
	 */
	private fun TopBarItem.ClearSearchIcon.toIconItem(): TopBarItem.Icon = TopBarItem.Icon(
		drawableRes = R.drawable.ic_cancel,
		onClickListener = {
			search.text.clear()
			onClickListener(it)
		}
	)

	/**
	 * One entry per flag in VisibilityState, letting updateState route both the view change and
	 * the stored flag.
	 */
	private enum class VisibilityElement {
		NAVIGATION_ICON, TITLE, SUBTITLE, LOGO, BANK_LOGO, SEARCH_NAVIGATION_ICON
	}

	/**
	 * Parcelable carrier for the saved state. Fields are written and read strictly in this order:
	 * super state, child count, key and state for each child, mode name, then six visibility ints.
	 */
	private class State : Parcelable {

		val superState: Parcelable?
		val childStates: SparseArray<Parcelable>
		val mode: TopBarMode
		val visibilityState: VisibilityState

		constructor(superState: Parcelable?, childStates: SparseArray<Parcelable>, mode: TopBarMode, visibilityState: VisibilityState) {
			this.superState = superState
			this.childStates = childStates
			this.mode = mode
			this.visibilityState = visibilityState
		}

		override fun describeContents(): Int = 0

		override fun writeToParcel(out: Parcel, flags: Int) {
			out.writeParcelable(superState, flags)
			out.writeInt(childStates.size())
			for (i in 0 until childStates.size()) {
				out.writeInt(childStates.keyAt(i))
				out.writeParcelable(childStates.valueAt(i), flags)
			}
			// The mode is stored by its enum name, so a saved name that no longer matches an entry
			// makes valueOf throw on restore.
			out.writeString(mode.name)
			visibilityState.writeToParcel(out, flags)
		}

		companion object {
			@JvmField
			val CREATOR = object : Parcelable.Creator<State> {

				override fun createFromParcel(parcel: Parcel): State {
					val superState = parcel.readParcelable<Parcelable>(State::class.java.classLoader)
					val childCount = parcel.readInt()
					// The SparseArray is pre-sized to the saved count and filled with key/value
					// pairs in the order they were written.
					val childStates = SparseArray<Parcelable>(childCount).let { array ->
						repeat(childCount) {
							array.put(parcel.readInt(), parcel.readParcelable(State::class.java.classLoader))
						}
						array
					}
					val mode = TopBarMode.valueOf(parcel.readString()!!)
					// VisibilityState reads its six ints from the current parcel position,
					// continuing right after the mode.
					val visibilityState = VisibilityState.CREATOR.createFromParcel(parcel)
					return State(superState, childStates, mode, visibilityState)
				}

				override fun newArray(size: Int): Array<State?> {
					return arrayOfNulls(size)
				}
			}
		}
	}

	/**
	 * Mutable flags shared by reference: updateState changes this instance in place, and a saved
	 * State holds the same object until it is parcelled.
	 */
	private data class VisibilityState(
		var isNavigationIconVisible: Boolean = false,
		var isTitleVisible: Boolean = false,
		var isSubtitleVisible: Boolean = false,
		var isLogoVisible: Boolean = false,
		var isBankLogoVisible: Boolean = false,
		var isSearchNavigationIconVisible: Boolean = false,
	) : Parcelable {

		override fun writeToParcel(out: Parcel, flags: Int) {
			// Booleans are stored as 1 or 0 ints; createFromParcel treats any nonzero value as
			// true and must read them in this same order.
			out.writeInt(if (isNavigationIconVisible) 1 else 0)
			out.writeInt(if (isTitleVisible) 1 else 0)
			out.writeInt(if (isSubtitleVisible) 1 else 0)
			out.writeInt(if (isLogoVisible) 1 else 0)
			out.writeInt(if (isBankLogoVisible) 1 else 0)
			out.writeInt(if (isSearchNavigationIconVisible) 1 else 0)
		}

		override fun describeContents(): Int = 0

		companion object {
			@JvmField
			val CREATOR = object : Parcelable.Creator<VisibilityState> {
				override fun createFromParcel(parcel: Parcel): VisibilityState {
					val isNavigationIconVisible = parcel.readInt() != 0
					val isTitleVisible = parcel.readInt() != 0
					val isSubtitleVisible = parcel.readInt() != 0
					val isLogoVisible = parcel.readInt() != 0
					val isBankLogoVisible = parcel.readInt() != 0
					val isSearchNavigationIconVisible = parcel.readInt() != 0
					return VisibilityState(
						isNavigationIconVisible,
						isTitleVisible,
						isSubtitleVisible,
						isLogoVisible,
						isBankLogoVisible,
						isSearchNavigationIconVisible
					)
				}

				override fun newArray(size: Int): Array<VisibilityState?> {
					return arrayOfNulls(size)
				}
			}
		}
	}
}
