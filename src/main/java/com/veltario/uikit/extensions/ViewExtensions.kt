/*
 * Most helpers here only touch the sides or values a caller names. For margins and paddings,
 * firstSet folds each side's several parameter names into one resource id, using -1 (UNSET) to
 * mean "not given". offsetOf then turns that id into pixels, or keeps the current value. All the
 * tap filters go through setMonkeyOnClickListener and differ only in their default delay. The
 * plain top-level twins exist for Java callers, and @JvmName keeps their JVM signatures apart from
 * the extension forms.
 */
package com.veltario.uikit.extensions

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Point
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Parcelable
import android.os.SystemClock
import android.util.SparseArray
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.view.inputmethod.InputMethodManager
import android.widget.ScrollView
import androidx.annotation.DimenRes
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import com.core.stuffs.resources.ColorDesc
import com.veltario.uikit.help.Offsets

/**
 * View helpers shared by the ui-kit and the screens: visibility, margins and paddings given as
 * dimension resources, the soft keyboard, click listeners that drop repeated taps, and child state.
 */

private const val UNSET = -1

/**
 * With the default of true, view.setGone() hides the view. Passing false makes it VISIBLE, never
 * INVISIBLE.
 */
fun View.setGone(gone: Boolean = true) {
    visibility = if (gone) View.GONE else View.VISIBLE
}

/**
 * This function and the extension above would both compile to setGone(View, boolean), so this one
 * needs another JVM name.
 */
@JvmName("setGoneOf")
fun setGone(view: View, gone: Boolean) = view.setGone(gone)

/**
 * This is the reverse of setGone: false gives GONE, so the hidden view takes no room. INVISIBLE
 * has to be set through visibility directly, as MessageBubbleView does for its avatar.
 */
fun View.setVisible(isVisible: Boolean = true) {
    visibility = if (isVisible) View.VISIBLE else View.GONE
}

/**
 * Only VISIBLE reads true here. An INVISIBLE view reads false both here and for isGone.
 */
var View.isVisible: Boolean
    get() = visibility == View.VISIBLE
    /**
     * A property named isVisible gets a setter called setVisible on the JVM, which would clash
     * with the setVisible extension above.
     */
    @JvmName("setIsVisible") set(value) = setVisible(value)

/**
 * The property's getter already compiles to isVisible(View), so this function is renamed.
 */
@JvmName("isVisibleFun")
fun View.isVisible(): Boolean = visibility == View.VISIBLE

var View.isGone: Boolean
    get() = visibility == View.GONE
    /**
     * The setter would be named setGone on the JVM and clash with the setGone extension, hence the
     * rename.
     */
    @JvmName("setIsGone") set(value) = setGone(value)

@JvmName("isGoneFun")
fun View.isGone(): Boolean = visibility == View.GONE

/**
 * Resolves the ColorDesc against this view's context, then calls the platform's int overload.
 */
fun View.setBackgroundColor(colorDesc: ColorDesc) = setBackgroundColor(colorDesc.create(context))

/** -1 leaves the side as it is; 0 sets it to zero; any other value is a dimension resource. */
private fun Context.offsetOf(@DimenRes res: Int, current: Int): Int = when (res) {
    UNSET -> current
    // 0 is never a valid resource id, so it is read as zero pixels rather than looked up.
    0 -> 0
    else -> resources.getDimensionPixelSize(res)
}

/** The first of [values] that is set, or -1. */
private fun firstSet(vararg values: Int): Int = values.firstOrNull { it != UNSET } ?: UNSET

/**
 * Margins as dimension resources; screens name the sides in several ways (start/left/startM,
 * end/right/endM/endRes/rightRes/mrgEnd), each is taken.
 */
