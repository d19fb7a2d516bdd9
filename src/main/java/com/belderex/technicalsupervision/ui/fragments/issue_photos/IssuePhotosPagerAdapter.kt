package com.belderex.technicalsupervision.ui.fragments.issue_photos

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

class IssuePhotosPagerAdapter(val context: Context) : PagerAdapter() {
    private val inflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * Backing list for the pager; it starts empty so getCount() returns 0 until setItems is
     * called.
     */
    private var imageArrayList: ArrayList<PhotoCheck> = ArrayList()

    /**
     * The object passed in is the root view returned by instantiateItem, so the cast always holds
     * for this adapter.
     */
    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    override fun getCount(): Int {
        return imageArrayList.size
    }

    /**
     * The inflated root view doubles as the page key; isViewFromObject relies on instantiateItem
     * returning that same view.
     */
    override fun instantiateItem(view: ViewGroup, position: Int): Any {
        val imageLayout = inflater.inflate(R.layout.layout_issue_photo, view, false)
        val imageView = imageLayout.findViewById(R.id.photoImageView) as ImageView
        // Prefer the local file when it still exists, otherwise fall back to the remote URL
        imageView.load(if (imageArrayList[position].path.isNotNullOrEmpty() && File(
                imageArrayList[position].path
            ).exists()
        ) imageArrayList[position].path else imageArrayList[position].getFullUrl())

        // Inserting at index 0 puts each new page before existing children; pages are found by
        // view identity, not by child order.
        view.addView(imageLayout, 0)
        return imageLayout
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }

    /**
     * The caller's list is kept by reference, so changing it later without calling this again
     * leaves getCount() out of step with the pager.
     */
    fun setItems(issuePhotosList: ArrayList<PhotoCheck>) {
        imageArrayList = issuePhotosList
        notifyDataSetChanged()
    }
}
