/*
 * Renders a price-analytics card that compares an object's price history with its district and
 * city, or collapses the card when there is nothing worth charting. A host calls init with the
 * data, the screen width and a StatisticView, which then receives info, sales and retry requests;
 * showError switches the card to a retry state instead. On the show path, the vertical range is
 * derived from all three series and drawing is handed to StaticAnalyticsView, with this view
 * passed as its GraphCallbacks. The latest prices, today's date and percentage-change headlines
 * are then filled in. currencySymbol is shared state that must be set before any price is
 * formatted, and the callback overrides reuse the same formatting.
 */
package com.veltario.objectsui.statisticsgraph

import android.content.Context
import android.text.Html
import android.text.Spanned
import android.util.AttributeSet
import android.view.View
import android.view.animation.AnticipateOvershootInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.transition.ChangeBounds
import androidx.transition.Transition
import androidx.transition.TransitionManager
import com.talmetec.AnalyticsInteractor
import com.core.models.data.analytics.AnalyticsUi
import com.core.models.data.currency.Currency
import com.core.models.data.graphstatistics.GraphStatistics
import com.core.models.data.graphstatistics.Series
import com.core.stuffs.string.empty
import com.veltario.objectsui.R
import com.veltario.objectsui.statisticsgraph.analytics.AnalyticGraphsEvents
import com.veltario.uikit.ProgressBar
import com.veltario.uikit.cell.CellViewV2
import com.veltario.uikit.divider.DividerView
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.extensions.setVisible
import com.google.android.material.button.MaterialButton
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Date

class StatisticGraphView(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs), GraphCallbacks {

    /**
     * Every view reference below is bound once in the init block from full_graph_view, so none can
     * be read before construction finishes.
     */
    private lateinit var city: TextView
    private lateinit var cityView: TextView
    private lateinit var progress: ProgressBar
    private lateinit var district: TextView
    private lateinit var priceCity: TextView
    private lateinit var priceTitle: TextView
    private lateinit var refreshBtn: MaterialButton
    private lateinit var staticView: StaticAnalyticsView
    private lateinit var sellInHouse: CellViewV2
    private lateinit var currentDate: TextView
    private lateinit var priceObject: TextView
    private lateinit var districtView: TextView
    private lateinit var priceDistrict: TextView
    private lateinit var referenceIcon: ImageView
    private lateinit var dividerSeries: DividerView
    private lateinit var containerCity: LinearLayout
    private lateinit var progressLoader: ProgressBar
    private lateinit var errorContainer: LinearLayout
    private lateinit var containerTittle: ConstraintLayout
    private lateinit var containerObject: LinearLayout
    private lateinit var analyticTopSpace: Space
    private lateinit var containerAnalytic: ConstraintLayout
    private lateinit var containerDistrict: LinearLayout
    private lateinit var progressContainer: FrameLayout
    private lateinit var analyticBottomSpace: Space
    private lateinit var analyticBetweenStatSpace: Space

    /**
     * Read only inside initViewActions, so it must be set before init is called; false merely
     * skips making the icon visible and does not hide one that is already shown.
     */
    var shouldShowReferenceButton = true

    /**
     * Assigned only in showAnalytic before initialData runs, so the hide path keeps whatever value
     * was there before.
     */
    private var currencySymbol = String.empty()

    init {
        inflate(context, R.layout.full_graph_view, this)
        city = findViewById(R.id.by_city)
        cityView = findViewById(R.id.city)
        progress = findViewById(R.id.progress_analytics)
        district = findViewById(R.id.by_district)
        priceCity = findViewById(R.id.price_city)
        priceTitle = findViewById(R.id.price_title)
        refreshBtn = findViewById(R.id.retry_btn_analytics)
        staticView = findViewById(R.id.graph_view)
        sellInHouse = findViewById(R.id.sellInHouse)
        currentDate = findViewById(R.id.current_date)
        priceObject = findViewById(R.id.price_object)
        districtView = findViewById(R.id.district)
        priceDistrict = findViewById(R.id.price_district)
        referenceIcon = findViewById(R.id.reference_icon)
        dividerSeries = findViewById(R.id.dividerSeries)
        containerCity = findViewById(R.id.container_city)
        progressLoader = findViewById(R.id.progress_loader)
        errorContainer = findViewById(R.id.error_container)
        containerTittle = findViewById(R.id.container_title)
        containerObject = findViewById(R.id.container_object)
        analyticTopSpace = findViewById(R.id.analytic_top_space)
        containerAnalytic = findViewById(R.id.constraintLayout)
        containerDistrict = findViewById(R.id.container_residential)
        progressContainer = findViewById(R.id.progress_container)
        analyticBottomSpace = findViewById(R.id.analytic_bottom_space)
        analyticBetweenStatSpace = findViewById(R.id.analytic_between_stat_text)
    }

