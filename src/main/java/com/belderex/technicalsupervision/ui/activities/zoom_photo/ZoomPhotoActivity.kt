/*
 * Shows one image full screen in a zoomable PhotoView, taken either from a URL or from a drawable
 * resource passed in the intent extras. A close button finishes the activity. With no extras at
 * all, nothing is loaded and only the close button is set up.
 */
package com.belderex.technicalsupervision.ui.activities.zoom_photo

import android.os.Bundle
import android.widget.ImageButton
import com.github.chrisbanes.photoview.PhotoView
import com.belderex.technicalsupervision.R
import com.belderex.technicalsupervision.ext.ui.load
import com.belderex.technicalsupervision.ui.base.BaseActivity

class ZoomPhotoActivity : BaseActivity() {

    override val layoutRes: Int = R.layout.activity_zoom_photo

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        intent.extras?.let {
            val imageUrl = it.getString("ARG_IMAGE_URL")
            if (imageUrl != null) {
                val view = findViewById<PhotoView>(R.id.imageView)
                view.load(imageUrl)
            } else {
                // Reached only when no URL extra is present. Bundle.getInt returns 0 when the
                // resource key is absent too.
                val res = it.getInt("ARG_DRAWABLE_RES")
                findViewById<PhotoView>(R.id.imageView).setImageResource(res)
            }
        }
        findViewById<ImageButton>(R.id.closeButton).setOnClickListener {
            finish()
        }
    }
}
