/*
 * Turns the extra fields of a property listing into ordered label/value rows for display. The
 * sealed base has four subclasses: flats, cottages, commercial property and garages. Callers
 * either branch on the subclass or use the lazily cached as* casts. Each subclass builds a fresh
 * mutable list in toCharacteristicPairs, adding one ObjectCharacteristicPair for each present
 * field in a fixed order. Labels come from the ResourceManager, and prices are formatted with the
 * caller's NumberFormat. Sale rows such as price per square meter appear only when the ticket type
 * is SELL, and only Cottage adds a separate document list.
 */
package com.core.models.space.data.objects.characteristics

import com.core.models.R
import com.core.models.space.data.objects.characteristics.shortchar.ObjectCharacteristicPair
import com.core.models.space.data.price.Price
import com.core.models.space.mnemonics.objects.Balcony
import com.core.models.space.mnemonics.objects.Intercom
import com.core.models.space.mnemonics.objects.ObjectType
import com.core.models.space.mnemonics.objects.Repair
import com.core.models.space.mnemonics.objects.StudioType
import com.core.models.space.mnemonics.objects.Survey
import com.core.models.space.mnemonics.objects.isKitchenLiving
import com.core.models.space.mnemonics.objects.isStudio
import com.core.models.space.mnemonics.ticket.TicketType
import com.core.stuffs.android.collections.put
import com.core.stuffs.numbers.getFormatAsIntOrFloat
import com.core.stuffs.numbers.isNullOrZero
import com.core.stuffs.resources.ResourceManager
import com.core.stuffs.string.upFirstLetter
import java.text.NumberFormat

/**
 * Базовый класс для всех характеристик конкретного объекта.
 * 
 * Содержит все дополнительные поля объекта и может преобразовываться в строки характеристик
 * через интерфейс ResourceManager. Содержит вложенные классы для квартир, коттеджей, 
 * коммерческой недвижимости и гаражей.
 */
sealed class ObjectCharacteristics {

    /** Возвращает характеристики как Flat, если объект является квартирой */
    val asFlat: Flat? by lazy { this as? Flat }
    
    /** Возвращает характеристики как Cottage, если объект является коттеджем */
    val asCottage: Cottage? by lazy { this as? Cottage }
    
    /** Возвращает характеристики как Commercial, если объект является коммерческой недвижимостью */
    val asCommercial: Commercial? by lazy { this as? Commercial }
    
    /** Возвращает характеристики как Garage, если объект является гаражом */
    val asGarage: Garage? by lazy { this as? Garage }

    /**
     * Преобразует характеристики объекта в список строк для отображения.
     * 
     * @param resource Менеджер ресурсов для получения локализованных строк
     * @param numberFormat Формат чисел для цен
     * @return Список характеристик в виде строк
     */
    abstract fun toCharacteristicPairs(
        resource: ResourceManager,
        numberFormat: NumberFormat
    ): List<ObjectCharacteristicPair>

    /**
     * Преобразует документы объекта в список строк для отображения.
     * Переопределяется в подклассах, которые содержат информацию о документах.
     * 
     * @param resource Менеджер ресурсов для получения локализованных строк
     * @return Список документов в виде строк
     */
    open fun toDocsCharacteristics(
        resource: ResourceManager
    ): List<ObjectCharacteristicPair> {
        // Default for subclasses that have no document fields. It returns a new empty list, so
        // callers can always iterate the result without a null check.
        return listOf()
    }

    /**
     * Вспомогательный метод для добавления характеристики в список.
     * 
     * @param key Название характеристики
     * @param value Значение характеристики
     * @param copyWithoutName Флаг для копирования без названия
     */
    protected fun MutableList<ObjectCharacteristicPair>.put(
        key: String,
        value: String,
        copyWithoutName: Boolean = false
    ) {
        // Wraps the three arguments in an ObjectCharacteristicPair and hands it to the imported
        // one-argument put extension. This helper needs String key and value, so the single-pair
        // call cannot resolve back to itself. Because it is a protected member extension on the
        // sealed base, only the subclasses' builders can call it.
        put(ObjectCharacteristicPair(key, value, copyWithoutName))
    }

