package com.mirarel.business.analytics.ads

import com.talmetec.BaseAnalyticEvent

/**
 * Each constant carries the exact name reported to analytics through getEventName. The constant
 * name is only the Kotlin identifier. Several strings differ from their constant in prefix or
 * wording. For example, ADS_EDUCATION_SELECT_SHOW sends "education_ads_select_SHOW" and
 * OBJECTS_SELECT_ALL_FREE sends "objects_select_unload_ALL_FREE". Renaming a constant therefore
 * leaves logged data untouched, but editing a string makes later events arrive under a different
 * name than earlier ones. Nothing enforces unique strings, and a duplicate would make two
 * constants indistinguishable in logged data. Strings follow a lowercase area prefix plus an
 * uppercase action, as in "ads_menu_EDIT".
 */
enum class AdsAnalyticsEvent(override val eventName: String) : BaseAnalyticEvent {
    //Выложеные объекты
    OBJECT_VIEW_OPEN_ADS("objects_view_OPEN_ADS"),
    ADS_OPEN_MY("ads_OPEN_MY"),
    ADS_OPEN_RIELTORS("ads_OPEN_RIELTORS"),
    //открывается объявление (переходят на объявление из posts)
    ADS_OPEN_AD("ads_OPEN_AD"),
    //просмотр ссылки (из отображения статуса)
    ADS_AD_OPEN_LINK("ads_ad_OPEN_LINK"),
    //открытие информации по заявке (из отображения статуса)
    ADS_AD_OPEN_STATUS("ads_ad_OPEN_STATUS"),
    //добавить в базу успешно
    ADS_AD_STATUS_ADD_SUCCESS("ads_ad_status_ADD_SUCCESS"),
    //добавить в базу с ошибкой
    ADS_AD_STATUS_ADD_ERROR("ads_ad_status_ADD_ERROR"),
    //добавить в базу всесь спектр ошибок (массовые)
    ADS_AD_STATUS_ADD_ERROR_M("ads_ad_status_ADD_ERROR_M"),
    //выбор объявления при заливке ( добавление из заливки)
    ADS_SELECT_AD("ads_SELECT_AD"),
    //отмена выбора объявление (очистка)
    ADS_CLEAR_AD("ads_CLEAR_AD"),
    // открыто меню
    ADS_OPEN_MENU("ads_OPEN_MENU"),
    //выделить все объявления
    ADS_MENU_SELECT_ALL("ads_menu_SELECT_ALL"),
    //выбор отредактировать
    ADS_MENU_EDIT("ads_menu_EDIT"),
    //отмена заливки
    ADS_MENU_CANCEL_UPLOAD("ads_menu_CANCEL_UPLOAD"),
    //очистить все
    ADS_MENU_CLEAR_ALL("ads_menu_CLEAR_ALL"),
    //включить автообновление (из меню)
    ADS_MENU_ON_AUTO_UPDATE("ads_menu_ON_AUTO_UPDATE"),
    //выключить автообновление (из меню)
    ADS_MENU_OFF_AUTO_UPDATE("ads_menu_OFF_AUTO_UPDATE"),
    //объект успешно отредактирован (может быть несколько)
    ADS_EDIT_SUCCESS("ads_EDIT_SUCCESS"),
    // ошибка при редактировании (может быть несколько)
    ADS_EDIT_ERROR("ads_EDIT_ERROR"),
    //отмена заливки успешно (из меню)
    ADS_CANCEL_UNLOAD_SUCCESS("ads_CANCEL_UNLOAD_SUCCESS"),
    //отмена заливки с ошибкой (из меню)
    ADS_CANCEL_UNLOAD_ERROR("ads_CANCEL_UNLOAD_ERROR"),

