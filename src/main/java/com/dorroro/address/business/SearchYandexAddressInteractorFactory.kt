/*
 * Toothpick factory that builds a new SearchYandexAddressInteractor each time it is asked, taking
 * the ApplicationCityInteractor and SuggestOptions from the scope it is given; it reports no scope
 * or singleton annotation.
 */
package com.dorroro.address.business

import com.quararo.applicationcity.ApplicationCityInteractor
import com.yandex.mapkit.search.SuggestOptions

import toothpick.Factory
import toothpick.Scope

class `SearchYandexAddressInteractor$$Factory` : Factory<SearchYandexAddressInteractor> {
    override fun createInstance(scope: Scope): SearchYandexAddressInteractor {
        val targetScope = getTargetScope(scope)
        val applicationCityInteractor = targetScope.getInstance(ApplicationCityInteractor::class.java)
        val searchOptions = targetScope.getInstance(SuggestOptions::class.java)

        return SearchYandexAddressInteractor(applicationCityInteractor, searchOptions)
    }

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = false
}
