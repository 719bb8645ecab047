/*
 * Shows a scrollable year-long price chart: a fixed background with five labelled price lines and
 * a dotted centre marker, under a SeriesView that holds the city, district and object curves.
 * drawStaticPrices must store the prices, series, viewport width and callbacks first. The first
 * onDraw after that, with nonzero maxPrice and difference, builds the background, turns each data
 * item into a point and jumps to the right end. Scrolling then maps the offset to a date and
 * reports, through GraphCallbacks, the price of any point that crossed the centre line.
 */
package com.veltario.objectsui.statisticsgraph

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.widget.HorizontalScrollView
import com.talmetec.AnalyticsInteractor
import com.core.models.data.graphstatistics.Series
import com.core.models.data.graphstatistics.SeriesData
import com.core.models.data.graphstatistics.SourceGraph
import com.core.stuffs.resources.ColorDesc
import com.core.stuffs.string.empty
import com.veltario.objectsui.R
import com.veltario.objectsui.statisticsgraph.analytics.AnalyticGraphsEvents
import java.text.NumberFormat
import java.util.Calendar
import java.util.Date

class StaticAnalyticsView(context: Context, attrs: AttributeSet?) : HorizontalScrollView(context, attrs) {

    private var seriesView: SeriesView
    private var maxPrice: Int = 0
    private var minPrice: Int = 0
    private var screenWidth: Int = 0
    private var difference: Int = 0
    /**
     * Y of the next price line while the background is drawn; draw() resets it to the top margin
     * every frame.
     */
    private var currentPosition: Float = 0f
    private var distanceBetweenLines: Float = 0f
    private val dottedPaint: Paint = Paint()
    private val linePaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val pricePaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var currency: String = String.empty()
    private var series: Series = Series()
    /**
     * Set only by drawStaticPrices; onScrollChanged reads it, so scrolling before that call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var callbacks: GraphCallbacks
    private val cityList: ArrayList<SourceGraph> = ArrayList()
    private val districtList: ArrayList<SourceGraph> = ArrayList()
    private val objectList: ArrayList<SourceGraph> = ArrayList()
    /**
     * One-shot flags that nothing resets, so calling drawStaticPrices again does not rebuild the
     * chart or scroll again.
     */
    private var needScroll: Boolean = true
    private var needSendEvent: Boolean = true
    private var needDrawBack: Boolean = true
    /**
     * Lowest scroll offset allowed, which puts the earliest point under the viewport centre; 0
     * when there are no points.
     */
    private var smallestRealPositionForScroll: Int = 0

    init {
        inflate(context, R.layout.view_statistics_block, this)
        seriesView = findViewById(R.id.series_view)
        dottedPaint.alpha = 255
        dottedPaint.style = Paint.Style.FILL_AND_STROKE
        dottedPaint.strokeWidth = 2f
        dottedPaint.color = ColorDesc.iconNormal.create(context)
        dottedPaint.pathEffect = DashPathEffect(floatArrayOf(10f, 15f), 0f)

        linePaint.alpha = 210
        linePaint.style = Paint.Style.STROKE
        linePaint.strokeWidth = 1.5f
        linePaint.color = ColorDesc.uiDivider.create(context)

        pricePaint.textSize = resources.getDimension(R.dimen.text_size_l)
        pricePaint.style = Paint.Style.FILL
        pricePaint.color = ColorDesc.iconNormal.create(context)
        pricePaint.typeface = Typeface.create("Roboto", Typeface.NORMAL)
    }

    /**
     * Only stores the values; drawing waits for the next onDraw.
     */
    fun drawStaticPrices(maxPrice: Int, minPrice: Int, difference: Int, currency: String, series: Series, screenWidth: Int, callbacks: GraphCallbacks) {
        this.maxPrice = maxPrice
        this.minPrice = minPrice
        this.difference = difference
        this.currency = currency
        this.series = series
        this.screenWidth = screenWidth
        this.callbacks = callbacks
    }


