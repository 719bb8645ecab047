/*
 * Routes general-search requests to a provider chosen by object class and the cottage-village
 * flag, and keeps a persisted list of item types the user has marked. Every public search method
 * builds a fresh provider through generalSearchDelegate and forwards its arguments unchanged, so
 * no provider state survives between calls. The getters that take a SpaceSearchFilter read
 * class_2, isCottageVillage and action from it, while getItems takes them as separate arguments.
 * Marked types are kept in the key-value storage under one key. addChangedType and
 * removeChangedType each read the whole list, change it and write it back. Adding a type that is
 * already stored stores it a second time, and removing drops only its first occurrence.
 */
package com.veltario.filter.space.business.generalsearch

import com.core.models.space.enums.objects.ObjectOperationType
import com.core.models.space.mnemonics.objects.ObjectClass
import com.core.stuffs.resources.ResourceManager
import com.veltario.filter.space.SpaceSearchFilter
import com.veltario.filter.space.business.generalsearch.providers.BaseGeneralSearchProvider
import com.veltario.filter.space.business.generalsearch.providers.GeneralSearchCottageVillageProvider
import com.veltario.filter.space.business.generalsearch.providers.GeneralSearchCottagesProvider
import com.veltario.filter.space.business.generalsearch.providers.GeneralSearchFlatsProvider
import com.veltario.filter.space.business.generalsearch.providers.GeneralSearchGaragesOrCommercialProvider
import com.veltario.filter.space.business.generalsearch.providers.GeneralSearchNewComplexesProvider
import com.veltario.models.data.address.Office
import com.quararo.catalogs.space.CatalogsInteractor
import com.quararo.catalogs.space.addresscomponents.AddressComponentsInteractor
import com.quararo.catalogs.space.builder.BuilderInteractor
import com.quararo.catalogs.space.street.StreetInteractor
import com.quararo.objects.space.newcomplex.NewComplexCatalogInteractor
import com.quararo.objects.space.newcomplex.NewComplexInteractor
import com.quararo.parsecatalogs.currency.CurrenciesInteractor
import com.quararo.parsecatalogs.metro.MetroStationInteractor
import com.dratatix.KeyValueStorage
import io.reactivex.Single

/**
 * Интерактор общего поиска
 */
