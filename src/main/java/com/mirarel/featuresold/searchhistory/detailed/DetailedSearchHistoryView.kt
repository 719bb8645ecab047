package com.mirarel.featuresold.searchhistory.detailed

import com.arellomobile.mvp.MvpView
import com.core.models.data.common.Count
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElement

/**
 * Вью, отображающее данные фильтров
 */
interface DetailedSearchHistoryView : MvpView {
    /**
     * отображение данных о поиске
     * @param parameters фильтры, отображаемые в правой панели
     */
    fun showData(parameters: List<ScreenElement>)

    /**
     * Показать дату поиска
     * @param date дата поиска
     */
    fun setDate(date: String)

    /**
     * Заполнить кнопку "Показать все" количеством объектов
     * @param count объем выборки данного поиска
     */
    fun setCount(count: Count)
}