    override fun draw(canvas: Canvas) {
        currentPosition = resources.getDimension(R.dimen.statistics_margins)
        // Five lines span the height minus three margins in four equal gaps, one margin above the
        // top line and two below the bottom one. Example: height 1000 and margin 40 give gaps of
        // 220 and lines at 40, 260, 480, 700 and 920.
        distanceBetweenLines = (height - resources.getDimension(R.dimen.statistics_margins) * 3) / 4
        super.draw(canvas)
    }

    override fun onDraw(canvas: Canvas) {
        if (maxPrice != 0 && difference != 0) {
            if (needDrawBack) {
                needDrawBack = false
                drawCustomElements()
            }
            if (needScroll) {
                needScroll = false
                // Shows the newest dates first.
                fullScroll(FOCUS_RIGHT)
            }
        }
    }

    /**
     * The currentPosition parameter is the new horizontal scroll offset and hides the field of the
     * same name.
     */
    override fun onScrollChanged(currentPosition: Int, t: Int, oldPosition: Int, oldt: Int) {
        super.onScrollChanged(currentPosition, t, oldPosition, oldt)
        if (currentPosition < smallestRealPositionForScroll) scrollTo(smallestRealPositionForScroll, 0)
        // Sent once, on the first scroll towards earlier dates.
        if (needSendEvent && oldPosition > currentPosition) {
            needSendEvent = false
            AnalyticsInteractor.sendEvent(AnalyticGraphsEvents.OBJECTS_VIEW_GRAPH)
        }

        // Map the scroll position to a day within the last year
        val day = currentPosition.times(365).div(seriesView.width - screenWidth)
        val calendar = Calendar.getInstance()
        // Example: a 4000 px SeriesView and a 1000 px screen with offset 1500 give day
        // 1500*365/3000 = 182, so the date is 183 days before today. Calendar is lenient by
        // default, so a negative day of year rolls back into the previous year.
        calendar[Calendar.DAY_OF_YEAR] = calendar[Calendar.DAY_OF_YEAR] - (365 - day)
        val date = calendar.time
        callbacks.updateDate(date)

        // Content x under the viewport centre before and after the scroll; a point between them
        // has just crossed the centre line.
        val newPoint = currentPosition + screenWidth / 2
        val oldPoint = oldPosition + screenWidth / 2
        findItemByValue(districtList, newPoint, oldPoint)?.let {
            // Each list is built in the same order as its series data, so this index picks the
            // matching data item.
            val index = districtList.indexOf(it)
            val price = series.districtData[index].price
            callbacks.updateDistrict(price.toLong())
        }
        findItemByValue(objectList, newPoint, oldPoint)?.let {
            val index = objectList.indexOf(it)
            val price = series.objectData[index].price
            callbacks.updateObject(price.toLong())
        }
        findItemByValue(cityList, newPoint, oldPoint)?.let {
            val index = cityList.indexOf(it)
            val price = series.cityData[index].price
            callbacks.updateCity(price.toLong())
        }
    }