fun View.applyMargins(
    @DimenRes start: Int = UNSET,
    @DimenRes top: Int = UNSET,
    @DimenRes end: Int = UNSET,
    @DimenRes bottom: Int = UNSET,
    @DimenRes left: Int = UNSET,
    @DimenRes right: Int = UNSET,
    @DimenRes startM: Int = UNSET,
    @DimenRes endM: Int = UNSET,
    @DimenRes endRes: Int = UNSET,
    @DimenRes rightRes: Int = UNSET,
    @DimenRes mrgEnd: Int = UNSET,
) {
    // A view with no layout params, or with params that carry no margins, is left unchanged.
    val params = layoutParams as? ViewGroup.MarginLayoutParams ?: return
    // When several names for one side are given, the earliest in this list wins. For example,
    // start = a with left = b sets marginStart from a.
    val startRes = firstSet(start, startM, left)
    // left and right are treated as start and end. In a right-to-left layout, a value passed as
    // right therefore lands on the left edge.
    val endRes2 = firstSet(end, endM, endRes, mrgEnd, right, rightRes)
    params.marginStart = context.offsetOf(startRes, params.marginStart)
    params.topMargin = context.offsetOf(top, params.topMargin)
    params.marginEnd = context.offsetOf(endRes2, params.marginEnd)
    params.bottomMargin = context.offsetOf(bottom, params.bottomMargin)
    // Assigning layoutParams back makes the view request a new layout. Changing the fields alone
    // would not.
    layoutParams = params
}

fun View.applyMargins(margins: Offsets) =
    applyMargins(start = margins.left, top = margins.top, end = margins.right, bottom = margins.bottom)

/** Margins in pixels; -1 leaves the side as it is. */
fun View.applyMarginsByValue(
    start: Int = UNSET,
    top: Int = UNSET,
    end: Int = UNSET,
    bottom: Int = UNSET,
    topMargin: Int = UNSET,
) {
    val params = layoutParams as? ViewGroup.MarginLayoutParams ?: return
    if (start != UNSET) params.marginStart = start
    if (top != UNSET) params.topMargin = top
    // topMargin is applied after top, so when both are given, topMargin wins. These values are raw
    // pixels, so 0 means zero, and -1 can never be set as a margin.
    if (topMargin != UNSET) params.topMargin = topMargin
    if (end != UNSET) params.marginEnd = end
    if (bottom != UNSET) params.bottomMargin = bottom
    layoutParams = params
}

/**
 * Paddings as dimension resources; the side names the screens use (start/left/startRes/leftRes,
 * top/paddingTop/padTop, end/right/endRes, bottom/paddingBottom/bottomRes, horizontal, vertical) are all taken.
 */
fun View.applyPadding(
    @DimenRes start: Int = UNSET,
    @DimenRes top: Int = UNSET,
    @DimenRes end: Int = UNSET,
    @DimenRes bottom: Int = UNSET,
    @DimenRes left: Int = UNSET,
    @DimenRes right: Int = UNSET,
    @DimenRes startRes: Int = UNSET,
    @DimenRes leftRes: Int = UNSET,
    @DimenRes endRes: Int = UNSET,
    @DimenRes bottomRes: Int = UNSET,
    @DimenRes paddingTop: Int = UNSET,
    @DimenRes padTop: Int = UNSET,
    @DimenRes paddingBottom: Int = UNSET,
    @DimenRes horizontal: Int = UNSET,
    @DimenRes vertical: Int = UNSET,
) {
    // horizontal is the last choice for start and end, and vertical the last for top and bottom,
    // so a named side beats them. For example, horizontal = a with end = b gives start a and end
    // b. this.paddingTop and this.paddingBottom are needed because the parameters of the same
    // names shadow the view's properties.
    setPaddingRelative(
        context.offsetOf(firstSet(start, left, startRes, leftRes, horizontal), paddingStart),
        context.offsetOf(firstSet(top, paddingTop, padTop, vertical), this.paddingTop),
        context.offsetOf(firstSet(end, right, endRes, horizontal), paddingEnd),
        context.offsetOf(firstSet(bottom, paddingBottom, bottomRes, vertical), this.paddingBottom),
    )
}

fun View.applyPaddings(paddings: Offsets) =
    applyPadding(start = paddings.left, top = paddings.top, end = paddings.right, bottom = paddings.bottom)

