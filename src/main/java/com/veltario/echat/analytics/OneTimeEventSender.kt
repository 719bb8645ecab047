package com.veltario.echat.analytics

import java.util.ArrayList

/**
 * Класс, инкапсулирующий логику отправки события 1 раз
 * */
class OneTimeEventSender {
    /**
     * Список eventName уже отправленных событий
     * */
    private val alreadySentEvents = ArrayList<String>()
}