    fun init(analytics: AnalyticsUi, screenWidth: Int, callback: StatisticView) {
        // Collapses when there is exactly one object point priced 0 and no city or district data;
        // any other shape, even a single non-zero point, goes to the show path.
        if (analytics.analyticData.objectData.size == 1 &&
            analytics.analyticData.objectData.first().price == 0 &&
            analytics.analyticData.cityData.isNullOrEmpty() &&
            analytics.analyticData.districtData.isNullOrEmpty()
        ) hideAnalytic(analytics, callback)
        else showAnalytic(analytics, screenWidth, callback)
    }

    /**
     * Each call replaces the retry listener; a tap hides the error, shows the spinner and asks the
     * host to reload, which is expected to end in another init or showError.
     */
    fun showError(callback: StatisticView) {
        refreshBtn.setOnClickListener {
            callback.refreshAnalytics()
            errorContainer.setGone()
            progress.setVisible()
        }
        progressLoader.setGone()
        progress.setGone()
        errorContainer.setVisible()
    }

    /**
     * Still runs initViewActions so the info icon, the sales cell and the layout animation work,
     * then hides every title, price row, date, chart and spacer.
     */
    private fun hideAnalytic(analytics: AnalyticsUi, callback: StatisticView) {
        initViewActions(analytics, callback)
        containerTittle.setGone()
        priceTitle.setGone()
        containerObject.setGone()
        containerDistrict.setGone()
        containerCity.setGone()
        currentDate.setGone()
        staticView.setGone()
        analyticBottomSpace.setGone()
        analyticBetweenStatSpace.setGone()
        city.setGone()
        district.setGone()
        dividerSeries.setGone()
        analyticTopSpace.setGone()
    }

    private fun showAnalytic(analytics: AnalyticsUi, screenWidth: Int, callback: StatisticView) {
        initViewActions(analytics, callback)
        // Must come before initialData and any GraphCallbacks update, since setPrice appends this
        // symbol.
        currencySymbol = analytics.currency.symbol ?: String.empty()
        // Fails only when all three series are empty; the card then falls back to the collapsed
        // state and no prices or headlines are set.
        if (!drawAnalyticsView(analytics.analyticData, analytics.currency, screenWidth)) {
            hideAnalytic(analytics, callback)
            return
        }
        initialData(analytics.analyticData)
        showDate(Date())
        priceTitle.text =
            resources.getString(R.string.analytics_price_per_metr, analytics.countRooms.toString())
        // Keeps the text before the first comma, or the whole name when there is none.
        districtView.text = analytics.districtName.split(",").first()
        cityView.text = analytics.cityName.split(",").first()
        setAnalyticsChanges(
            city,
            analytics.analyticData.cityData,
            R.string.analytics_by_city_increase,
            R.string.analytics_by_city_drop,
            analytics.countRooms
        )
        setAnalyticsChanges(
            district,
            analytics.analyticData.districtData,
            R.string.analytics_by_district_increase,
            R.string.analytics_by_district_drop,
            analytics.countRooms
        )
    }

    private fun initViewActions(analytics: AnalyticsUi, callback: StatisticView) {
        containerAnalytic.setVisible()
        if (shouldShowReferenceButton) referenceIcon.setVisible()
        // Top padding is reapplied on each init, so repeated calls do not accumulate it.
        containerTittle.setPadding(0, resources.getDimension(R.dimen.spacing_h).toInt(), 0, 0)
        referenceIcon.setOnClickListener {
            AnalyticsInteractor.sendEvent(AnalyticGraphsEvents.OBJECTS_VIEW_INFO)
            callback.showInfoMessage()
        }
        sellInHouse.setOnClickListener {
            AnalyticsInteractor.sendEvent(AnalyticGraphsEvents.OBJECTS_VIEW_SALE)
            if (analytics.countOtherObjects > 0) callback.showMoreHomeSales()
            else callback.showInfoByZeroSales()
        }
        progressContainer.setGone()
        progressLoader.setGone()
        // The target constraints are cloned from a separate layout and animated onto
        // containerAnalytic; beginDelayedTransition must run before applyTo, or the change happens
        // without animation.
        val newConstraintSet = ConstraintSet()
        newConstraintSet.clone(context, R.layout.full_graph_view_hidden)
        (ChangeBounds() as Transition).apply {
            interpolator = AnticipateOvershootInterpolator(1.0f)
            duration = 600L
            TransitionManager.beginDelayedTransition(containerAnalytic, this)
        }
        newConstraintSet.applyTo(containerAnalytic)
    }