/**
 * Both sizes are required resource ids here. A view that has no layout params yet gets plain
 * ViewGroup.LayoutParams.
 */
fun View.applySize(@DimenRes widthRes: Int, @DimenRes heightRes: Int) {
    val params = layoutParams ?: ViewGroup.LayoutParams(0, 0)
    params.width = resources.getDimensionPixelSize(widthRes)
    params.height = resources.getDimensionPixelSize(heightRes)
    layoutParams = params
}

/**
 * The cast is checked. It throws if the params are null or of another type than T.
 */
inline fun <reified T : ViewGroup.LayoutParams> View.updateLayoutParams(block: T.() -> Unit) {
    val params = layoutParams as T
    block(params)
    layoutParams = params
}

fun View.setSelectableItemBackground() = setBackgroundAttr(android.R.attr.selectableItemBackground)

fun View.setSelectableItemBackgroundBorderless() =
    setBackgroundAttr(android.R.attr.selectableItemBackgroundBorderless)

/**
 * Looks the theme attribute up, following references, and sets the resource it points to as the
 * background, so the ripple follows the current theme.
 */
private fun View.setBackgroundAttr(attr: Int) {
    val value = TypedValue()
    context.theme.resolveAttribute(attr, value, true)
    setBackgroundResource(value.resourceId)
}

/**
 * The keyboard is hidden through the window token, so any view in the window will do, not only the
 * focused one.
 */
fun View.hideSoftKeyboard() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    imm?.hideSoftInputFromWindow(windowToken, 0)
}

@JvmName("hideSoftKeyboardOf")
fun hideSoftKeyboard(view: View) = view.hideSoftKeyboard()

/**
 * Falls back to the decor view when nothing has focus, so there is still a window token to use.
 */
fun Activity.hideSoftKeyboard() {
    (currentFocus ?: window?.decorView)?.hideSoftKeyboard()
}

/**
 * Does nothing while the fragment has no view, that is before it is created or after it is
 * destroyed.
 */
fun Fragment.hideSoftKeyboard() {
    view?.hideSoftKeyboard()
}

/**
 * Focus comes first because showSoftInput works on the view that takes input. SHOW_IMPLICIT marks
 * the request as not directly asked for by the user.
 */
