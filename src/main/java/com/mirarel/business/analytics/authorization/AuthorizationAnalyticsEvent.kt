package com.mirarel.business.analytics.authorization

import com.talmetec.BaseAnalyticEvent

/**
 * The sent string is what getEventName returns, not the constant name. AUTH_WRONG_CREDENTIALS
 * sends "auth_USER_NOT_FOUND", and AUTH_SEND_CODE_SUCCESS sends "auth_CODE_SUCCESS". The SIGN_OUT
 * entries reverse the usual case pattern.
 */
enum class AuthorizationAnalyticsEvent(
    override val eventName: String
) : BaseAnalyticEvent {
    //кнопка входа -> "Войти"
    AUTH_ENTER("auth_ENTER"),
    //начали ли процесс входа
    AUTH_ENTER_SUCCESS("auth_ENTER_SUCCESS"),
    //успешный вход
    AUTH_SUCCESS("auth_SUCCESS"),
    //ошибка входа (неправильно логин и пароль)
    AUTH_WRONG_CREDENTIALS("auth_USER_NOT_FOUND"),
    //рандомная ошибка при входе
    AUTH_UNKNOWN_ERROR("auth_UNKNOWN_ERROR"),
    //пользователь заблокирован
    AUTH_USER_BLOCKED("auth_USER_BLOCKED"),
    //успешный запуск приложения авторизованный
    APP_START_AUTHORIZED("start_AUTHORIZED"),
    //допустим, очищены данные в локальной базе
    APP_START_UNAUTHORIZED("start_UNAUTHORIZED"),
    //не разблокирован
    AUTH_IP_ERROR("auth_IP_ERROR"),
    //ip разблокировлен
    AUTH_IP_UNBLOCKED("auth_IP_UNBLOCKED"),
    //ошибка разблокировки (админ неправильно ввел данные)
    AUTH_IP_NOT_UNBLOCKED("auth_IP_NOT_UNBLOCKED"),
    AUTH_IP_CHECK("auth_IP_CHECK"),
    //нажал на кнопку звонок, когда юзер заблокирован
    AUTH_IP_ALERT_CALL("auth_ip_alert_CALL"),

    //при входе возникла ошибка
    START_UNKNOWN_ERROR("start_UNKNOWN_ERROR"),
    /**
     * These three mirror AUTH_IP_UNBLOCKED, AUTH_IP_NOT_UNBLOCKED and AUTH_IP_CHECK, with a start_
     * prefix in place of auth_.
     */
    START_IP_UNBLOCKED("start_IP_UNBLOCKED"),
    START_IP_NOT_UNBLOCKED("start_IP_NOT_UNBLOCKED"),
    START_IP_CHECK("start_IP_CHECK"),
    //отправил смс для сброса пароля
    AUTH_SEND_CODE("auth_SEND_CODE"),
    //пользователь успешно получил код
    AUTH_SEND_CODE_SUCCESS("auth_CODE_SUCCESS"),
    //ошибка при получении кода
    AUTH_SEND_CODE_ERROR("auth_CODE_ERROR"),
    //попытка отправить код повторно
    AUTH_RESEND_CODE("auth_RESEND_CODE"),
    //пользователь заблокировал при двухфакторной авторизации
    AUTH_CODE_USER_BLOCKED("auth_code_USER_BLOCKED"),
    AUTH_SUCCESS_ONE_FACTOR("auth_SUCCESS_ONE_FACTOR"),
    AUTH_SUCCESS_TWO_FACTOR("auth_SUCCESS_TWO_FACTOR"),
    AUTH_IS_PHOTOGRAPH("auth_IS_PHOTOGRAPH"),
    AUTH_NOT_PHOTOGRAPH("auth_NOT_PHOTOGRAPH"),
    //успешная очистка данных при переходе на авторизованной страничке
    SIGN_OUT_CLEAR_DATA_SUCCESS("SIGN_OUT_clear_data_success"),
    //ошибка при очистки данных
    SIGN_OUT_CLEAR_DATA_ERROR("SIGN_OUT_clear_data_error"),
    /**при проверке смена текущего ЖК в Анкетах, выбраного и в приложении
     * НЕ СОВПАДАЕТ ID -> СБРОС ЛОГИНА  (принудительно идет сброс данных + выход)
     */
    CHECK_SPACE_CITY_RESET_LOGIN("CHECK_SPACE_CITY_reset_login"),
    //если в анкетах не совпали ID Group
    INCORRECT_USER_ID("INCORRECT_USER_ID"),

    /**
     * Each flow logs a START_LOADING and ERROR_LOADING pair; the two-factor pair below uses its
     * own prefix.
     */
    AUTH_METRICS_START_LOADING("auth_metrics_START_LOADING"),
    AUTH_METRICS_ERROR_LOADING("auth_metrics_ERROR_LOADING"),

    AUTH_TWO_FACTOR_METRICS_START_LOADING("auth_two_factor_metrics_START_LOADING"),
    AUTH_TWO_FACTOR_METRICS_ERROR_LOADING("auth_two_factor_metrics_ERROR_LOADING");
}
