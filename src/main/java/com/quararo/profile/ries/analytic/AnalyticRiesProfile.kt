/*
 * Holds a snapshot of user attributes used for analytics and turns it into a YandexMetrica
 * UserProfile. The Builder keeps one immutable AnalyticRiesProfile and replaces it with a copy on
 * each setter call. buildAnalyticProfile therefore returns the accumulated snapshot for storage,
 * while build maps the same fields to profile attributes. Setters may be called in any order, and
 * fields not touched keep the value of the starting snapshot.
 */
package com.quararo.profile.ries.analytic

import com.dorroro.profile.core.analytic.AnalyticProfileBuilder
import com.yandex.metrica.profile.Attribute
import com.yandex.metrica.profile.UserProfile

data class AnalyticRiesProfile(
  private val userId: Long? = null,
  private val userType: String? = null,
  private val notificationsEnabled: Boolean? = null,
  private val city: String? = null,
  private val isSpace: Boolean? = null,
  private val mail: String? = null
) {

  /**
   * Starting from an existing snapshot lets a caller overwrite only the fields it sets and keep
   * the rest.
   */
  class Builder(
    private var from: AnalyticRiesProfile = AnalyticRiesProfile()
  ) : AnalyticProfileBuilder() {

    fun buildAnalyticProfile(): AnalyticRiesProfile {
      return from
    }

    fun setUserId(userId: Long?) {
      from = from.copy(userId = userId)
    }

    fun setNotificationsEnabled(enabled: Boolean?) {
      from = from.copy(notificationsEnabled = enabled)
    }

    fun setCity(city: String?) {
      from = from.copy(city = city)
    }

    fun setUserType(type: String) {
      from = from.copy(userType = type)
    }

    fun isSpace(isSpace: Boolean) {
      from = from.copy(isSpace = isSpace)
    }

    fun setMail(mail: String?) {
      from = from.copy(mail = mail)
    }

    /**
     * Notifications use the library's predefined attribute, the rest use custom string keys, and
     * the id is converted to a string before being applied.
     */
    override fun build(): UserProfile {
      return UserProfile.newBuilder()
        .applyAttribute(Attribute.notificationsEnabled(), from.notificationsEnabled)
        .applyAttribute("type", from.userType)
        .applyAttribute("ries_profile_id", from.userId?.toString())
        .applyAttribute("user_city", from.city)
        .applyAttribute("space", from.isSpace)
        .applyAttribute("mail", from.mail)
        .build()
    }

    companion object
  }

}
