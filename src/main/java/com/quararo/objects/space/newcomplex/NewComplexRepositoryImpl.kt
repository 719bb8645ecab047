/*
 * Adds nothing to BaseNewComplexRepositoryImpl. Its qualifier annotations choose which Http and
 * which two object boxes are injected, and it hands all four dependencies to the base constructor.
 */
package com.quararo.objects.space.newcomplex

import com.core.models.data.common.SpaceHttp
import com.core.models.di.HousingComplexesBox
import com.core.models.space.data.newcomplex.HousingComplexesEntity
import com.veltario.models.data.newcomplex.actionsdiscount.GeneralPlanEntity
import com.veltario.models.di.GeneralPlanBox
import com.quararo.parsecatalogs.catalogs.ParseCurrenciesCatalogRepository

import io.objectbox.Box

import network.Http

class NewComplexRepositoryImpl(
    @SpaceHttp http: Http,
    @HousingComplexesBox private val newComplexBox: Box<HousingComplexesEntity>,
    @GeneralPlanBox private val generalPlanBox: Box<GeneralPlanEntity>,
    currenciesCatalogRepository: ParseCurrenciesCatalogRepository,
) : BaseNewComplexRepositoryImpl(http, newComplexBox, generalPlanBox, currenciesCatalogRepository)
