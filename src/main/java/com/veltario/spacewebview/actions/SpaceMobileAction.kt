/*
 * Lists the actions the app can send to the web page; each key is the same as its constant name.
 */
package com.veltario.spacewebview.actions

enum class SpaceMobileAction(override val key: String) :
    WebAction {
    HELLO_FROM_MOBILE("HELLO_FROM_MOBILE"),
    CREATE_REWARD_TICKET_CLEAR("CREATE_REWARD_TICKET_CLEAR"),
    CREATE_MORTGAGE_TICKET_CLEAR("CREATE_MORTGAGE_TICKET_CLEAR"),
    CREATE_JURISTIC_TICKET_CLEAR("CREATE_JURISTIC_TICKET_CLEAR"),
    CREATE_INSURANCE_TICKET_CLEAR("CREATE_INSURANCE_TICKET_CLEAR");

    companion object {
        /**
         * Looks through the constants one by one and returns null when no key matches. For
         * example, get("X") gives null.
         */
        fun get(key: String): SpaceMobileAction? {
            return values().find { it.key == key }
        }
    }
}
