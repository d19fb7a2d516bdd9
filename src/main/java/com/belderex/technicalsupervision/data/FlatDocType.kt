/*
 * Maps the two flat act kinds to their integer ids.
 */
package com.belderex.technicalsupervision.data

enum class FlatDocType(val id: Int) {
    ACT_WORK_COMPLETE(2), ACT__NO_ACCESS(1)
}
