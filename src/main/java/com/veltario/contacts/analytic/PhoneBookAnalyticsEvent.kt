package com.veltario.contacts.analytic

import com.talmetec.BaseAnalyticEvent

/**
 * eventName is the string sent to analytics, so changing it stops matching earlier records of that
 * event. Renaming a constant leaves the sent string unchanged. Suffixes follow the contact type:
 * VELTARIO for specialists, AN for agencies, RIELT for the hot ten. The search events use two
 * prefixes, catalog_search and cat_search_, and letter case varies, so copy strings exactly when
 * adding events.
 */
internal enum class PhoneBookAnalyticsEvent(override val eventName: String) : BaseAnalyticEvent {

    /***
     * Общие
     * ***/

    //Телефонный справочник
    PHONEBOOK_OPEN("catalog_OPEN"),
    //Фильтр контактов
    PHONEBOOK_CONTACT_FILTER_OPEN("catalog_FILTER"),
    //Менеджер
    PHONEBOOK_MANAGER_OPEN("catalog_MANAGER"),
    //На персональную группу
    PHONEBOOK_GROUP_OPEN("catalog_GROUP"),
    //Отдел продаж
    PHONEBOOK_DEPARTMENT_OPEN("catalog_SALES"),
    //Выбор города
    PHONEBOOK_CITY_OPEN("catalog_CITY"),
    //Поддержка
    PHONEBOOK_SUPPORT_CALL("catalog_CALL"),
    //Агентства недвижимости
    PHONEBOOK_AGENCIES_OPEN("catalog_AN"),
    //Горячая десятка
    PHONEBOOK_AGENTS_OPEN("catalog_RIELT"),
    //Поиск
    PHONEBOOK_SEARCH_CLICK("catalog_search"),
    //Вкладка Все избранные
    PHONEBOOK_ALL_FAVORITES_CLICK("catalog_fav_SHOW_ALL"),
    //Кнопка перехода к контакту
    PHONEBOOK_FAVORITE_CONTACT_CLICK("catalog_fav_SHOW_WORKER"),


    /****
     * Фильтр
     * ***/

    //Тип контакта
    CONTACT_FILTER_CONTACT_TYPE("catalog_filter_SOURCE"),
    //Город
    CONTACT_FILTER_CITY("catalog_filter_CITY"),
    //Отдел
    CONTACT_FILTER_DEPARTMENT("catalog_filter_GROUP"),
    //Должность
    CONTACT_FILTER_POSITION("catalog_filter_POSITION"),
    //Код или ФИО
    CONTACT_FILTER_CODE_OR_FIO("catalog_filter_WORKER"),
    //Телефон
    CONTACT_FILTER_PHONE("catalog_filter_PHONE"),
    //Email
    CONTACT_FILTER_EMAIL("catalog_filter_EMAIL"),
    //Менеджер
    CONTACT_FILTER_MANAGER_CODE_OR_FIO("catalog_filter_MANAGER"),
    //Адрес
    CONTACT_FILTER_ADDRESS("catalog_filter_ADRESS"),
    //Сайт
    CONTACT_FILTER_SITE("catalog_filter_SITE"),
    //Агентство
    CONTACT_FILTER_AGENCY("catalog_filter_AGENCY"),
    //Кнока Применить
    APPLY_CONTACT_FILTER("catalog_filter_APPLY"),
    //Переход в список специалистов с примененным фильтром
    APPLY_CONTACT_FILTER_SPECIALISTS("catalog_filter_APPLY_VELTARIO"),
    //Переход в список агентств с примененным фильтром
    APPLY_CONTACT_FILTER_AGENCIES("catalog_filter_APPLY_AN"),
    //Переход в список Горячей десятки с примененным фильтром
    APPLY_CONTACT_FILTER_AGENTC("catalog_filter_APPLY_RIELT"),

    /****
    Список контактов
    ****/

    //Кнопка открытия карточки специалиста
    CONTACTS_LIST_OPEN_SPECIALIST("contacts_list_SHOW_WORKER"),
    //Кнопка открытия карточки агентства
    CONTACTS_LIST_OPEN_AGENCY("contacts_list_SHOW_AN"),
    //Кнопка открытия карточки Горячей десятки
    CONTACTS_LIST_OPEN_AGENT("contacts_list_SHOW_RIELT"),
    //Нажатие на кнопку Изменить фильтр
    CONTACTS_LIST_OPEN_FILTER("contacts_list_RETURN_FILTER"),


