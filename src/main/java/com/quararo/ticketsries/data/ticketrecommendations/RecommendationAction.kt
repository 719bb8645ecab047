/*
 * Maps backend link keys to actions. The keys mix screen names, snake case and short aggregator
 * codes, so lookup is an exact, case-sensitive string match.
 */
package com.quararo.ticketsries.data.ticketrecommendations

enum class RecommendationAction(val key: String) {
    CREATE_MORTGAGE_TICKET("CreateMortgageTicketScreen"),
    AD_SUBMIT("AdSubmitScreen"),
    ESTATE_CHARACTERISTICS("EstateCharacteristicsScreen"),
    SEND_PERSONAL_LINK_T_CLIENT("SendPersonalLinkToClient"),
    CONTACT_THE_CLIENT("ContactTheClient"),
    GENERATE_REPORT("generate_report"),
    EDIT_PHOTO("EstateEditPhotosScreen"),
    EDIT_LAYOUT("EstateEditLayoutsScreen"),
    CREATE_TICKET_BUY("CreateTicketBuy"),
    AVITO("avito"),
    CIAN("cian"),
    DOMCLICK("dc"),
    N1("n1"),
    YULA("youla");


    companion object{
        /**
         * Scans every constant in turn and returns null for an unknown key, which lets callers
         * drop that button.
         */
        fun get(key: String): RecommendationAction? {
            for(action in RecommendationAction.values()){
                if(action.key == key) return action
            }
            return null
        }
    }
}
