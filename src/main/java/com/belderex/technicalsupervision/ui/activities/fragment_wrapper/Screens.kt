/*
 * Values compared with the SCREEN_KEY extra to pick the screen to host.
 */
package com.belderex.technicalsupervision.ui.activities.fragment_wrapper

object Screens {
    const val PHOTO_CAPTURE = "photo capture"
}
