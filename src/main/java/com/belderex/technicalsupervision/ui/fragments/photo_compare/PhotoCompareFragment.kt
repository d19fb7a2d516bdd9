/*
 * Shows a before/after comparison for one check: the "became" photos are paged in a ViewPager with
 * a dot indicator, and one "was" photo with its location captions is shown next to them.
 * onViewCreated hands the presenter the check, the work type, the navigation source and the
 * filtered sample photos, then calls fetchPhoto. The presenter answers through showComparePhoto
 * and updateComparePhotoInfo. It also receives page changes and button taps, so all user actions
 * go through it. When the fragment enters, it also fades and restyles two text views that belong
 * to the hosting StageActivity.
 */
package com.belderex.technicalsupervision.ui.fragments.photo_compare

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.belderex.technicalsupervision.R
import com.belderex.technicalsupervision.data.Check
import com.belderex.technicalsupervision.data.NAVIGATION_TO_PHOTO
import com.belderex.technicalsupervision.data.Photo
import com.belderex.technicalsupervision.data.PhotoCheck
import com.belderex.technicalsupervision.data.Preferences
import com.belderex.technicalsupervision.data.WorkTypeOnObject
import com.belderex.technicalsupervision.di.PreferencesProvider
import com.belderex.technicalsupervision.ext.date.longToDate
import com.belderex.technicalsupervision.ext.text.isNotNullOrEmpty
import com.belderex.technicalsupervision.ext.ui.load
import com.belderex.technicalsupervision.ui.activities.StageActivity
import com.belderex.technicalsupervision.ui.base.BaseMvpFragment
import com.tbuonomo.viewpagerdotsindicator.SpringDotsIndicator
import java.io.File
import moxy.ktx.moxyPresenter

class PhotoCompareFragment : BaseMvpFragment<PhotoComparePresenter, PhotoCompareView>(), PhotoCompareView {
    public override val presenter: PhotoComparePresenter by moxyPresenter { PhotoComparePresenter() }

    /**
     * Must be assigned before the view is created, because onViewCreated dereferences it with !!
     * and throws NullPointerException if it is still null.
     */
    var check: Check? = null
    private lateinit var photoBecamePagerAdapter: PhotoComparePagerAdapter
    /**
     * Lateinit and read in onViewCreated, so the caller has to set it before the view exists or an
     * UninitializedPropertyAccessException is thrown.
     */
    lateinit var sampleList: ArrayList<Photo>
    var workOnObject: WorkTypeOnObject? = null
    val  preferences: Preferences by PreferencesProvider()

    /**
     * Keeps FROM_CHECK unless the caller changes it, and is passed to the presenter unchanged.
     */
    var fromWhat : NAVIGATION_TO_PHOTO = NAVIGATION_TO_PHOTO.FROM_CHECK
    /**
     * Evaluated once, when the fragment instance is constructed, from the object stored in
     * preferences at that moment. Later changes to that object do not change the title.
     */
    override val  fragmentTitle: CharSequence? = preferences.object_?.title
    override val mvpView = this
    override val layoutRes = R.layout.fragment_photo_compare

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        photoBecamePagerAdapter = PhotoComparePagerAdapter(requireContext())
        requireView().findViewById<ViewPager>(R.id.becamePhotoViewPager).adapter = photoBecamePagerAdapter
        // The presenter is the page change listener, so a swipe reaches it without passing through
        // the fragment.
        requireView().findViewById<ViewPager>(R.id.becamePhotoViewPager).addOnPageChangeListener(presenter)
        // The indicator is bound after the adapter is set, so it sees the pager's items.
        requireView().findViewById<SpringDotsIndicator>(R.id.dotsIndicator).setViewPager(requireView().findViewById<ViewPager>(R.id.becamePhotoViewPager))