    /**
     * Класс для характеристик квартиры.
     * Содержит все дополнительные поля, связанные с планировкой, оборудованием и расположением.
     */
    class Flat(
        /** Тип сделки */
        private val ticketType: TicketType,
        /** Количество комнат */
        private val roomsCount: Int?,
        /** Многоуровневая ли квартира */
        private val isMultilevel: Boolean,
        /** Общая площадь квартиры */
        val area: Float?,
        /** Площадь кухни */
        val areaKitchen: Float?,
        /** Жилая площадь */
        private val areaLiving: Float?,
        /** Площадь балкона */
        val areaBalcony: Float?,
        /** Высота потолков */
        val cellingHeight: Float?,
        /** Этаж */
        private val floor: Int?,
        /** Количество этажей в здании */
        private val numFloors: Int?,
        /** Тип окон */
        val windows: String?,
        /** Тип балкона */
        val balcony: String?,
        /** Тип студии */
        val studioType: StudioType?,
        /** Новостройка ли */
        val isNewBuilding: Boolean,
        /** Год сдачи объекта */
        val deadlineYear: Int?,
        /** Название ЖК */
        val gpName: String?,
        /** Информация о домофоне */
        private val intercom: String?,
        /** Кондиционер */
        val hasConditioner: Boolean,
        /** Цена */
        private val price: Price?,
        /** Тип стен */
        val wall: String?,
        /** Фейковый объект */
        private val isFakeObject: Boolean?,
        /** Состояние ремонта */
        val keep: String?,
        /** Серия дома */
        val series: String?,
        /** Парковка */
        val parking: String?,
        /** Срочная продажа */
        private val urgentSale: Boolean?,
        /** Обмен */
        private val exchange: Boolean?
    ) : ObjectCharacteristics() {

        /**
         * Генерирует список характеристик квартиры с локализованными названиями.
         */
        override fun toCharacteristicPairs(
            resource: ResourceManager,
            numberFormat: NumberFormat
        ): List<ObjectCharacteristicPair> {
            // Rows are appended in the order of the blocks below, and that order is the display
            // order. A new list is built on every call, and nothing is cached between calls.
            val characteristics = mutableListOf<ObjectCharacteristicPair>()

            // The rooms row appears only when roomsCount is set. For a studio the capitalized
            // studio label replaces the number, so a studio with a null roomsCount gets no rooms
            // row at all.
            roomsCount?.let {
                characteristics.put(
                    key = resource.getString(R.string.objects_rooms),
                    value = if (studioType.isStudio()) {
                        resource.getString(R.string.shared_studio).capitalize()
                    } else {
                        roomsCount.toString()
                    }
                )
            }
            // Independent of roomsCount: a kitchen-living layout adds its own yes row even when
            // the rooms row above is absent.
            if (studioType.isKitchenLiving()) {
                characteristics.put(
                    key = resource.getString(R.string.flat_layout_kitchen_living),
                    value = resource.getString(R.string.shared_yes)
                )
            }
            if (isMultilevel) {
                characteristics.put(
                    key = resource.getString(R.string.objects_estate_characteristic_multilevel),
                    value = resource.getString(R.string.shared_yes)
                )
            }
            // Total area is shown even when it is zero. The kitchen, living and balcony areas
            // below filter zero out.
            area?.let {
                characteristics.put(
                    key = resource.getString(R.string.shared_square_heading),
                    value = resource.getString(R.string.shared_square, it.getFormatAsIntOrFloat())
                )
            }
            areaKitchen?.let {
                // Inside let the value is already non-null, so this check only drops zero. For
                // example, an areaKitchen of 0f adds nothing, while 12.5f adds a kitchen row
                // through the shared_square pattern.
                if (!it.isNullOrZero()) {
                    characteristics.put(
                        key = resource.getString(R.string.objects_estate_kitchen_square),
                        value = resource.getString(R.string.shared_square, it.getFormatAsIntOrFloat())
                    )
                }
            }
            // Same zero filter as the kitchen area: a living area of 0f or null leaves no row.
            areaLiving?.let {
                if (!it.isNullOrZero()) {
                    characteristics.put(
                        key = resource.getString(R.string.objects_estate_living_square),
                        value = resource.getString(R.string.shared_square, it.getFormatAsIntOrFloat())
                    )
                }
            }
            // Balcony area follows the same rule and is placed after the living area.
            areaBalcony?.let {
                if (!it.isNullOrZero()) {
                    characteristics.put(
                        key = resource.getString(R.string.objects_estate_balcony_square),
                        value = resource.getString(R.string.shared_square, it.getFormatAsIntOrFloat())
                    )
                }
            }
            // Ceiling height uses the shared_size pattern, not the area one. A zero height is not
            // filtered and is still shown.
            cellingHeight?.let {
                characteristics.put(
                    key = resource.getString(R.string.objects_estate_ceiling_height),
                    value = resource.getString(R.string.shared_size, it.getFormatAsIntOrFloat())
                )
            }
            // The floor row needs both numbers. For example, floor 3 and numFloors 9 go in as the
            // two arguments of objects_estate_characteristic_floor. If either is null, the row is
            // left out rather than shown half filled.
            if (floor != null && numFloors != null) {
                characteristics.put(
                    key = resource.getString(R.string.shared_floor_simple),
                    value = resource.getString(R.string.objects_estate_characteristic_floor, floor, numFloors)
                )
            }
            // The windows text is shown exactly as stored, with no lookup.
            windows?.let {
                characteristics.put(
                    key = resource.getString(R.string.objects_estate_windows),
                    value = it
                )
            }
            // The stored balcony text is compared with the string that the ResourceManager returns
            // for each Balcony entry's fromApiRes. The first entry that matches exactly is
            // replaced by its display string from res. A value that matches no entry is shown
            // unchanged.
            balcony?.let {
                characteristics.put(
                    key = resource.getString(R.string.objects_estate_characteristic_balcony),
                    value = Balcony.values().find { balcony ->
                        resource.getString(balcony.fromApiRes) == it
                    }?.let { balcony -> resource.getString(balcony.res) } ?: it
                )
            }
            // An intercom value equal to the string for Intercom.NO becomes null and adds no row.
            // Any other value becomes the row's label with yes as the value, so the intercom text
            // itself is the heading.
            intercom?.run { if (this == resource.getString(Intercom.NO.res)) null else this }
                ?.let {
                    characteristics.put(
                        key = it,
                        value = resource.getString(R.string.shared_yes)
                    )
                }
            // Only a true flag adds a row; false produces nothing rather than a no row.
            if (hasConditioner) {
                characteristics.put(
                    key = resource.getString(R.string.amenity_conditioner),
                    value = resource.getString(R.string.shared_yes)
                )
            }
            // Complex name, wall material, repair state, series and parking are free text, each
            // shown verbatim under its heading when present.
            gpName?.let {
                characteristics.put(
                    key = resource.getString(R.string.shared_new_complex_name),
                    value = it
                )
            }
            // The handover year is printed with toString, so no digit grouping from numberFormat
            // is applied.
            deadlineYear?.let {
                characteristics.put(
                    key = resource.getString(R.string.shared_build_year),
                    value = it.toString()
                )
            }
            wall?.let {
                characteristics.put(
                    key = resource.getString(R.string.shared_wall_material),
                    value = it
                )
            }
            keep?.let {
                characteristics.put(
                    key = resource.getString(R.string.shared_repair),
                    value = it
                )
            }
            series?.let {
                characteristics.put(
                    key = resource.getString(R.string.shared_series),
                    value = it
                )
            }
            parking?.let {
                characteristics.put(
                    key = resource.getString(R.string.shared_parking),
                    value = it
                )
            }
            // Everything in this block applies only to sales. For any other ticket type the list
            // ends with the parking row.
            if (ticketType == TicketType.SELL) {
                // Price per square meter needs both price and area. Price.perSquareMeter computes
                // the value from area, numberFormat turns it into text, and shared_two_item joins
                // it with the currency symbol. A null symbol becomes an empty string.
                price?.also {
                    area?.also { area ->
                        characteristics.put(
                            key = resource.getString(R.string.shared_price_per_meter),
                            value = resource.getString(
                                R.string.shared_two_item,
                                numberFormat.format(it.perSquareMeter(area)),
                                it.currency.symbol.orEmpty()
                            )
                        )
                    }
                }
                // Unlike hasConditioner, these nullable flags show an explicit no when false. They
                // are skipped only when null, and this applies to evaluated, exchange and urgent
                // sale alike.
                isFakeObject?.let {
                    characteristics.put(
                        resource.getString(R.string.create_object_evaluated),
                        resource.getString(if (it) R.string.shared_yes else R.string.shared_no)
                    )
                }
                exchange?.let {
                    characteristics.put(
                        resource.getString(R.string.shared_exchangeable),
                        resource.getString(if (it) R.string.shared_yes else R.string.shared_no)
                    )
                }
                // The urgent sale heading goes through upFirstLetter before it is used as the
                // label.
                urgentSale?.let {
                    characteristics.put(
                        resource.getString(R.string.estate_urgent_sale).upFirstLetter(),
                        resource.getString(if (it) R.string.shared_yes else R.string.shared_no)
                    )
                }
            }
            return characteristics
        }
    }

