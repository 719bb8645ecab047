/*
 * Lists the actions the web page can send to the app; each key is the same as its constant name,
 * as in SpaceMobileAction.
 */
package com.veltario.spacewebview.actions

enum class SpaceWebAction(override val key: String) : WebAction {
    HELLO_TO_MOBILE("HELLO_TO_MOBILE"),
    SHOW_NAVIGATION_STUB("SHOW_NAVIGATION_STUB"),
    SHOW_MODAL_STUB("SHOW_MODAL_STUB"),
    HIDE_MODAL_STUB("HIDE_MODAL_STUB"),
    CREATE_REWARD_TICKET_SUCCESS("CREATE_REWARD_TICKET_SUCCESS"),
    CREATE_REWARD_TICKET_ERROR("CREATE_REWARD_TICKET_ERROR"),
    CREATE_MORTGAGE_TICKET_SUCCESS("CREATE_MORTGAGE_TICKET_SUCCESS"),
    CREATE_MORTGAGE_TICKET_ERROR("CREATE_MORTGAGE_TICKET_ERROR"),
    CREATE_CONTR_SUCCESS("CREATE_CONTR_SUCCESS"),
    CREATE_CONTR_ERROR("CREATE_CONTR_ERROR"),
    CREATE_INSURANCE_TICKET_SUCCESS("CREATE_INSURANCE_TICKET_SUCCESS"),
    CREATE_INSURANCE_TICKET_ERROR("CREATE_INSURANCE_TICKET_ERROR");

    companion object {
        /**
         * Unlike SpaceMobileAction.get, this never returns null. An unmatched key such as "FOO"
         * becomes an UnknownWebAction that keeps "FOO", so callers still have the original key.
         */
        fun find(key: String): WebAction {
            val action = values().find { it.key == key }

            return action ?: UnknownWebAction(key)
        }
    }
}