        // All presenter inputs are set before fetchPhoto runs below.
        presenter.check = check!!
        presenter.workTypeOnObject = workOnObject
        presenter.fromWhat = fromWhat
        // Only samples whose isCorrect is exactly false are kept. Entries that are true or null
        // are dropped, and the filtered copy is wrapped in a new ArrayList.
        presenter.sampleList = ArrayList(sampleList.filter {
            it.isCorrect == false
        })
        presenter.fetchPhoto()

        requireView().findViewById<ImageButton>(R.id.deleteImageButton).setOnClickListener {
            presenter.deleteCurrentPhoto()
        }

        requireView().findViewById<TextView>(R.id.issueTitleTextView).text = check?.title ?: ""
        requireView().findViewById<TextView>(R.id.descriptionTextView).text = check?.description

        requireView().findViewById<ImageButton>(R.id.cameraImageButton).setOnClickListener {
            presenter.launchPhotoCapture()
        }

        requireView().findViewById<ImageButton>(R.id.starImageButton).setOnClickListener {
            presenter.starCurrentPhoto()
        }

        requireView().findViewById<ImageView>(R.id.zoomBecameImageView).setOnClickListener {
            presenter.zoomBecamePhoto()
        }

        requireView().findViewById<ImageView>(R.id.zoomWasImageView).setOnClickListener {
            presenter.zoomWasPhoto()
        }
    }

    /**
     * The fade runs only on enter. Because the method still returns super's result, the animator
     * runs alongside the normal fragment transition instead of replacing it.
     */
    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        if (enter) {
            // Animates from 1 to 0 over 200 ms and applies each frame's value as the alpha of both
            // activity text views. On the final frame the value equals the end value 0. The views
            // are then relabelled fixed and not fixed, their icons, colour and gravity are
            // changed, and both are made fully opaque and visible again. Every lookup casts the
            // activity to StageActivity and uses !!, so a different host activity or a missing
            // view throws.
            ValueAnimator.ofFloat(1.0f, 0.0f).apply {
                addUpdateListener { valueAnimator ->
                    val alpha = valueAnimator.animatedValue as Float

                    (requireActivity() as StageActivity).findViewById<TextView>(R.id.backTextView)!!.alpha = alpha
                    (requireActivity() as StageActivity).findViewById<TextView>(R.id.checkTextView)!!.alpha = alpha
                    if (alpha == 0.0f) {
                        (requireActivity() as StageActivity).findViewById<TextView>(R.id.backTextView)!!.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_like_blue_28dp, 0)
                        (requireActivity() as StageActivity).findViewById<TextView>(R.id.checkTextView)!!.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)

                        (requireActivity() as StageActivity).findViewById<TextView>(R.id.backTextView)!!.text = getString(R.string.fixed)
                        (requireActivity() as StageActivity).findViewById<TextView>(R.id.checkTextView)!!.text = getString(R.string.not_fixed)
                        (requireActivity() as StageActivity).findViewById<TextView>(R.id.checkTextView)!!.background = null

                        (requireActivity() as StageActivity).findViewById<TextView>(R.id.checkTextView)!!.setTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.colorPrimary
                            )
                        )

                        (requireActivity() as StageActivity).findViewById<TextView>(R.id.backTextView)!!.gravity = Gravity.END or Gravity.CENTER_VERTICAL
                        (requireActivity() as StageActivity).findViewById<TextView>(R.id.backTextView)!!.alpha = 1.0f
                        (requireActivity() as StageActivity).findViewById<TextView>(R.id.checkTextView)!!.alpha = 1.0f
                        (requireActivity() as StageActivity).findViewById<TextView>(R.id.checkTextView)!!.visibility = View.VISIBLE
                        (requireActivity() as StageActivity).findViewById<TextView>(R.id.backTextView)!!.visibility = View.VISIBLE
                    }
                }
                duration = 200L
            }.start()
        }
        return super.onCreateAnimation(transit, enter, nextAnim)
    }

    /**
     * Only the became list goes to the pager adapter. photoWasList is not used here.
     */
    override fun showComparePhoto(photoWasList: ArrayList<PhotoCheck>, photoBecameList: ArrayList<PhotoCheck>) {
        photoBecamePagerAdapter.setItems(photoBecameList)
    }

    /**
     * Fills the was side from photoWas if there is one, then the became side, then scrolls the
     * pager. Each location caption appears only for a positive value. For example, floor 3 gives
     * the floor_value string formatted with "3", while floor 0 or a negative floor leaves the
     * caption empty.
     */
    override fun updateComparePhotoInfo(photoWas: PhotoCheck?, photoBecame: PhotoCheck, position: Int) {
        photoWas?.also {
            requireView().findViewById<ImageView>(R.id.wasPhotoImageView).scaleType = ImageView.ScaleType.CENTER_CROP

            // The local file wins only when its path is non-empty and the file exists on disk.
            // Otherwise the remote fullUrl is loaded.
            val imagePath = if (it.path.isNotNullOrEmpty() && File(it.path).exists()) {
                it.path
            } else {
                it.fullUrl
            }

            requireView().findViewById<ImageView>(R.id.wasPhotoImageView).load(imagePath)
            requireView().findViewById<TextView>(R.id.dateWasTextView).text = it.created.timeInMillis.longToDate()

            if (it.entrance > 0)
                requireView().findViewById<TextView>(R.id.porchWasTextView).text = getString(R.string.porch_value, it.entrance.toString())
            else
                requireView().findViewById<TextView>(R.id.porchWasTextView).text = ""
            if (it.floor > 0)
                requireView().findViewById<TextView>(R.id.floorWasTextView).text = getString(R.string.floor_value, it.floor.toString())
            else
                requireView().findViewById<TextView>(R.id.floorWasTextView).text = ""
            if (it.fkrFlat > 0)
                requireView().findViewById<TextView>(R.id.apartmentWasTextView).text = getString(R.string.apartment_value, it.fkrFlat.toString())
            else
                requireView().findViewById<TextView>(R.id.apartmentWasTextView).text = ""
        } ?: kotlin.run {
            // With no was photo, a placeholder icon is shown centred without cropping. In this
            // case the was date and caption views are not cleared.
            requireView().findViewById<ImageView>(R.id.wasPhotoImageView).scaleType = ImageView.ScaleType.CENTER_INSIDE
            requireView().findViewById<ImageView>(R.id.wasPhotoImageView).setImageResource(R.drawable.ic_photo)
        }
        requireView().findViewById<TextView>(R.id.dateBecameTextView).text = photoBecame.created.timeInMillis.longToDate()
        // The star is visible only for the main photo. GONE removes it from the layout instead of
        // just hiding it.
        requireView().findViewById<ImageView>(R.id.starredImageView).visibility = if (photoBecame.mainPhoto) { View.VISIBLE } else {View.GONE}

        if (photoBecame.entrance > 0)
            requireView().findViewById<TextView>(R.id.porchTextView).text = getString(R.string.porch_value, photoBecame.entrance.toString())
        else
            requireView().findViewById<TextView>(R.id.porchTextView).text = ""
        if (photoBecame.floor > 0)
            requireView().findViewById<TextView>(R.id.floorTextView).text = getString(R.string.floor_value, photoBecame.floor.toString())
        else
            requireView().findViewById<TextView>(R.id.floorTextView).text = ""
        if (photoBecame.fkrFlat > 0)
            requireView().findViewById<TextView>(R.id.apartmentTextView).text = getString(R.string.apartment_value, photoBecame.fkrFlat.toString())
        else
            requireView().findViewById<TextView>(R.id.apartmentTextView).text = ""

        // Moves the pager to the given position with a smooth scroll, so the visible page matches
        // the info just shown.
        requireView().findViewById<ViewPager>(R.id.becamePhotoViewPager).setCurrentItem(position, true)
    }
}