    /**
     * Класс для характеристик коттеджа.
     * Содержит поля, специфичные для загородной недвижимости.
     */
    class Cottage(
        /** Тип объекта */
        private val objectType: ObjectType,
        /** Цена */
        private val price: Price?,
        /** Тип сделки */
        private val ticketType: TicketType,
        /** Количество комнат */
        val roomsCount: Int?,
        /** Количество этажей */
        private val numFloors: Int?,
        /** Площадь земельного участка */
        private val landSquare: Float?,
        /** Площадь дома */
        val houseSquare: Float?,
        /** Газоснабжение */
        val gas: String?,
        /** Отопление */
        val heating: String?,
        /** Электроснабжение */
        val electricity: String?,
        /** Водоснабжение */
        val waterSupply: String?,
        /** Канализация */
        val sewerType: String?,
        /** Расстояние до центра */
        val distanceToCenter: Float?,
        /** Кадастровый номер недвижимости */
        private val cadastralNumber: String?,
        /** Кадастровый номер участка */
        private val cadastralLandNumber: String?,
        private val survey: Survey?,
        /** Тип студии */
        val studioType: StudioType,
        /** Тип стен */
        val wall: String?,
        /** Фейковый объект */
        private val isFakeObject: Boolean?,
        /** Состояние ремонта */
        val keep: Repair?,
        /** Незавершенное строительство */
        private val unfinished: Boolean?,
        /** В собственности */
        private val inOwnership: Boolean?,
        /** Год постройки */
        val yearConstruct: Long?,
        /** Предназначение объекта */
        val purpose: String?
    ) : ObjectCharacteristics() {

        /**
         * Генерирует список характеристик коттеджа.
         * Для объектов типа LAND не показывает ремонт и незавершенное строительство.
         */
        override fun toCharacteristicPairs(
            resource: ResourceManager,
            numberFormat: NumberFormat
        ): List<ObjectCharacteristicPair> {
            // Worked out once so that the repair and unfinished rows below can be hidden when the
            // object type is LAND.
            val isLand = objectType == ObjectType.LAND
            val characteristics = mutableListOf<ObjectCharacteristicPair>()

            // Unlike Flat, the room count is always shown as a plain number; studioType is not
            // consulted here.
            roomsCount?.apply {
                characteristics.put(
                    key = resource.getString(R.string.objects_rooms),
                    value = roomsCount.toString()
                )
            }

            // The number of storeys is shown under shared_storeys with no zero filter.
            numFloors?.let {
                characteristics.put(
                    key = resource.getString(R.string.shared_storeys),
                    value = it.toString()
                )
            }

            // Land area uses its own objects_estate_square_land pattern, while house area below
            // uses shared_square. No zero filter applies to either.
            landSquare?.also {
                characteristics.put(
                    key = resource.getString(R.string.objects_estate_characteristic_land_square),
                    value = resource.getString(R.string.objects_estate_square_land, it.getFormatAsIntOrFloat())
                )
            }
            houseSquare?.also {
                characteristics.put(
                    key = resource.getString(R.string.objects_estate_characteristic_house_square),
                    value = resource.getString(R.string.shared_square, it.getFormatAsIntOrFloat())
                )
            }
            // Wall material is free text shown verbatim.
            wall?.also {
                characteristics.put(
                    key = resource.getString(R.string.shared_wall_material),
                    value = it
                )
            }
            // keep is a Repair entry, so its display text comes from its res. For LAND it is
            // skipped even when set.
            keep?.also {
                if (!isLand) {
                    characteristics.put(
                        key = resource.getString(R.string.shared_repair),
                        value = resource.getString(it.res)
                    )
                }
            }
            // Gas, heating, electricity, water supply and sewerage are free text, each added under
            // its own heading when non-null.
            gas?.also {
                characteristics.put(
                    key = resource.getString(R.string.filter_gas),
                    value = it
                )
            }
            heating?.also {
                characteristics.put(
                    key = resource.getString(R.string.shared_heating),
                    value = it
                )
            }
            electricity?.also {
                characteristics.put(
                    key = resource.getString(R.string.shared_electricity),
                    value = it
                )
            }
            waterSupply?.also {
                characteristics.put(
                    key = resource.getString(R.string.objects_estate_characteristic_plumbing),
                    value = it
                )
            }
            sewerType?.also {
                characteristics.put(
                    key = resource.getString(R.string.objects_estate_characteristic_sewerage),
                    value = it
                )
            }
            // For objects other than LAND, a false flag shows no. For LAND the row is dropped
            // whatever the value.
            unfinished?.also {
                if (!isLand) {
                    characteristics.put(
                        key = resource.getString(R.string.objects_unfinished),
                        value = resource.getString(if (it) R.string.shared_yes else R.string.shared_no)
                    )
                }
            }
            // yearConstruct is a Long printed with toString, with no formatting.
            yearConstruct?.also {
                characteristics.put(
                    key = resource.getString(R.string.shared_build_year),
                    value = it.toString()
                )
            }
            // Distance to center is formatted through the kilometer pattern after
            // getFormatAsIntOrFloat.
            distanceToCenter?.also {
                characteristics.put(
                    key = resource.getString(R.string.objects_estate_characteristic_distance_to_center),
                    value = resource.getString(R.string.objects_estate_kilometer, it.getFormatAsIntOrFloat())
                )
            }
            // Sale rows, in order: property cadastral number, land cadastral number, price per
            // land unit, then the evaluated flag.
            if (ticketType == TicketType.SELL) {
                // The cadastral rows are the only ones in this builder flagged copyWithoutName =
                // true. The flag travels inside the pair to whoever consumes it.
                cadastralNumber?.also {
                    characteristics.put(
                        key = resource.getString(R.string.shared_real_estate_cadastral_number),
                        value = it,
                        copyWithoutName = true
                    )
                }
                cadastralLandNumber?.also {
                    characteristics.put(
                        key = resource.getString(R.string.shared_land_cadastral_number),
                        value = it,
                        copyWithoutName = true
                    )
                }
                // Price per land unit is computed by Price.perSquareMeter from landSquare, not
                // houseSquare, and uses the objects_estate_square_per_land pattern. Both the land
                // area and the price must be present.
                landSquare?.also {
                    price?.also { price ->
                        characteristics.put(
                            key = resource.getString(R.string.objects_estate_characteristic_price_per_land),
                            value = resource.getString(
                                R.string.objects_estate_square_per_land,
                                numberFormat.format(price.perSquareMeter(it)),
                                price.currency.symbol.orEmpty()
                            )
                        )
                    }
                }
                // Shows yes or no when set; null adds nothing.
                isFakeObject?.also {
                    characteristics.put(
                        resource.getString(R.string.create_object_evaluated),
                        resource.getString(if (it) R.string.shared_yes else R.string.shared_no)
                    )
                }
            }
            return characteristics
        }

        /**
         * Генерирует список документов коттеджа.
         * Включает информацию о праве собственности и межевании.
         */
        override fun toDocsCharacteristics(
            resource: ResourceManager
        ): List<ObjectCharacteristicPair> {
            // Each document row appears only when its source is non-null. With neither set, the
            // result is empty, the same as the base default.
            val docs = mutableListOf<ObjectCharacteristicPair>()
            // Ownership is shown as yes or no under the ready-home documents heading.
            inOwnership?.also { isHave ->
                val answer = if (isHave) R.string.shared_yes else R.string.shared_no
                docs.put(resource.getString(R.string.docs_ready_home_have), resource.getString(answer))
            }
            // Survey is an enum entry whose display text is read from its res.
            this.survey?.also { survey ->
                docs.put(
                    key = resource.getString(R.string.objects_estate_characteristic_survey),
                    value = resource.getString(survey.res)
                )
            }
            // Ownership comes before survey in the returned list.
            return docs
        }
    }

