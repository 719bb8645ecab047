/*
 * Lists the kinds of fields shown in general search, each with a string key and a label resource.
 * The keys are what GeneralSearchInteractor persists for marked types. The companion turns a
 * stored key back into a type and builds the list of fields offered for a given object class.
 * Range pairs such as PRICE_FROM and PRICE_TO share one label resource and differ only in their
 * key.
 */
package com.veltario.filter.space.business.generalsearch

import com.core.models.mnemonics.Mnemonic
import com.core.models.space.mnemonics.objects.ObjectClass
import com.veltario.filter.R

/**
 * Тип данных в общем поиске
 */
enum class GeneralSearchItemType(override val key: String, override val stringRes: Int) : Mnemonic {
    /**
     * Being first, this constant is also what get returns for an unknown key, so reordering the
     * enum changes that fallback.
     */
    DIRECTION("direction", R.string.shared_direction),
    DISTRICT("district", R.string.shared_district),
    METRO("metro", R.string.shared_metro),
    BUILDER("builder", R.string.shared_builder),
    NEWCOMPLEX("newcomplex", R.string.shared_new_complex),
    NEWHOUSE("newhouse", R.string.shared_gp),
    PRICE_FROM("price_from", R.string.shared_price),
    PRICE_TO("price_to", R.string.shared_price),
    HOUSE("house", R.string.shared_house_simple),
    STREET("street", R.string.shared_street_simple),
    SQUARE_FROM("square_from", R.string.shared_square_heading),
    SQUARE_TO("square_to", R.string.shared_square_heading),
    SQUARE_HOME_FROM("square_home_from", R.string.objects_estate_characteristic_house_square),
    SQUARE_HOME_TO("square_home_to", R.string.objects_estate_characteristic_house_square),
    SQUARE_LAND_FROM("square_land_from", R.string.objects_estate_characteristic_land_square),
    SQUARE_LAND_TO("square_land_to", R.string.objects_estate_characteristic_land_square),
    FLOOR_FROM("floor_from", R.string.shared_floor_simple),
    FLOOR_TO("floor_to", R.string.shared_floor_simple),
    REPAIR("repair", R.string.shared_repair);

    /**
     * Declared internal, so get and the helper lists are reachable only from inside this module.
     */
    internal companion object {
        /**
         * Получить тип из сохраненной строки
         *
         * @param key входящий ключ
         * @return тип
         */
        operator fun get(key: String): GeneralSearchItemType = values().find { it.key == key } ?: values().first()

        /**
         * Типы, передаваемые в фильтр выбора
         */
        val typesToSelectionFilter = listOf(PRICE_FROM, PRICE_TO, SQUARE_FROM, SQUARE_TO, FLOOR_FROM, FLOOR_TO,
                HOUSE, SQUARE_HOME_FROM, SQUARE_HOME_TO, SQUARE_LAND_FROM, SQUARE_LAND_TO)

        /**
         * Получить все возможные значения для поиска
         *
         * @param hasMetro метро есть у выбранного гп
         * @param objectClass класс объекта
         * @param isCottageVillage является коттеджным поселком
         * @return лист возможных значений поиска
         */
        fun getAllSearchItem(hasMetro: Boolean, objectClass: ObjectClass, isCottageVillage: Boolean): List<GeneralSearchItemType> {
            // Only the FROM half of each range is offered. For example, FLATS yields HOUSE,
            // DISTRICT, STREET, NEWCOMPLEX, METRO, PRICE_FROM, SQUARE_FROM, FLOOR_FROM and REPAIR.
            val allNotFullTypes: List<GeneralSearchItemType> = when(objectClass) {
                ObjectClass.FLATS -> {
                    listOf(HOUSE, DISTRICT, STREET, NEWCOMPLEX, METRO, PRICE_FROM, SQUARE_FROM, FLOOR_FROM, REPAIR)
                }

                // listOfNotNull drops the null that a cottage village produces. A village
                // therefore gets five types without SQUARE_HOME_FROM, and a plain cottage gets
                // six.
                ObjectClass.COTTAGES -> {
                    listOfNotNull(DIRECTION,
                            DISTRICT,
                            STREET,
                            PRICE_FROM,
                            SQUARE_LAND_FROM,
                            if (isCottageVillage) null else SQUARE_HOME_FROM)
                }

                // This list has no METRO, so hasMetro does not change the result for garages or
                // offices.
                ObjectClass.GARAGES, ObjectClass.OFFICES -> {
                    listOf(DISTRICT, STREET, PRICE_FROM, SQUARE_FROM)
                }

                else -> listOf(DISTRICT, METRO, PRICE_FROM, BUILDER, NEWCOMPLEX, NEWHOUSE)
            }
            // With hasMetro false, METRO is filtered out and the remaining types keep their order.
            // For FLATS that leaves eight types.
            return allNotFullTypes.run { if (!hasMetro) filter { it != METRO } else this }
        }
    }
}
