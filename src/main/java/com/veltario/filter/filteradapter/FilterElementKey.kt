/*
 * Enumerates the identifiers of filter rows. FilterAdapter matches rows across updates and finds
 * scroll positions by these values, and FilterFactory builds elements from lists of them.
 */
package com.veltario.filter.filteradapter

/**
 * A key should appear once per list. Two rows with the same key are taken as the same item when
 * diffing, and getPositionForScroll finds only the first of them.
 */
enum class FilterElementKey {
    CLASS_TYPES,
    SPACING,
    BIG_SPACING,
    WHITE_SPACING,
    ROOMS_WITH_STUDIO,
    LEVELS_COUNT,
    NEW_COMPLEX_APARTMENTS,
    PRICE,
    SQUARE,
    FLOOR_NUMBER,
    FLOORS_COUNT,
    EXCLUDE_FIRST,
    EXCLUDE_LAST,
    DEADLINES,
    FROM_BUILDER,
    FROM_SHAREHOLDER,
    FROM_CONTRACTOR,
    WITH_DISCOUNT,
    ESCROW,
    KITCHEN_SQUARE,
    BUILD_YEAR,
    WALL_COTTAGES_GROUPS,
    WALL_COTTAGES,
    TYPE,
    ROAD,
    NEWCOMPLEXES,
    REPAIRS,
    GAS,
    WINDOWS,
    LIQUIDITY_SEARCH,
    EXCHANGE,
    START_SALE,
    ADDRESS,
    FILLING,
    SHORT_PERIOD,
    READY,
    BUILDERS,
    INSTALLMENT,
    SQUARE_LAND,
    DISTANCE_TO_CENTER,
    IN_CITY,
    HEATING,
    ELECTRICITY,
    WATER_SUPPLY,
    CANALIZATION,
    EXTRA_BUILDING,
    PURPOSE,
    RURAL_MORTGAGE,
    SURVEY,
    UNFINISHED,
    HAS_TENANT,
    MULTILEVEL,
    KITCHEN_LIVING,
    WALL_GROUPS,
    WALLS,
    METRO_STATIONS,
    TIME_TO_METRO_STATION,
    IS_MY_OBJECTS,
    MY_RECOMMENDATIONS,
    STATUS,
    DATE_SALE,
    DATE_RENT,
    DATE_CREATE,
    HAS_PHOTOS,
    HAS_LAYOUT,
    OBJECT_CODE,
    OBJECT_CODES,
    REALTOR,

    TENANT_ACTION,

    IS_COTTAGE_VILLAGE,
    COTTAGE_VILLAGES,

    SELECT_AREA,
    OBJECTS_NEAR_WITH_ME_SWITCHER,
    OBJECTS_NEAR_WITH_ME_SEEK,

    SEARCH_HISTORY,

    HAS_BALCONY,
    PARKING,
    AMENITY,
    WITH_CHILDREN,
    WITH_ANIMALS,

    SHARED_PROPERTY_TYPE,

    SERIES,
    PLACEMENT,

    LINE,

    GARAGE_WATER_SUPPLY,
    GARAGE_ELECTRICITY,
    GARAGE_HEATING,
    GARAGE_VENTILATION,
    GARAGE_CELLAR,
    GARAGE_INSPECTION_PIT,
    GARAGE_SECURITY,

    /**
     * The only key whose EditTextFilterElement contents replaceWithoutBind compares; edit-text
     * rows under other keys are not rebound there.
     */
    GENERAL_SEARCH,

    /** особое условие аренды */
    RENTAL_PERIOD,

    /** тип специалиста */
    SPECIALIST_TYPE,

    /** отдел */
    DEPARTMENT,

    /** город */
    CITY,

    /** должность */
    POSITION,

    /** ФИО риелтора */
    REALTOR_FIO,

    /** Код или ФИО риелтора сотрудника */
    CODE_OR_FIO,

    /** Телефон сотрудника */
    PHONE,

    /** Email сотрудника */
    EMAIL,

    /** Сайт сотрудника */
    SITE,

    AGENCIES,

    CADASTRAL_NUMBER;
}