    /**
     * Класс для характеристик коммерческой недвижимости.
     * Содержит поля, специфичные для коммерческой недвижимости.
     */
    class Commercial(
        /** Тип сделки */
        private val ticketType: TicketType,
        /** Цена */
        private val price: Price?,
        /** Тип коммерческого объекта */
        val objectType: ObjectType,
        /** Площадь офиса */
        val officeSquare: Float?,
        /** Высота потолков */
        val ceilingHeight: Float?,
        /** Номер этажа */
        private val floorNumber: Int?,
        /** Количество этажей в здании */
        private val floorsCount: Int?,
        /** Год сдачи объекта */
        val deadlineYear: Int?,
        /** Расположение объекта */
        val location: String?,
        /** Назначение объекта */
        val purpose: String?,
        /** Линия */
        val line: String?,
        /** Количество входов */
        val entranceCount: Int?,
        /** Тип стен */
        val wall: String?,
        /** Фейковый объект */
        private val isFakeObject: Boolean?,
        /** Наличие арендаторов */
        val hasRenter: Boolean?,
        /** Электрическая мощность */
        private val electricPower: Float?,
        /** Кадастровый номер участка */
        private val cadastralLandNumber: String?
    ) : ObjectCharacteristics() {

        /**
         * Генерирует список характеристик коммерческой недвижимости.
         */
        override fun toCharacteristicPairs(
            resource: ResourceManager,
            numberFormat: NumberFormat
        ): List<ObjectCharacteristicPair> {
            // Order: area, ceiling height, floor, wall, year, location, line, entrances, power and
            // renter, then the sale rows.
            val characteristics = mutableListOf<ObjectCharacteristicPair>()

            // Office area is shown even when zero and is reused below as the area for price per
            // meter.
            officeSquare?.also {
                characteristics.put(
                    key = resource.getString(R.string.shared_square_heading),
                    value = resource.getString(R.string.shared_square, it.getFormatAsIntOrFloat())
                )
            }
            ceilingHeight?.also {
                characteristics.put(
                    key = resource.getString(R.string.objects_estate_ceiling_height),
                    value = resource.getString(R.string.shared_size, it.getFormatAsIntOrFloat())
                )
            }
            // As for flats, the floor row needs both floorNumber and floorsCount and uses the same
            // combined floor pattern.
            if (floorNumber != null && floorsCount != null) {
                characteristics.put(
                    key = resource.getString(R.string.shared_floor_simple),
                    value = resource.getString(
                        R.string.objects_estate_characteristic_floor, floorNumber, floorsCount)
                )
            }
            wall?.also {
                characteristics.put(
                    key = resource.getString(R.string.shared_wall_material),
                    value = it
                )
            }
            // The handover year is printed with toString under the build year heading.
            deadlineYear?.also {
                characteristics.put(
                    key = resource.getString(R.string.shared_build_year),
                    value = it.toString()
                )
            }
            // Location is hidden for COMMERCIAL_LAND and BASE_WAREHOUSE_INDUSTRIAL_SPACE. Every
            // other commercial type shows it when present.
            if (objectType != ObjectType.COMMERCIAL_LAND &&
                objectType != ObjectType.BASE_WAREHOUSE_INDUSTRIAL_SPACE) {
                location?.also {
                    characteristics.put(
                        key = resource.getString(R.string.filter_by_placement_title),
                        value = it
                    )
                }
            }
            // Line is shown for every commercial type when present; it has no type exclusion.
            line?.also {
                characteristics.put(
                    key = resource.getString(R.string.filter_by_line_title),
                    value = it
                )
            }
            // The entrance count uses the same type exclusion as location, so land and warehouse
            // objects never show it.
            if (objectType != ObjectType.COMMERCIAL_LAND &&
                objectType != ObjectType.BASE_WAREHOUSE_INDUSTRIAL_SPACE) {
                entranceCount?.also {
                    characteristics.put(
                        key = resource.getString(R.string.object_estate_characteristic_entrance_count_title),
                        value = it.toString()
                    )
                }
            }
            // The raw Float is passed straight to the power pattern. How it looks depends on that
            // format string, not on getFormatAsIntOrFloat.
            electricPower?.also {
                characteristics.put(
                    key = resource.getString(R.string.object_estate_characteristic_power_title),
                    value = resource.getString(R.string.object_estate_characteristic_power_pattern, it)
                )
            }
            // hasRenter shows yes or no when set; null adds nothing.
            hasRenter?.also {
                characteristics.put(
                    key = resource.getString(R.string.objects_estate_characteristic_has_renter),
                    value = resource.getString(if (it) R.string.shared_yes else R.string.shared_no)
                )
            }
            // For sales, price per meter uses officeSquare as the area. The land cadastral number
            // (copyWithoutName) and the evaluated flag follow.
            if (ticketType == TicketType.SELL) {
                price?.also { price ->
                    officeSquare?.also {
                        characteristics.put(
                            key = resource.getString(R.string.shared_price_per_meter),
                            value = resource.getString(
                                R.string.shared_two_item,
                                numberFormat.format(price.perSquareMeter(it)),
                                price.currency.symbol.orEmpty()
                            )
                        )
                    }
                }
                cadastralLandNumber?.also {
                    characteristics.put(
                        key = resource.getString(R.string.shared_land_cadastral_number),
                        value = it,
                        copyWithoutName = true
                    )
                }
                isFakeObject?.also {
                    characteristics.put(
                        resource.getString(R.string.create_object_evaluated),
                        resource.getString(if (it) R.string.shared_yes else R.string.shared_no)
                    )
                }
            }
            // Returns the list built for this call; nothing is cached.
            return characteristics
        }
    }

