/*
 * Pages through photo checks in a ViewPager. Each page inflates an image layout and loads a local
 * file into it, or the remote URL when no local file is available. setItems swaps the backing list
 * and refreshes the pager. Because getItemPosition returns POSITION_NONE, every page is destroyed
 * and rebuilt on each refresh. The inflated layout itself is the page key, which isViewFromObject
 * and destroyItem rely on.
 */
package com.belderex.technicalsupervision.ui.fragments.work_acceptance

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import com.belderex.technicalsupervision.R
import com.belderex.technicalsupervision.data.PhotoCheck
import com.belderex.technicalsupervision.ext.text.isNotNullOrEmpty
import com.belderex.technicalsupervision.ext.ui.load
import java.io.File

class PhotosPagerAdapter(val context: Context) : PagerAdapter() {

    private val inflater: LayoutInflater = LayoutInflater.from(context)
    private var imageArrayList: ArrayList<PhotoCheck> = ArrayList()
    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // The key is the layout returned by instantiateItem, so it can be removed directly as a
        // view.
        container.removeView(`object` as View?)
    }

    override fun getCount(): Int {
        return imageArrayList.size
    }

    override fun instantiateItem(view: ViewGroup, position: Int): Any {

        val imageLayout = inflater.inflate(R.layout.layout_issue_photo, view, false)!!

        val imageView = imageLayout.findViewById<ImageView>(R.id.photoImageView)

        // Prefer the local file when it exists, otherwise load from the remote URL
        val path = if (imageArrayList[position].path.isNotNullOrEmpty()
            && File(imageArrayList[position].path!!).exists())
            imageArrayList[position].path
        else
            imageArrayList[position].fullUrl

        imageView.load(path)

        view.addView(imageLayout, 0)

        return imageLayout
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    fun setItems(issuePhotosList: ArrayList<PhotoCheck>) {
        // The caller's list is held by reference, so later changes to it appear after the next
        // notifyDataSetChanged.
        this.imageArrayList = issuePhotosList
        notifyDataSetChanged()
    }

    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE
    }
}
