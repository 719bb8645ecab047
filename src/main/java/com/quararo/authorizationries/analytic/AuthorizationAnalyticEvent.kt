/*
 * Lists the analytics events for authorization: token refresh, refresh inside the space, empty
 * profiles, request building, and checks of space city, space and roles. Each constant passes its
 * eventName string to BaseAnalyticEvent.
 */
package com.quararo.authorizationries.analytic

import com.talmetec.BaseAnalyticEvent

enum class AuthorizationAnalyticEvent(override val eventName: String) : BaseAnalyticEvent {

    // refresh token (обновление токена)
    AUTHORIZATION_AFTER_FAILED_REFRESH_TOKEN(eventName = "AUTHORIZATION_AFTER_FAILED_REFRESH_TOKEN"),
    /**
     * The string sent differs from the constant name, here the "authorization_" prefix is
     * lowercase, so analytics receives this string and not the enum name.
     */
    AUTHORIZATION_EXPIRED(eventName = "authorization_EXPIRED"),
    AUTHORIZATION_PARSE_RESPONSE_ERROR(eventName = "authorization_PARSE_RESPONSE_ERROR"),
    AUTHORIZATION_REFRESH_SUCCESS(eventName = "authorization_REFRESH_SUCCESS"),
    AUTHORIZATION_REFRESH_ERROR(eventName = "authorization_REFRESH_ERROR"),

    AUTH_RIES_PROFILE_IS_EMPTY(eventName = "auth_RIES_PROFILE_IS_EMPTY"),
    AUTH_SPACE_PROFILE_IS_EMPTY(eventName = "auth_SPACE_PROFILE_IS_EMPTY"),

    // refresh token в пространстве
    AUTHORIZATION_SPACE_PARSE_RESPONSE_ERROR("authorization_SPACE_PARSE_RESPONSE_ERROR"),
    AUTHORIZATION_SPACE_REFRESH_SUCCESS("authorization_SPACE_REFRESH_SUCCESS"),
    AUTHORIZATION_SPACE_REFRESH_ERROR("authorization_SPACE_REFRESH_ERROR"),

    AUTHORIZATION_BUILD_REQUEST(eventName = "authorization_BUILD_REQUEST"),

    AUTH_CHECK_SPACE_CITY(eventName = "AUTH_CHECK_SPACE_CITY"),
    BOTTOM_CHECK_IS_SPACE(eventName = "BOTTOM_CHECK_IS_SPACE"),
    AUTH_ROLES(eventName = "auth_ROLES");
}
