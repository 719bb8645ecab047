/*
 * Actions the graph view delegates to its host: info, sales and retry.
 */
package com.veltario.objectsui.statisticsgraph

interface StatisticView {

    fun showMoreHomeSales()

    fun showInfoMessage()

    fun showInfoByZeroSales()

    fun refreshAnalytics()

}