    private fun drawAnalyticsView(series: Series, currency: Currency, screenWidth: Int): Boolean {
        // min and max come from the same list, so they are null together exactly when no series
        // has any points.
        return if (boundaries(series).first !== null &&
            boundaries(series).second !== null
        ) {
            val min = boundaries(series).first
            val max = boundaries(series).second
            // 5% margin above and below the data range
            val percent =
                if (max!! != min!!) ((max - min) * 0.05)
                else max * 0.05
            // Range 100000..120000 gives a margin of 1000.0, so 99000..121000; if the margin
            // reaches min (for example min 0), the axis is pinned at 0 rather than going negative.
            val scaledMin = if (percent < min) (min - percent).toInt() else 0
            val scaledMax = (max + percent).toInt()
            // Integer quarter of the range, for example (121000 - 99000) / 4 = 5500.
            val spread = ((scaledMax - scaledMin) / 4)
            // Passing this lets the graph report values back through updateObject, updateDistrict,
            // updateCity and updateDate.
            staticView.drawStaticPrices(
                scaledMax,
                scaledMin,
                spread,
                currency.symbol ?: String.empty(),
                series,
                screenWidth,
                this
            )
            true
        } else false
    }

    private fun setAnalyticsChanges(
        view: TextView,
        data: List<GraphStatistics>,
        increaseStringRes: Int,
        dropStringRes: Int,
        countRooms: Int
    ) {
        if (data.isNotEmpty()) {
            // Compares only the first and last points, ignoring everything in between.
            val diff =
                data.last().price.minus(data.first().price)
            // Integer percentage truncated toward zero: first 100000, last 110000 gives diff 10000
            // and "10".
            if (diff > 0) {
                // Both branches yield a positive figure measured against the first point's price.
                view.text =
                    getTitle(
                        (diff * 100 / data.first().price).toString(),
                        countRooms.toString(),
                        increaseStringRes
                    )
            } else if (diff < 0) {
                // first 100000, last 90000 gives 100 - 90 = "10", which the drop string presents
                // as a decrease.
                view.text =
                    getTitle(
                        getPriceChange(data.first().price, data.last().price),
                        countRooms.toString(),
                        dropStringRes
                    )
            } else view.setGone()
        } else view.setGone()
    }

    private fun initialData(series: Series) {
        // Each row shows the last point of its series, matching the newest date shown; an empty
        // series hides only its own row.
        if (series.objectData.isNullOrEmpty()) containerObject.setGone()
        else setPrice(priceObject, series.objectData.last().price.toLong())
        if (series.districtData.isNullOrEmpty()) containerDistrict.setGone()
        else setPrice(priceDistrict, series.districtData.last().price.toLong())
        if (series.cityData.isNullOrEmpty()) containerCity.setGone()
        else setPrice(priceCity, series.cityData.last().price.toLong())
    }

    private fun showDate(date: Date) {
        // The pattern is a string resource, so the format follows the locale; any dots in the
        // output, such as after abbreviated month names, are removed.
        currentDate.text = SimpleDateFormat(
            resources.getString(R.string.shared_last_next_year)
        ).format(date).replace(".", String.empty(), false)
    }

    private fun getTitle(diff: String, count: String, title: Int): Spanned {
        // The resource receives the percentage and the room count as its two format arguments, and
        // its markup is parsed as HTML.
        return Html.fromHtml(
            resources.getString(title, diff, count),
            Html.FROM_HTML_MODE_COMPACT
        )
    }

    // Percentage difference between the two values, relative to the first one
    private fun getPriceChange(first: Int, second: Int): String {
        // Integer division truncates before subtracting, so first 3 and second 2 give 100 - 66 =
        // "34".
        return (100 - (second * 100 / first)).toString()
    }

    private fun setPrice(view: TextView, price: Long) {
        // Groups digits by the default locale, for example "1,234,567" in an English locale,
        // followed by a space and the symbol, or by a trailing space when the symbol is empty.
        view.text = "${NumberFormat.getInstance().format(price)} $currencySymbol"
    }

    /**
     * These overrides only reformat a single price or the date, leaving the other rows and the
     * headlines unchanged.
     */
    override fun updateDistrict(value: Long) {
        setPrice(priceDistrict, value)
    }

    override fun updateCity(value: Long) {
        setPrice(priceCity, value)
    }

    override fun updateObject(value: Long) {
        setPrice(priceObject, value)
    }

    override fun updateDate(date: Date) {
        showDate(date)
    }

    /**
     * The lowest and highest price over the object's, district's and city's series; nulls when all
     * three are empty.
     */
    private fun boundaries(series: Series): Pair<Int?, Int?> {
        val prices = (series.objectData + series.districtData + series.cityData).map { it.price }
        // minOrNull and maxOrNull return null for an empty list, which drawAnalyticsView relies
        // on.
        return prices.minOrNull() to prices.maxOrNull()
    }

    companion object
}
