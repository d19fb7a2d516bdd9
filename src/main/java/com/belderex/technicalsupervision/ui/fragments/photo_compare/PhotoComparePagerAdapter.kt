/*
 * Supplies ViewPager pages that each show one PhotoCheck image. A page uses the item's local path
 * when that file exists, and otherwise its fullUrl. setItems replaces the whole list. Because
 * getItemPosition reports every page as POSITION_NONE, the pager drops and re-creates all pages
 * after each change.
 */
package com.belderex.technicalsupervision.ui.fragments.photo_compare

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

class PhotoComparePagerAdapter(val context: Context) : PagerAdapter() {
    private val inflater: LayoutInflater = LayoutInflater.from(context)
    private var imageArrayList: ArrayList<PhotoCheck> = arrayListOf()

    override fun getCount(): Int = imageArrayList.size

    override fun getItemPosition(obj: Any): Int = PagerAdapter.POSITION_NONE

    override fun isViewFromObject(view: View, `object`: Any): Boolean = view == `object`

    override fun instantiateItem(view: ViewGroup, position: Int): Any {
        val imageLayout = inflater.inflate(R.layout.layout_issue_photo, view, false)!!
        val imageView: ImageView = imageLayout.findViewById(R.id.photoImageView)

        // The local path wins only if it is non-empty and the file is on disk, so a deleted local
        // copy falls back to the remote URL.
        val data = if (imageArrayList[position].path.isNotNullOrEmpty() && File(imageArrayList[position].path).exists())
            imageArrayList[position].path
        else imageArrayList[position].fullUrl

        imageView.load(
            data,
        )
        view.addView(imageLayout, 0)
        return imageLayout
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    /**
     * Copies the entries into the adapter's own list, so later additions to or removals from
     * photosList do not reach the pager until setItems is called again.
     */
    fun setItems(photosList: ArrayList<PhotoCheck>) {
        imageArrayList.clear()
        imageArrayList.addAll(photosList)
        notifyDataSetChanged()
    }
}