    /**
     * Класс для характеристик гаража.
     * Содержит поля, специфичные для гаражей.
     */
    class Garage(
        /** Тип сделки */
        private val ticketType: TicketType,
        /** Цена */
        private val price: Price?,
        /** Номер этажа */
        private val floorNumber: Int?,
        /** Количество этажей в здании */
        private val floorsCount: Int?,
        /** Год сдачи объекта */
        val deadlineYear: Int?,
        /** Площадь гаража */
        val garageSquare: Float?,
        /** Ширина гаража */
        val width: Float?,
        /** Высота гаража */
        val height: Float?,
        /** Длина гаража */
        val length: Float?,
        /** Тип стен */
        val wall: String?,
        /** Фейковый объект */
        private val isFakeObject: Boolean?,
        /** Год постройки */
        val yearConstruct: Long?,
        /** Электроснабжение */
        val electricity: Boolean?,
        /** Вентиляция */
        val ventilation: Boolean?,
        /** Круглосуточная охрана */
        val hourSecurity: Boolean?
    ) : ObjectCharacteristics() {

        /**
         * Генерирует список характеристик гаража.
         */
        override fun toCharacteristicPairs(
            resource: ResourceManager,
            numberFormat: NumberFormat
        ): List<ObjectCharacteristicPair> {
            // Order: floor, storeys, build year, area, length, height, width, wall, handover year,
            // then the sale rows.
            val characteristics = mutableListOf<ObjectCharacteristicPair>()

            // Floor zero is skipped. floorsCount below has no such filter, so a count of 0 is
            // still printed.
            floorNumber?.let {
                if (!it.isNullOrZero()) {
                    characteristics.put(
                        key = resource.getString(R.string.shared_floor_simple),
                        value = it.toString()
                    )
                }
            }
            floorsCount?.apply {
                characteristics.put(
                    key = resource.getString(R.string.shared_storeys),
                    value = this.toString()
                )
            }
            // yearConstruct is a Long printed with toString, with no formatting.
            yearConstruct?.also {
                characteristics.put(
                    key = resource.getString(R.string.shared_build_year),
                    value = it.toString()
                )
            }
            // Garage area is shown even when zero and is reused below for price per meter.
            garageSquare?.also {
                characteristics.put(
                    key = resource.getString(R.string.shared_square_heading),
                    value = resource.getString(
                        R.string.shared_square,
                        it.getFormatAsIntOrFloat()
                    )
                )
            }
            // Dimensions follow in the order length, height, width, each through the shared_size
            // pattern.
            length?.also {
                characteristics.put(
                    key = resource.getString(R.string.objects_garage_length),
                    value = resource.getString(R.string.shared_size, it.getFormatAsIntOrFloat())
                )
            }
            height?.also {
                characteristics.put(
                    key = resource.getString(R.string.objects_garage_height),
                    value = resource.getString(R.string.shared_size, it.getFormatAsIntOrFloat())
                )
            }
            width?.also {
                characteristics.put(
                    key = resource.getString(R.string.objects_garage_width),
                    value = resource.getString(R.string.shared_size, it.getFormatAsIntOrFloat())
                )
            }
            wall?.also {
                characteristics.put(
                    key = resource.getString(R.string.shared_wall_material),
                    value = it
                )
            }
            // The handover year is printed with toString under the build year heading.
            deadlineYear?.also {
                characteristics.put(
                    key = resource.getString(R.string.shared_build_year),
                    value = it.toString()
                )
            }
            // For sales, price per meter is computed from garageSquare by Price.perSquareMeter. It
            // uses the shared_square_per_price_meter pattern instead of the shared_two_item
            // pattern used for flats and commercial property. Both area and price must be set.
            if (ticketType == TicketType.SELL) {
                garageSquare?.also {
                    price?.also { price ->
                        characteristics.put(
                            key = resource.getString(R.string.shared_price_per_meter),
                            value = resource.getString(
                                R.string.shared_square_per_price_meter,
                                numberFormat.format(price.perSquareMeter(it)),
                                price.currency.symbol.orEmpty()
                            )
                        )
                    }
                }
                // The evaluated flag shows yes or no when set and comes after price per meter.
                isFakeObject?.also {
                    characteristics.put(
                        resource.getString(R.string.create_object_evaluated),
                        resource.getString(if (it) R.string.shared_yes else R.string.shared_no)
                    )
                }
            }
            return characteristics
        }
    }
}
