package com.quararo.ticketsries.analytic

import com.talmetec.BaseAnalyticEvent

/**
 * Each constant carries the exact string that eventName returns. The constant name is only the
 * Kotlin identifier and need not match that string. For example, TICKET_CREATE_ON_CLICK returns
 * "mortgage_TICKET" and TICKET_CREATE_SELECTED returns "mortgage_ticket_SELECT_BUY". Renaming a
 * constant leaves the returned string as it was. Editing a string changes what every caller
 * receives, so events recorded under the old and new strings stop lining up. Case is part of the
 * string: "ticket_MENU" and "ticket_menu_SUSPEND" start with different prefixes, and both stay as
 * written. Nothing here checks that the strings are unique. Two constants given the same string
 * could not be told apart by anything that reads only eventName.
 */
enum class TicketAnalyticEvent(override val eventName: String): BaseAnalyticEvent {
    /** Сортировка рекомендации **/
    TICKETS_LIST_SORT_RECS("tickets_list_SORT_RECS"),
    /**  Сортировка создание **/
    TICKETS_LIST_SORT_CREATE("tickets_list_SORT_CREATE"),
    /**  Сортировка план активность **/
    TICKETS_LIST_SORT_PLAN_ACTIV("tickets_list_SORT_PLAN_ACTIV"),
    /**  Сортировка Последняя активность **/
    TICKETS_LIST_SORT_LAST_ACTIV("tickets_list_SORT_LAST_ACTIV"),
    /**  Сортировка Последнее обновление **/
    TICKETS_LIST_SORT_UPDATE("tickets_list_SORT_UPDATE"),
    /**  Сортировка Приоритет  **/
    TICKETS_LIST_SORT_SCORE("tickets_list_SORT_SCORE"),
    /**  Сортировка Рекламации и приоритет **/
    TICKETS_LIST_SORT_RECS_AND_SCORE("tickets_list_SORT_RECS_AND_SCORE"),
    /**  поиск по ФИО **/
    TICKETS_LIST_SEARCH("tickets_list_SEARCH"),
    /**  Переключение типов заявок **/
    TICKETS_LIST_OPEN_TYPE("tickets_list_OPEN_TYPE"),
    /**  Открытие карточки заявки **/
    TICKETS_LIST_OPEN_TICKET("tickets_list_OPEN_TICKET"),
    /**  Изменение статуса заявки **/
    TICKETS_LIST_CHANGE_STATUS("tickets_list_CHANGE_STATUS"),
    /**  Открыть заявки в статусе депопроект **/
    TICKETS_LIST_OPEN_DEPOSIT("tickets_list_OPEN_DEPOSIT"),
    /**  Открыть заявки в статусе отложено **/
    TICKETS_LIST_OPEN_SUSPEND("tickets_list_OPEN_SUSPEND"),
    /**  открыть заявку из пуша "назначение" **/
    TICKETS_OPEN_PUSH_ASSIGN("tickets_OPEN_PUSH_ASSIGN"),
    /**  открыть заявку из пуша "заявка изменена" **/
    TICKETS_OPEN_PUSH_CHANGE("tickets_OPEN_PUSH_CHANGE"),
    /**  открыть заявку из пуша "Новый комментарий" **/
    TICKETS_OPEN_PUSH_COMMENT("tickets_OPEN_PUSH_COMMENT"),
    /**  Открыть меню **/
    TICKET_MENU("ticket_MENU"),
    /**  Нажатие на кнопку "Отложить" в меню **/
    TICKET_MENU_SUSPEND("ticket_menu_SUSPEND"),
    /**  Перевод заявки в статус отложено прошёл успшено **/
    TICKET_SUSPEND_SUCCESS("ticket_SUSPEND_SUCCESS"),
    /**  Нажатие на кнопку "отменить" в меню **/
    TICKET_MENU_CANCEL("ticket_menu_CANCEL"),
    /**  Отмена заявки прошла успешно **/
    TICKET_CANCEL_SUCCESS("ticket_CANCEL_SUCCESS"),
    /**  Отмена заявки вернула ошибку **/
    TICKET_CANCEL_ERROR("ticket_CANCEL_ERROR"),
    /**  Нажатие на кнопку "перенести" в меню **/
    TICKET_MENU_TRANSFER("ticket_menu_TRANSFER"),
    /**  Перенос заявки прошёл успешно **/
    TICKET_TRANSFER_SUCCESS("ticket_TRANSFER_SUCCESS"),
    /**  Перенос заявки вернул ошибку **/
    TICKET_TRANSFER_ERROR("ticket_TRANSFER_ERROR"),
    /**  Открыть контактные данные **/
    TICKET_OPEN_CONTACT("ticket_OPEN_CONTACT"),
    /**  Открыть Viber **/
    TICKET_OPEN_VIBER("ticket_OPEN_VIBER"),
    /**  Открыть WhatsApp **/
    TICKET_OPEN_WHATSAPP("ticket_OPEN_WHATSAPP"),
    /**  Открыть Telegram **/
    TICKET_OPEN_TELEGRAM("ticket_OPEN_TELEGRAM"),
    /**  Позвонить клиенту **/
    TICKET_CALL("ticket_CALL"),
    /**  Открыть чат **/
    TICKET_OPEN_CHAT("ticket_OPEN_CHAT"),
    /**  Отправить EMAIL **/
    TICKET_EMAIL("ticket_EMAIL"),
    /**  Открыть информацию об объекте **/
    TICKET_OPEN_OBJECT("ticket_OPEN_OBJECT"),
    /**  Открыть комментарии по заявке **/
    TICKET_OPEN_COMMENTS("ticket_OPEN_COMMENTS"),
    /**  Добавить коммент **/
    TICKET_COMMENTS_ADD("ticket_comments_ADD"),
    /**  Добавить фото коммент **/
    PHOTO_TICKET_COMMENTS_ADD("photo_ticket_comments_ADD"),
    /**  Добавить коммент по ипотеке **/
    INSTICKET_MORTGAGE_COMMENTS_ADD("insticket_mortgage_comments_ADD"),
    /**  переоткрыть заявку **/
    TICKET_REOPEN_SUCCESS("ticket_REOPEN_SUCCESS"),
    /**  перевести в работу(в процессе) **/
    TICKET_INWORK_SUCCESS("ticket_INWORK_SUCCESS"),
    /**  позвонить клиенту **/
    TICKET_CALL_CLIENT("ticket_CALL_CLIENT"),
    /**  позвонить клиенту отмена **/
    TICKET_CALL_CLIENT_CANCEL("ticket_CALL_CLIENT_\u0421ANCEL"),
    /**  позвонить клиенту нажали позвонить **/
    TICKET_CALL_CLIENT_CALL("ticket_CALL_CLIENT_CALL"),
    /**  позвонить клиенту нет доступа приложение могу позвонить **/
    TICKET_CALL_CLIENT_NO_ACCESS("ticket_CALL_CLIENT_NO_ACCESS"),
    /**  позвонить клиенту нет контактов **/
    TICKET_CALL_CLIENT_NO_CONTACT("ticket_CALL_CLIENT_NO_CONTACT"),
    /**  Создать заявку кнопка **/
    TICKET_CREATE_ON_CLICK("mortgage_TICKET"),
    /**  Создать заявку выбор варианта **/
    TICKET_CREATE_SELECTED("mortgage_ticket_SELECT_BUY"),
    /**  Создать заявку тапнул создать **/
    TICKET_CREATE_ACCEPT("mortgage_ticket_SEND"),
    /**  Создать заявку тапнул отмена **/
    TICKET_CREATE_CANCEL("mortgage_ticket_CANCEL"),
    /**  Открыть форму создание заявки **/
    TICKET_OPEN_CREATE_FORM("ticket_OPEN_CREATE_FORM"),
    /**  Тапнул кнопку "Указать объект" **/
    TICKET_CREATE_OBJECT("ticket_CREATE_OBJECT"),
    /**  Тапнул кнопку "Указать объект" РЕНТА **/
    TICKET_RENT_CREATE_OBJECT("ticket_rent_CREATE_OBJECT"),
    /**  Тапнул кнопку "Ручной ввод" **/
    TICKET_CREATE_OUT("ticket_CREATE_OUT"),
    /**  Тапнул кнопку "Ручной ввод" РЕНТА **/
    TICKET_RENT_CREATE_OUT("ticket_rent_CREATE_OUT"),
    /**  Выбрал вариант "Вторичка" **/
    TICKET_CREATE_VTOR("ticket_CREATE_VTOR"),
    /**  Выбрал вариант "ГАР" **/
    TICKET_CREATE_GAR("ticket_CREATE_GAR"),
    /**  Выбрал вариант "ГАР" РЕНТА **/
    TICKET_RENT_CREATE_GAR("ticket_rent_CREATE_GAR"),
    /**  Создание заявки прошло с ошибкой **/
    TICKET_CREATE_ERROR("ticket_CREATE_ERROR"),
    /**  Для этого адреса уже назначена заявка на этого клиента **/
    TICKET_ALREADY_HAS_OBJECT_ERROR("ticket_ALREADY_HAS_OBJECT_ERROR"),
    /**  Выбрал вариант "Вторичка" РЕНТА **/
    TICKET_RENT_CREATE_VTOR("ticket_rent_CREATE_VTOR"),
    /**  Выбрал вариант "Коммерция" **/
    TICKET_CREATE_COM("ticket_CREATE_COM"),
    /**  Выбрал вариант "Коммерция" Рента **/
    TICKET_RENT_CREATE_COM("ticket_rent_CREATE_COM"),
    /**  Выбрал вариант "Коттедж" **/
    TICKET_CREATE_COTTAGE("tickets_CREATE_COTTAGE"),
    /**  Выбрал вариант "Коттедж" Рента **/
    TICKET_RENT_CREATE_COTTAGE("ticket_rent_CREATE_COTTAGE"),
    /**  Очистил адрес ГАР **/
    TICKET_OBJECT_CLEAR_1("tickets_object_CLEAR_1"),
    /**  Очистил подъезд и квартиру / Один адрес **/
    TICKET_OBJECT_CLEAR_2("tickets_object_CLEAR_2"),
    /**  Очистил подъезд и квартиру / Сектор **/
    TICKET_OBJECT_CLEAR_3("tickets_object_CLEAR_3"),
    /**  Не нашли адреса **/
    TICKET_CREATE_ADDRESS_NOT_FOUND("ticket_create_Address_Not_Found"),
    /**  Создание объекта прошло успешно **/
    TICKET_OBJECT_FL_ADD_SUCCESS("tickets_object_fl_ADD_SUCCESS"),
    /**  Создание объекта с ошибкой **/
    TICKET_OBJECT_FL_ADD_ERROR("tickets_object_fl_ADD_ERROR"),
    /**  Создание объекта РЕНТА прошло успешно **/
    TICKET_OBJECT_RENT_FL_ADD_SUCCESS("tickets_object_rent_fl_ADD_SUCCESS"),
    /**  Создание объекта РЕНТА с ошибкой **/
    TICKET_OBJECT_RENT_FL_ADD_ERROR("tickets_object_rent_fl_ADD_ERROR"),
    /**  Создание Коттеджа прошло успешно **/
    TICKET_OBJECT_COT_ADD_SUCCESS("tickets_object_cot_ADD_SUCCESS"),
    /**  Создание коттеджа с ошибкой **/
    TICKET_OBJECT_COT_ADD_ERROR("tickets_object_cot_ADD_ERROR"),
    /**  Создание Коттеджа РЕНТА прошло успешно **/
    TICKET_OBJECT_RENT_COT_ADD_SUCCESS("tickets_object_rent_cot_ADD_SUCCESS"),
    /**  Создание коттеджа РЕНТА с ошибкой **/
    TICKET_OBJECT_RENT_COT_ADD_ERROR("tickets_object_rent_cot_ADD_ERROR"),
    /**  Создание Коммерции прошло успешно **/
    TICKET_OBJECT_COM_ADD_SUCCESS("tickets_object_com_ADD_SUCCESS"),
    /**  Создание коммерции с ошибкой **/
    TICKET_OBJECT_COM_ADD_ERROR("tickets_object_com_ADD_ERROR"),
    /**  Создание коммерции РЕНТА прошло успешно **/
    TICKET_OBJECT_RENT_COM_ADD_SUCCESS("tickets_object_rent_com_ADD_SUCCESS"),
    /**  Создание коммерции РЕНТА с ошибкой **/
    TICKET_OBJECT_RENT_COM_ADD_ERROR("tickets_object_rent_com_ADD_ERROR"),
    /**  Создание объекта ГАР прошло успешно **/
    TICKET_OBJECT_GAR_ADD_SUCCESS("tickets_object_gar_ADD_SUCCESS"),
    /**  Создание объекта ГАР с ошибкой **/
    TICKET_OBJECT_GAR_ADD_ERROR("tickets_object_gar_ADD_ERROR"),
    /**  Создание объекта РЕНТА ГАР прошло успешно **/
    TICKET_OBJECT_RENT_GAR_ADD_SUCCESS("tickets_object_rent_gar_ADD_SUCCESS"),
    /**  Создание объекта РЕНТА ГАР с ошибкой **/
    TICKET_OBJECT_RENT_GAR_ADD_ERROR("tickets_object_rent_gar_ADD_ERROR"),
    /**  искать дубли **/
    TICKETS_OBJECT_FIND_DOUBLES("tickets_object_FIND_DOUBLES"),
    /**  создание задачи отвечающий за давность фото **/
    TICKETS_OBJECT_CREATE_TASK_TYPE("tickets_object_CREATE_TASK_TYPE"),
    /**  создание задачи отвечающий за давность фото - прошло успешно **/
    TICKETS_OBJECT_CREATE_TASK_TYPE_SUCCESS("tickets_object_create_task_type_SUCCESS"),
    /**  создание задачи отвечающий за давность фото - заиершилось ошибкой **/
    TICKETS_OBJECT_CREATE_TASK_TYPE_ERROR("tickets_object_create_task_type_ERROR"),
    /**  создание задачи риелторский **/
    TICKETS_OBJECT_CREATE_TASK_RIELTOR("tickets_object_CREATE_TASK_RIELTOR"),
    /**  создание задачи риелторский - прошло успешно **/
    TICKETS_OBJECT_CREATE_TASK_RIELTOR_SUCCESS("tickets_object_create_task_rieltor_SUCCESS"),
    /**  создание задачи риелторский - заиершилось ошибкой **/
    TICKETS_OBJECT_CREATE_TASK_RIELTOR_ERROR("tickets_object_create_task_rieltor_ERROR"),
    /**  Звонок в поиске дублей (заведення) **/
    TICKETS_OBJECT_FIND_DOUBLES_CALL("tickets_object_find_doubles_CALL"),
    /**  кнопка создать актив **/
    TICKET_OBJECT_CREATE_ACTIVE("ticket_object_CREATE_ACTIVE"),
    /**  добавить комментарий кредитному кураторы **/
    INSTICKET_CREDIT_OPEN_COMMENT("insticket_credit_OPEN_COMMENT"),
    /**  повторный осмотр (осмотр + оценка) **/
    INSTICKET_OPEN_SPEC("insticket_OPEN_SPEC"),
    /**  повторный осмотр только оценка **/
    INSTICKET_EVAL_OPEN_SPEC("insticket_eval_OPEN_SPEC"),
    /**  повторный осмотр только ипотека **/
    INSTICKET_MORTGAGE_OPEN_SPEC("insticket_mortgage_OPEN_SPEC"),
    /**  повторный осмотр только страховщик **/
    INSTICKET_INS_OPEN_SPEC("insticket_ins_OPEN_SPEC"),
    /**  повторный осмотр только договорный отдел **/
    INSTICKET_CONTRACT_OPEN_SPEC("insticket_contract_OPEN_SPEC"),
    /**  повторный осмотр только фотограф **/
    INSTICKET_PHOTO_OPEN_SPEC("insticket_photo_OPEN_SPEC"),
    /**  повторный осмотр только кредитный куратор **/
    INSTICKET_CREDIT_OPEN_SPEC("insticket_credit_OPEN_SPEC"),
    /**  ошибка при загрузке списка **/
    TICKETS_LIST_LOAD_ERROR("tickets_list_LOAD_ERROR"),
    /**  открыть карточку stage 2 экрана **/
    TICKET_OPEN_STAGE("ticket_OPEN_STAGE"),
    /**  открыть лог договорного отдела **/
    TICKET_OPEN_LOG_CONTRACTS("ticket_OPEN_LOG_CONTRACTS"),
    /**  добавить в избранное участника **/
    TICKETS_FAVORITE_ADD("tickets_FAVORITE_ADD"),
    /**  удалить из избранное участника **/
    TICKETS_FAVORITE_REMOVE("tickets_FAVORITE_REMOVE"),
    /**  Загрузка метрики в списке заявок **/
    TICKETS_LIST_METRICS_START_LOADING("tickets_list_metrics_START_LOADING"),
    /**  Ошибка загруки метрики в списке заявок **/
    TICKETS_LIST_METRICS_ERROR_LOADING("tickets_list_metrics_ERROR_LOADING"),
    /**  Загрузка метрики в заявке **/
    TICKET_METRICS_START_LOADING("ticket_metrics_START_LOADING"),
    /**  Ошибка загруки метрики в заявке **/
    TICKET_METRICS_ERROR_LOADING("ticket_metrics_ERROR_LOADING"),
    /**  Загрузка метрики в создание заявки **/
    CREATE_OBJECT_METRICS_START_LOADING("create_object_metrics_START_LOADING"),
    /**  Ошибка загруки метрики в создание заявке **/
    CREATE_OBJECT_METRICS_ERROR_LOADING("create_object_metrics_ERROR_LOADING"),
    /**  открыть комменты из фильтра рекомендации **/
    TICKET_FILTER_OPEN_RECOMEND_WITH_RISK("ticket_filter_OPEN_RECOMEND_WITH_RISK"),
    /**  открыть комменты из списка рекомендации **/
    TICKET_LIST_OPEN_RECOMEND_WITH_RISK("ticket_list_OPEN_RECOMEND_WITH_RISK"),
    /**  открыть комменты из заявки рекомендации **/
    TICKET_OPEN_RECOMEND_WITH_RISK("ticket_OPEN_RECOMEND_WITH_RISK"),
    /**  связаться проджект менеджером из комментов **/
    TICKET_RECOMEND_PM("ticket_RECOMEND_PM"),
    /**  связаться ипотечным консультантом из комментов **/
    TICKET_RECOMEND_MORTGAGE("ticket_RECOMEND_MORTGAGE"),
    /**  изменить рекламацию **/
    TICKET_RECOMEND_ADS("ticket_RECOMEND_ADS"),
    /**  успешно изменили рекламацию **/
    TICKET_RECOMEND_ADS_SUCCESS("ticket_RECOMEND_ADS_SUCCESS"),
    /**  изменение рекламации вернуло ошибку **/
    TICKET_RECOMEND_ADS_ERROR("ticket_RECOMEND_ADS_ERROR"),
    /**  изменить цену клиента из комментов **/
    TICKET_RECOMEND_PRICE("ticket_RECOMEND_PRICE"),
    /**  связаться с рекламным отделом из комментов **/
    TICKET_RECOMEND_CONTACT_ADS("ticket_RECOMEND_CONTACT_ADS"),
    /**  отправить на аналитику из комментов **/
    TICKET_RECOMEND_ANALYTIC("ticket_RECOMEND_ANALYTIC"),
    /**  подтвердить создание заявки из комментов **/
    TICKET_RECOMEND_CREATE_TICKET("ticket_RECOMEND_CREATE_TICKET"),
    /**  звонок потенциальному в комментах **/
    TICKET_RECOMEND_POTENTIAL_CALL("ticket_RECOMEND_POTENTIAL_CALL"),
    /**  сообщение потенциальному в комментах **/
    TICKET_RECOMEND_POTENTIAL_MESS("ticket_RECOMEND_POTENTIAL_MESS"),
    /**  открыть заявку в сортировке приоритет "заявка с приоритетом" **/
    TICKET_OPEN_WITH_SCORE("ticket_open_WITH_SCORE"),
    /**  ошибка изменения полей заявки в таблице object_fields **/
    OBJECT_FIELD_UPDATE_ERROR("object_field_update_error"),
    /**  АНАЛИТИКА ФИЛЬТРОВ СПИСКА ЗАЯВОК
    //Фильтр с кнопки Риелторы **/
    TICKETS_LIST_FILTER_REALTOR("tickets_list_filter_RIELTORS"),
    /**  Фильтр типа объекта **/
    TICKETS_LIST_FILTER_TYPE_OBJECT("tickets_list_filter_TYPE_OBJECT"),
    /**  Фильтр этапа сделки **/
    TICKETS_LIST_FILTER_STEP("tickets_list_filter_STEP"),
    /**  Фильтр временного периода **/
    TICKETS_LIST_FILTER_DATE("tickets_list_filter_DATE"),
    /**  Фильтр регионов **/
    TICKETS_LIST_FILTER_REGIONAL("tickets_list_filter_REGIONAL"),
    /**  Фильтр источника **/
    TICKETS_LIST_FILTER_SOURCE("tickets_list_filter_SOURCE"),
    /**  Фильтр по клиенту **/
    TICKETS_LIST_FILTER_CLIENT("tickets_list_filter_CLIENT"),
    /**  Фильтр по типу клиента **/
    TICKETS_LIST_FILTER_TYPE_CLIENT("tickets_list_filter_TYPE_CLIENT"),
  /**  Применение фильтра успешно **/
    TICKETS_LIST_FILTER_SUCCESS("tickets_list_filter_SUCCESS"),
  /**  Применение фильтра ошибка **/
    TICKETS_LIST_FILTER_ERROR("tickets_list_filter_ERROR"),
    /**  Стара загрузки фильтра с сервера **/
    TICKETS_LIST_FILTER_LOADING_START("tickets_list_filter_LOADING_START"),
  /**  ошибка загрузки фильтра с сервера **/
    TICKETS_LIST_FILTER_LOADING_ERROR("tickets_list_filter_LOADING_ERROR"),
    /**  Отметка пункта чек-листа этапа заявки **/
    TICKET_STAGE_CHECKBOX_ON("ticket_STAGE_CHECKBOX_ON"),
    /**  Снятие отметки пункта чек-листа этапа заявки **/
    TICKET_STAGE_CHECKBOX_OFF("ticket_STAGE_CHECKBOX_OFF");

    /**
     * Returns the constructor argument unchanged, and is the only way the private eventName leaves
     * the enum. The property is a non-null String, so this never returns null.
     */
}
