package com.veltario.notification.mobileservices.location

/**
 * An absent services stack is represented by null, not by a subclass, so detection results are
 * nullable.
 */
sealed class DeviceService {
    /**
     * @property updateRequired представляет собой состояние на которое можно повлиять
     * если данное значение <i>true</i>, то необходимо отправить на обновление Google Service
     * */
    data class GooglePlayService(val updateRequired: Boolean) : DeviceService()

    /**
     * @property updateRequired представляет собой состояние на которое можно повлиять
     * если данное значение <i>true</i>, то необходимо отправить на обновление Huawei Service
     * */
    data class HuaweiPlayService(val updateRequired: Boolean) : DeviceService()
}
