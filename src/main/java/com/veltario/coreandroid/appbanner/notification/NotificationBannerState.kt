package com.veltario.coreandroid.appbanner.notification

import java.util.Date

/**
 * @param postponeDate - до какого времени откладываем баннер, может быть null
 * @param trigger - триггер из последнего действия, вызвавшего его появление
 */
class NotificationBannerState(
    val postponeDate: Date?,
    val trigger: NotificationBannerTrigger
)