class GeneralSearchInteractor(private val metroStationInteractor: MetroStationInteractor,
                                       private val builderInteractor: BuilderInteractor,
                                       private val newComplexInteractor: NewComplexInteractor,
                                       private val addressComponentsInteractor: AddressComponentsInteractor,
                                       private val streetInteractor: StreetInteractor,
                                       private val newComplexCatalogInteractor: NewComplexCatalogInteractor,
                                       private val catalogsInteractor: CatalogsInteractor,
                                       private val currenciesInteractor: CurrenciesInteractor,
                                       private val resourceManager: ResourceManager,
                                       private val keyValueStorage: KeyValueStorage) {

    /**
     * The stored value is the type keys joined by a semicolon. For example, [METRO, PRICE_FROM] is
     * written as "metro;price_from" and splits back into the same two types on read. A missing or
     * empty value reads as an empty list. getChangedTypes resolves each part through
     * GeneralSearchItemType.get, so a part that matches no type reads as DIRECTION, the first enum
     * constant.
     */
    companion object {
        /**
         * Ключ хранилища для измененных типов
         */
        private const val kvGeneralTypesKey = "key:general_types"
    }

    /**
     * Получить делегата для работы с данными
     *
     * @param objectClass класс объектов
     * @param isCottageVillage дом в коттеджном поселке
     * @return провайдер
     */
    private fun generalSearchDelegate(objectClass: ObjectClass,
                                      isCottageVillage: Boolean,
                                      action: ObjectOperationType): BaseGeneralSearchProvider =
            when(objectClass) {
                // Flats get the widest set of dependencies. This is the only branch that receives
                // catalogsInteractor, and together with the else branch the only one that receives
                // metroStationInteractor.
                ObjectClass.FLATS -> GeneralSearchFlatsProvider(resourceManager,
                        action,
                        metroStationInteractor,
                        addressComponentsInteractor,
                        streetInteractor,
                        newComplexCatalogInteractor,
                        currenciesInteractor,
                        catalogsInteractor)

                // isCottageVillage is consulted only in this branch. It picks the village provider
                // over the plain cottages provider, and both get the same dependencies, so for any
                // other class the flag has no effect.
                ObjectClass.COTTAGES -> if (isCottageVillage) GeneralSearchCottageVillageProvider(resourceManager,
                        action,
                        addressComponentsInteractor,
                        streetInteractor,
                        currenciesInteractor)
                else GeneralSearchCottagesProvider(resourceManager,
                        action,
                        addressComponentsInteractor,
                        streetInteractor,
                        currenciesInteractor)

                // Garages and offices share one provider. Any class not matched above falls
                // through to the else branch, so an ObjectClass value without its own branch is
                // served by the new-complexes provider.
                ObjectClass.GARAGES, ObjectClass.OFFICES -> GeneralSearchGaragesOrCommercialProvider(resourceManager,
                        action,
                        addressComponentsInteractor,
                        streetInteractor,
                        currenciesInteractor)

                else -> GeneralSearchNewComplexesProvider(resourceManager,
                        action,
                        addressComponentsInteractor,
                        metroStationInteractor,
                        builderInteractor,
                        newComplexInteractor,
                        newComplexCatalogInteractor,
                        currenciesInteractor)
            }

    /**
     * Сохранить измененные типы
     *
     * @param types типы
     */
    private fun saveChangedTypes(types: List<GeneralSearchItemType>) = keyValueStorage.putString(kvGeneralTypesKey, types.joinToString(";") { it.key })

    /**
     * Получить измененные типы
     *
     * @return типы
     */
    fun getChangedTypes(): List<GeneralSearchItemType> =
            keyValueStorage.getString(kvGeneralTypesKey)?.takeIf { it.isNotEmpty() }?.split(";")?.map { GeneralSearchItemType[it] } ?: listOf()

    /**
     * Зачистить измененные типы
     */
    fun clearChangedTypes() = keyValueStorage.clear(kvGeneralTypesKey)

    /**
     * Добавить отмеченный тип
     *
     * @param type тип
     */
    fun addChangedType(type: GeneralSearchItemType) = saveChangedTypes(getChangedTypes().toMutableList().apply { add(type) })

    /**
     * Удалить ранее отмеченный тип
     *
     * @param type тип
     */
    fun removeChangedType(type: GeneralSearchItemType) = saveChangedTypes(getChangedTypes().toMutableList().apply { remove(type) })

    /**
     * Получить список значений
     *
     * @param action тип сделки
     * @param office агенство
     * @param query запрос
     * @param newComplexIds идентификаторы новостроек
     * @param directionIds идентификаторы направлений
     * @param districtIds идентификаторы районов
     * @param objectClass класс объекта
     * @param isCottageVillage содержит коттеджки
     * @param objectTypes типы объектов
     * @return лист результатов поиска
     */
    fun getItems(action: ObjectOperationType,
                 office: Office,
                 query: String,
                 newComplexIds: List<Long>,
                 directionIds: List<Long>,
                 districtIds: List<Long>,
                 objectClass: ObjectClass,
                 isCottageVillage: Boolean,
                 objectTypes: List<Long>): Single<List<GeneralSearchItem>> =
            generalSearchDelegate(objectClass, isCottageVillage, action).getItems(office,
                    query,
                    newComplexIds,
                    directionIds,
                    districtIds,
                    objectTypes)

    /**
     * Получить текст для текстового поля
     *
     * @param filter фильтр
     * @return текст
     */
    fun getGeneralSearchFieldValue(filter: SpaceSearchFilter): Single<String> =
            generalSearchDelegate(filter.class_2, filter.isCottageVillage, filter.action).getGeneralSearchFieldValue(filter)

    /**
     * Получить первитаные значения для фильтра
     *
     * @param filter фильтр
     * @return лист данных
     */
    fun getFilterValuesAsSelected(filter: SpaceSearchFilter): Single<List<GeneralSearchItem>> =
            generalSearchDelegate(filter.class_2, filter.isCottageVillage, filter.action).getFilterValuesAsSelected(filter)
}