    //ЗАЛИВКА ============================================================================
    //добавить в очередь заливку (при заливке из задолжности под кнопку или для выбора)
    ADS_ADD_UNLOAD("ads_ADD_UNLOAD"),
    //открыт диалог отсюствия инфо текста
    ADS_UNLOAD_OPEN_INF_TEXT("ads_unload_OPEN_INF_TEXT"),
    //открыт диалог отсюствия фотографий
    ADS_UNLOAD_OPEN_INF_PHOTO("ads_unload_OPEN_INF_PHOTO"),
    //успешно добавлено в очередь заливки (когда без аукционов)
    ADS_UNLOAD_ADD_SUCCESS("ads_unload_ADD_SUCCESS"),
    //загрись в базу заливки с ошибкой
    ADS_UNLOAD_ADD_ERROR("ads_unload_ADD_ERROR"),
    //загрузка в базу с ошибкой (всевозиожные ошибк при заливке)
    ADS_UNLOAD_ADD_ERROR_M("ads_unload_ADD_ERROR_M"),
    //ошибка получения ключа автообновления
    ADS_UNLOAD_AUTO_UPDATE("ads_unload_AUTO_UPDATE"),

    //[AUCTION]
    //включено участие в аукционе
    ADS_UNLOAD_AUCTION_APPLIED("ads_unload_auction_APPLIED"),
    //отменено участие в аукционе
    ADS_UNLOAD_AUCTION_CANCELED("ads_unload_auction_CANCELED"),

    //------------------------------------------------------------------------------------
    //     ДЕЙСТВИЯ С ОДНИМ ОБЪЕКТОМ ====================================================
    //------------------------------------------------------------------------------------

    //переход на новую страничку с репортом(открытие отдельной записи в новой активити)
    ADS_AD_OPEN_AUCTION("ads_ad_OPEN_AUCTION"),
    //[AUCTION]
    //включено участие в аукционе (ДЕЙСТВИЕ С ОДИНОЧНЫМ ОБЪЕКТОМ)
    ADS_AD_AUCTION_ADD_SUCCESS("ads_ad_auction_ADD_SUCCESS"),
    //ошибка вкл участия в аукционе (ДЕЙСТВИЕ С ОДИНОЧНЫМ ОБЪЕКТОМ)
    ADS_AD_AUCTION_ADD_ERROR("ads_ad_auction_ADD_ERROR"),
    //[AUCTION]
    //выключено участие в аукционе (ДЕЙСТВИЕ С ОДИНОЧНЫМ ОБЪЕКТОМ)
    ADS_AD_AUCTION_CANCEL_SUCCESS("ads_ad_auction_CANCEL_SUCCESS"),
    //ошибка отключения участия в аукционе (ДЕЙСТВИЕ С ОДИНОЧНЫМ ОБЪЕКТОМ)
    ADS_AD_AUCTION_CANCEL_ERROR("ads_ad_auction_CANCEL_ERROR"),
    //показать/скрыть описание
    ADS_AD_SHOW_DESC("ads_ad_SHOW_DESC"),
    //перелистывание фотографий
    ADS_AD_SCROLL_PHOTO("ads_ad_SCROLL_PHOTO"),
    //открытие фотографии
    ADS_AD_OPEN_PHOTO("ads_ad_OPEN_PHOTO"),
    //открытие меню
    ADS_AD_OPEN_MENU("ads_ad_OPEN_MENU"),
    //меню -> редактировать
    ADS_AD_MENU_EDIT("ads_ad_menu_EDIT"),
    //меню -> снять объявление
    ADS_AD_MENU_CANCEL_UPLOAD("ads_ad_menu_CANCEL_UPLOAD"),
    //объект успешно отредактирован
    ADS_AD_EDIT_SUCCESS("ads_ad_EDIT_SUCCESS"),
    //ошибка при редактировании
    ADS_AD_EDIT_ERROR("ads_ad_EDIT_ERROR"),

    //[AUCTION]
    //редактирование объекта успешно, и участвует в аукционе
    ADS_EDIT_AUCTION_APPLIED("ads_edit_auction_APPLIED"),
    //редактирование объекта успешно и не участвует в аукционе (не заполнены поля)
    ADS_EDIT_AUCTION_CANCELED("ads_edit_auction_CANCELED"),

