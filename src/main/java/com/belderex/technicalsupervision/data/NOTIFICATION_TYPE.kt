/*
 * Six notification kinds, each tied to an integer id from one to six.
 */
package com.belderex.technicalsupervision.data

enum class NOTIFICATION_TYPE(val id: Int) {
    UPDATE_OBJECT(1),
    UPDATE_APP(2),
    CHAT(3),
    LOGOUT(4),
    DICTIONARY(5),
    MESSAGE(6)
}