    /***
    Контакт специалиста
     ***/

    //Позвонить специалисту
    SPECIALIST_CALL("contact_worker_CALL"),
    //Нажатие на email специалиста
    SPECIALIST_OPEN_EMAIL("contact_worker_EMAIL"),
    //Кнопка перехода к карточке менеджера
    SPECIALIST_OPEN_MANAGER("contact_worker_SHOW_MANAGER"),
    //Показать объекты специалиста
    SPECIALIST_SHOW_OBJECTS("contact_worker_SHOW_OBJECTS"),
    //Добавить в избранные
    SPECIALIST_ADD_FAVORITE("contact_worker_ADD_FAV"),
    //Удалить из избранного
    SPECIALIST_REMOVE_FAVORITE("contact_worker_REMOVE_FAV"),

    /**
     * Контакт агентства
     */

    //Позвонить в агентство
    AGENCY_CALL("contact_AN_CALL"),
    //Нажатие на email агентства
    AGENCY_OPEN_EMAIL("contact_AN_EMAIL"),
    //Кнока перехода на сайт агентства
    AGENCY_OPEN_SITE("contact_AN_SITE"),

    /**
     * Контакт Горячая десятка
     */

    //Позвонить в горячую десятку
    AGENT_CALL("contact_RIELT_CALL"),
    //Нажатие на email специалиста горячей десятки
    AGENT_OPEN_EMAIL("contact_RIELT_EMAIL"),
    //Кнопка перехода к карточке агентства из карточки Горячей десятки
    AGENT_OPEN_AGENCY("contact_RIELT_SHOW_AN"),

    //Поиск. Ввод текста в поле поиска
    PHONEBOOK_SEARCH_EDIT_SEARCH_INPUT("catalog_search_input"),
    //Поиск. Отображение последних контактов
    PHONEBOOK_SEARCH_LAST_CONTACTS_SHOWED("cat_search_LAST_CONT"),
    //Поиск. Очистить последние контакты
    PHONEBOOK_SEARCH_LAST_CONTACTS_CLEAR("cat_search_LAST_CONT_CLEAR"),
    //Поиск. Кнопка открытия специалиста из последних контактов
    PHONEBOOK_SEARCH_LAST_CONTACTS_CLICK("cat_search_last_SHOW_WORKER"),
    //Поиск. Отображение последних запросов
    PHONEBOOK_SEARCH_LAST_SEARCHES_SHOWED("cat_search_RECENT_CONT"),
    //Поиск. Очистить последние запросы
    PHONEBOOK_SEARCH_LAST_SEARCHES_CLEAR("cat_search_RECENT_CONT_CLEAR"),
    //Поиск. Кнопка Показать специалиста из последних поисковых запросов
    PHONEBOOK_SEARCH_LAST_SEARCHES_CLICK("cat_search_recent_SHOW_WORKER"),
    //Поиск. Нажатие Показать специалиста в результатах поиска
    PHONEBOOK_SEARCH_RESULT_CLICK("cat_search_SHOW_WORKER"),

    //Фавориты, вкладка Все контакты. Нажатие Показать контакт
    FAVORITES_CONTACTS_CONTACT_CLICK("fav_all_SHOW_WORKER"),

    /**
     * События телефонного справочника и его детали veltario
     */

    PHONEBOOK_LIST_VELTARIO_OPEN_START("phonebook_list_veltario_open_START"),
    /**
     * Each list or card opening has START and ERROR events only. This enum has no matching success
     * event.
     */
    PHONEBOOK_LIST_VELTARIO_OPEN_ERROR("phonebook_list_veltario_open_ERROR"),

    /**
     * События телефонного справочника и его детали agency
     */
    PHONEBOOK_LIST_AGENCY_OPEN_START("phonebook_list_agency_open_START"),
    PHONEBOOK_LIST_AGENCY_OPEN_ERROR("phonebook_list_agency_open_ERROR"),

    /**
     * События деталей специалиста
     */
    PHONEBOOK_CARD_VELTARIO_OPEN_START("phonebook_card_veltario_open_START"),
    PHONEBOOK_CARD_VELTARIO_OPEN_ERROR("phonebook_card_veltario_open_ERROR")
}