    //успешно сняли с заливки
    ADS_AD_CANCEL_UNLOAD_SUCCESS("ads_ad_CANCEL_UNLOAD_SUCCESS"),
    //ошибка снятия с заливки
    ADS_AD_CANCEL_UNLOAD_ERROR("ads_ad_CANCEL_UNLOAD_ERROR"),
    //показ диалога объяния из обучения
    ADS_EDUCATION_SELECT_SHOW("education_ads_select_SHOW"),
    //переход по пуш уведомлению
    ADS_PUSH_SELECT("ads_PUSH_SELECT"),
    //ОКРЫТО ДИАЛОГ АВТООБНОВЛЕНИЯ
    ADS_OPEN_ACTIONS("ads_OPEN_ACTIONS"),
    //выбор из диалога авто обновления
    ADS_ACTIONS_SELECT("ads_actions_SELECT"),
    //выбор из диалога авто обновления (переход в настройки)
    ADS_ACTIONS_SETTINGS("ads_actions_SETTINGS"),
    //успешно изменено значение в настройках профиля (Автообновление)
    ADS_SETTINGS_CHANGE_SUCCESS("ads_settings_CHANGE_SUCCESS"),
    //ошибка изменения значения в настройках профиля (Автообновление)
    ADS_SETTINGS_CHANGE_ERROR("ads_settings_CHANGE_ERROR"),
    //продвижение в ленте прошло успешно
    ADS_AD_STATUS_HEAD_ADD_SUCCESS("ads_ad_status_head_ADD_SUCCESS"),
    //разместить продвижение в ленте с ошибкой
    ADS_AD_STATUS_HEAD_ADD_ERROR("ads_ad_status_head_ADD_ERROR"),
    //просмотр заблокированного состояния
    ADS_SETTINGS_ADS_BAN("ads_settings_ADS_BAN"),
    //нажата кнопка закрыл базу
    ADS_SETTINGS_CLOSE_BASE("ads_settings_CLOSE_BASE"),
    //изменить фильтр по базе (клиентская база)
    ADS_CHANGE_FILTER("ads_CHANGE_FILTER"),
    //залить все бесплатно объекты
    ADS_ADD_UNLOAD_ALL_FREE("ads_add_unload_ALL_FREE"),
    //успешно залил все бесплатные объекты
    ADS_ADD_UNLOAD_ALL_FREE_SUCCESS("ads_add_unload_ALL_FREE_SUCCESS"),
    //ошибка [повторная] при заливке всех бесплатных объектов
    ADS_ADD_UNLOAD_ALL_FREE_ERROR("ads_add_unload_ALL_FREE_ERROR"),
    //залить все "доступные"
    ADS_ADD_UNLOAD_ALL_AVAILABLE("ads_add_unload_ALL_AVAILIABLE"),
    //успешно залили все доступные объекты
    ADS_ADD_UNLOAD_ALL_AVAILABLE_SUCCESS("ads_add_unload_ALL_AVAILABLE_SUCCESS"),
    //ошибка при заливке всех "доступных" объектов
    ADS_ADD_UNLOAD_ALL_AVAILABLE_ERROR("ads_add_unload_ALL_AVAILABLE_ERROR"),
    //параметры ошибок заливки: площадки с ошибками и все площадки
    AD_PLATFORM_ERRORS("ad_platform_ERRORS"),
    AD_PLATFORM_NAME("ad_platform_NAME"),
    //успешно залили под редактирование
    ADS_ADD_UNLOAD_WITH_EDIT("ads_add_unload_WITH_EDIT"),