    /**
     * Draws the grid into a screen-sized bitmap set as the background, which View draws offset by
     * the scroll, so it stays fixed while the curves scroll. Also builds the point lists and the
     * scroll limit, then passes the points to SeriesView.
     */
    private fun drawCustomElements() {
        val bitmap = Bitmap.createBitmap(screenWidth, height, Bitmap.Config.RGB_565)
        val canvas = Canvas(bitmap)
        canvas.drawColor(ColorDesc.bgContainer.create(context))
        var price = maxPrice
        // Labels run from maxPrice down by difference, each placed just above its line.
        repeat(5) {
            canvas.drawLine(0f, currentPosition, width.toFloat(), currentPosition, linePaint)
            canvas.drawText(price.formatPrice().plus(" ").plus(currency), resources.getDimension(R.dimen.spacing_h), currentPosition - resources.getDimension(R.dimen.statistics_prices_margin_bottom), pricePaint)
            currentPosition += distanceBetweenLines
            price -= difference
        }

        canvas.drawLine((width / 2).toFloat(), 0f, (width / 2).toFloat(), height - resources.getDimension(R.dimen.statistics_dotted_bottom_margin), dottedPaint)
        background = BitmapDrawable(resources, bitmap)

        // The lists are only appended to, so this must run once, as needDrawBack ensures.
        series.cityData.forEach {
            cityList.add(SourceGraph(getWidthByDate(it.date), getHeightByPrice(it.price)))
        }
        series.districtData.forEach {
            districtList.add(SourceGraph(getWidthByDate(it.date), getHeightByPrice(it.price)))
        }
        series.objectData.forEach {
            objectList.add(SourceGraph(getWidthByDate(it.date), getHeightByPrice(it.price)))
        }

        var smallestX = districtList.map { it.x }.minOrNull()
        val smallestObjectX = objectList.map { it.x }.minOrNull()
        val smallestCityX = cityList.map { it.x }.minOrNull()

        smallestX = smallestX ?: Float.MAX_VALUE
        if (smallestObjectX != null && smallestX > smallestObjectX) smallestX = smallestObjectX
        if (smallestCityX != null && smallestX > smallestCityX) smallestX = smallestCityX
        // Example: an earliest point at x 800 with a 1000 px screen gives 300, so scrolling stops
        // with that point on the centre line.
        val needSmallestX = if (smallestX == Float.MAX_VALUE) 0 else (smallestX - screenWidth / 2).toInt()
        smallestRealPositionForScroll = needSmallestX

        // Sorted copies let the curves run left to right, while the unsorted lists keep the data
        // order that onScrollChanged indexes by.
        seriesView.drawGraphs(SeriesData(objectData = objectList.toList().sortedBy { it.x }, districtData = districtList.toList().sortedBy { it.x }, cityData = cityList.toList().sortedBy { it.x }), maxPrice, minPrice, screenWidth)
    }

    /**
     * Places a date on a 365-day axis ending today, counting a day of year later than today's as
     * last year. Example: today day 100 and point day 90 give 355, 355*100/365 = 97 percent, 97
     * percent of a 3000 px range is 2910, plus half of a 1000 px screen is 3410.
     */
    private fun getWidthByDate(date: Date): Float {
        val currentDate = Date()

        val day = getDayOfYear(currentDate)
        val pointDay = getDayOfYear(date)

        val result = when {
            pointDay == day -> 365
            pointDay > day -> pointDay - day
            pointDay < day -> 365 - (day - pointDay)
            else -> 0
        }
        val percentageOf: Int = result.times(100).div(365)
        val fullWidth = seriesView.width.toFloat() - screenWidth
        val realSize = (fullWidth * percentageOf) / 100
        return realSize + screenWidth / 2
    }

    private fun getDayOfYear(date: Date): Int {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = date.time
        return calendar[Calendar.DAY_OF_YEAR]
    }

    /**
     * Maps minPrice to the bottom grid line (height minus two margins) and maxPrice to the top
     * one. The percent is a whole number, so heights move in steps of one hundredth of the range.
     * Example: min 100, max 200 and price 150 give 50 percent, halfway up. Reads
     * distanceBetweenLines, which draw() sets before onDraw.
     */
    private fun getHeightByPrice(price: Int): Float {
        val max = maxPrice.toLong()
        val min = minPrice.toLong()
        val pricePercent = (100 * (price.toLong() - min)) / (max - min) //100%
        val allGraphHeight = distanceBetweenLines * 4
        val height = (allGraphHeight * pricePercent) / 100
        val invertedHeight = this.height - (resources.getDimension(R.dimen.statistics_margins) * 2) - height
        return invertedHeight
    }

    /**
     * The point the centre line crossed while scrolling from oldPoint to newPoint, the one nearest
     * the new position; null when the line crossed none.
     */
    private fun findItemByValue(list: List<SourceGraph>, newPoint: Int, oldPoint: Int): SourceGraph? =
        list.filter { it.x >= minOf(newPoint, oldPoint) && it.x <= maxOf(newPoint, oldPoint) }
            .minByOrNull { kotlin.math.abs(it.x - newPoint) }

    /**
     * Uses the default locale's number format, for example 1,500,000 in an English locale.
     */
    private fun Int.formatPrice(): String = NumberFormat.getInstance().format(this)

    companion object
}