fun View.showSoftKeyboard() {
    requestFocus()
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    imm?.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

/**
 * Reads false when the view is not attached, because there are then no root insets.
 */
fun View.keyboardIsVisible(): Boolean =
    ViewCompat.getRootWindowInsets(this)?.isVisible(WindowInsetsCompat.Type.ime()) == true

/** Ignores taps that come less than [delay] ms after the last handled one. */
fun View.setMonkeyOnClickListener(delay: Long = 2000L, listener: (View) -> Unit) {
    // Each call builds its own listener object, so the last tap time is kept per view. Its
    // starting value of 0 lets the first tap through.
    setOnClickListener(object : View.OnClickListener {
        private var lastClickTime = 0L

        override fun onClick(v: View) {
            // Example with a delay of 2000: a tap at 10 000 ms is handled. One at 11 500 is
            // dropped, since 1 500 < 2 000, and it does not move the mark. One at 12 000 is
            // handled.
            if (SystemClock.elapsedRealtime() - lastClickTime < delay) return
            lastClickTime = SystemClock.elapsedRealtime()
            listener(v)
        }
    })
}

/**
 * This and the next three differ only in their default delay, and all share one filter.
 */
fun View.setOnSingleClickListener(delay: Long = 2000L, listener: (View) -> Unit) =
    setMonkeyOnClickListener(delay, listener)

fun View.setOnMultiClickListener(delay: Long = 500L, listener: (View) -> Unit) =
    setMonkeyOnClickListener(delay, listener)

fun View.setOnFastClickListener(delay: Long = 300L, listener: (View) -> Unit) =
    setMonkeyOnClickListener(delay, listener)

fun View.setOnDebouncingClickListener(delay: Long = 1000L, listener: (View) -> Unit) =
    setMonkeyOnClickListener(delay, listener)

/**
 * All children write into one array keyed by view id. Views without an id are not saved, and two
 * views with the same id overwrite each other.
 */
fun ViewGroup.saveChildViewStates(): SparseArray<Parcelable> {
    val childViewStates = SparseArray<Parcelable>()
    for (i in 0 until childCount) getChildAt(i).saveHierarchyState(childViewStates)
    return childViewStates
}

/**
 * Matches saved entries by view id, so the same children with the same ids must exist again before
 * this is called.
 */
fun ViewGroup.restoreChildViewStates(childViewStates: SparseArray<Parcelable>) {
    for (i in 0 until childCount) getChildAt(i).restoreHierarchyState(childViewStates)
}

@JvmName("saveChildViewStatesOf")
fun saveChildViewStates(viewGroup: ViewGroup): SparseArray<Parcelable> = viewGroup.saveChildViewStates()

@JvmName("restoreChildViewStatesOf")
fun restoreChildViewStates(viewGroup: ViewGroup, childViewStates: SparseArray<Parcelable>) =
    viewGroup.restoreChildViewStates(childViewStates)

/** Adds [view], taking it off its current parent first. */
fun ViewGroup.safeAddView(view: View) {
    (view.parent as? ViewGroup)?.removeView(view)
    // A view that already has a parent would make addView throw IllegalStateException, which is
    // why it is removed from that parent first.
    addView(view)
}

/** Sums the offsets of [child] up to [mainParent]'s scroll container into [accumulatedOffset]. */
fun getDeepChildOffset(mainParent: ViewParent?, child: View, accumulatedOffset: Point) {
    // Stops at a view whose parent is not a ViewGroup, keeping what has been summed so far.
    val parentGroup = child.parent as? ViewGroup ?: return
    // left and top are relative to the immediate parent only, so they are added level by level.
    accumulatedOffset.x += child.left
    accumulatedOffset.y += child.top
    // The offset of the container's direct child is counted, but not the container's own position,
    // so the sum is a position in the scrolled content.
    if (parentGroup === mainParent || parentGroup is ScrollView || parentGroup is NestedScrollView ||
        parentGroup is android.widget.HorizontalScrollView
    ) return
    getDeepChildOffset(mainParent, parentGroup, accumulatedOffset)
}

fun NestedScrollView.scrollToView(view: View) {
    val offset = Point()
    getDeepChildOffset(this, view, offset)
    // Only y is used and x stays 0, so the scroll is vertical only.
    smoothScrollTo(0, offset.y)
}

fun ScrollView.scrollToView(view: View) {
    val offset = Point()
    getDeepChildOffset(this, view, offset)
    smoothScrollTo(0, offset.y)
}

fun Drawable.toBitmap(width: Int = intrinsicWidth, height: Int = intrinsicHeight): Bitmap? {
    // A drawable with no intrinsic size, such as a color, reports -1. Without sizes passed in, it
    // therefore gives null.
    if (width <= 0 || height <= 0) return null
    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    // The old bounds are put back, so drawing here does not resize the drawable where it is shown
    // elsewhere.
    val oldBounds = Rect(bounds)
    setBounds(0, 0, width, height)
    draw(canvas)
    bounds = oldBounds
    return bitmap
}

/** The part (x, y, w, h) of this drawable drawn at [width] x [height]. */
fun Drawable.getAreaBitmap(width: Int, height: Int, x: Int, y: Int, areaWidth: Int, areaHeight: Int): Bitmap? {
    val full = toBitmap(width, height) ?: return null
    // Example at 100x100: x = 90 with areaWidth 30 gives left 90 and a width cut to 10, while x =
    // -5 becomes 0. Each size is kept at 1 or more because createBitmap rejects a width or height
    // of 0.
    val left = x.coerceIn(0, width - 1)
    val top = y.coerceIn(0, height - 1)
    return Bitmap.createBitmap(
        full, left, top, areaWidth.coerceAtMost(width - left).coerceAtLeast(1),
        areaHeight.coerceAtMost(height - top).coerceAtLeast(1)
    )
}