    //ВЫБИРАЕТ ОБЪЕКТЫ ДЛЯ ЗАЛИВКИ
    //залить ВСЕ "с символом бесплатно"
    OBJECTS_UNLOAD_ALL_FREE("objects_unload_ALL_FREE"),
    //успешно ВСЕ "с символом бесплатно"
    OBJECTS_UNLOAD_ALL_FREE_SUCCESS("objects_unload_ALL_FREE_SUCCESS"),
    //при заливке все "с символом бесплатно"
    OBJECTS_UNLOAD_ALL_FREE_ERROR("objects_unload_ALL_FREE_ERROR"),
    //залить все "доступные"
    OBJECTS_UNLOAD_ALL_AVAILABLE("objects_unload_ALL_AVAILABLE"),
    //успешно all available
    OBJECTS_UNLOAD_ALL_AVAILABLE_SUCCESS("objects_unload_ALL_AVAILABLE_SUCCESS"),
    //ошибка при заливке все доступные
    OBJECTS_UNLOAD_ALL_AVAILABLE_ERROR("objects_unload_ALL_AVAILABLE_ERROR"),
    //выбрать все бесплатные
    OBJECTS_SELECT_ALL_FREE("objects_select_unload_ALL_FREE"),
    //выбрано все бесплатные
    OBJECTS_SELECT_ALL_FREE_SUCCESS("objects_select_unload_ALL_FREE_SUCCESS"),
    //выбранно все бесплатные но что-то пошло "не так" (не прошли проветрки)
    OBJECTS_SELECT_ALL_FREE_ERROR("objects_select_unload_ALL_FREE_ERROR"),
    //выбрать все доступные и на First Stage
    OBJECTS_SELECT_ALL_AVAILABLE("objects_select_unload_ALL_AVAILABLE"),
    //успешно выбрали все доступные/First stage контейнеры
    OBJECTS_SELECT_ALL_AVAILABLE_SUCCESS("objects_select_unload_ALL_AVAILABLE_SUCCESS"),
    //не все доступные и First Stage WithContainer выбрали
    OBJECTS_SELECT_ALL_AVAILABLE_ERROR("objects_select_unload_ALL_AVAILABLE_ERROR"),

    //загрузка списка объявлений начата
    ADS_LIST_OPEN_START("ads_list_open_START"),
    //ошибка загрузки списка объявлений
    ADS_LIST_OPEN_ERROR("ads_list_open_ERROR"),

    //настраиваемые фильтры -> добавить в базу
    ADS_FAST_UPLOAD_SUBMIT_START("ads_fast_upload_submit_START"),
    //ошибка при загрузке объекта
    ADS_FAST_UPLOAD_SUBMIT_ERROR("ads_fast_upload_submit_ERROR"),

    //загружен базовый объект
    ADS_UPLOAD_SUBMIT_START("ads_upload_submit_START"),
    //возникла ошибка при загрузки или уже такая анкета существует
    ADS_UPLOAD_SUBMIT_ERROR("ads_upload_submit_ERROR"),

    //уже загруженный и выложеный объект успешно отредактирован
    ADS_EDIT_UPLOAD_SUBMIT_START("ads_edit_upload_submit_START"),
    //возникла ошибка при отредактировании или же не осталось телефонов в остатке
    ADS_EDIT_UPLOAD_SUBMIT_ERROR("ads_edit_upload_submit_ERROR"),

    //продвижение в ленте прошло успешно в ленте
    ADS_CHANGE_PREMIUM_STATUS_START("ads_change_premium_status_START"),
    //покупка продвижение в ленте с ошибкой
    ADS_CHANGE_PREMIUM_STATUS_ERROR("ads_change_premium_status_ERROR"),

    //продвижение в ленте прошло успешно
    ADS_CHANGE_HEAD_PREMIUM_STATUS_START("ads_change_head_premium_status_START"),
    //покупка продвижения в ленте с ошибкой
    ADS_CHANGE_HEAD_PREMIUM_STATUS_ERROR("ads_change_head_premium_status_ERROR"),

    //снять продвижение прошло успешно (или нет)
    ADS_DELETE_PREMIUM_STATUS_START("ads_delete_premium_status_START"),
    /**
     * The semicolon after this entry closes the constant list and is required because members
     * follow it. New events go above it, or the semicolon moves to the new last entry. This
     * constant is the error counterpart of ADS_DELETE_PREMIUM_STATUS_START, whose comment covers
     * both outcomes.
     */
    ADS_DELETE_PREMIUM_STATUS_ERROR("ads_delete_premium_status_ERROR");
}
