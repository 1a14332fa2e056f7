/*
 * Lists ticket states; each value string equals its constant's name.
 */
package com.obvonor.model

enum class InvitationTicketStatus(val value:String){
    pending("pending"),
    rejected("rejected"),
    accepted("accepted"),
    expired("expired"),
    refunded("refunded"),
    canceled("canceled"),
}
