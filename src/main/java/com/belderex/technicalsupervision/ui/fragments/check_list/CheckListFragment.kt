/*
 * Displays a stage's checklist in a RecyclerView and passes user actions from the list rows to the
 * presenter. The host sets stage, workTypeOnObject and isArchive before the view is created;
 * onViewCreated copies them to the presenter and adapter, then asks the presenter for the
 * checklist. The presenter calls back through showCheckList and updateSelectedItem to refresh the
 * adapter. When a result needs a photo, a warning dialog either saves without a photo through the
 * presenter or opens photo capture.
 */
package com.belderex.technicalsupervision.ui.fragments.check_list

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.belderex.technicalsupervision.R
import com.belderex.technicalsupervision.data.Check
import com.belderex.technicalsupervision.data.NAVIGATION_TO_PHOTO
import com.belderex.technicalsupervision.data.Photo
import com.belderex.technicalsupervision.data.PhotoCheck
import com.belderex.technicalsupervision.data.Preferences
import com.belderex.technicalsupervision.data.RESULT_CHECK_ID
import com.belderex.technicalsupervision.data.STAGE_TYPE
import com.belderex.technicalsupervision.data.Stage
import com.belderex.technicalsupervision.data.WorkTypeOnObject
import com.belderex.technicalsupervision.di.PreferencesProvider
import com.belderex.technicalsupervision.ui.activities.StageActivity
import com.belderex.technicalsupervision.ui.base.BaseMvpFragment
import com.belderex.technicalsupervision.ui.dialogs.warning.WarningDialog
import moxy.ktx.moxyPresenter

class CheckListFragment : BaseMvpFragment<CheckListPresenter, CheckListView>(), CheckListView {

    /**
     * Created in onViewCreated, so any view callback that reaches it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var checklistAdapter: CheckListAdapter

    var rootView : View? = null
    /**
     * Must be assigned before onViewCreated runs; the enter animation also reads it.
     */
    lateinit var stage : Stage
    var workTypeOnObject: WorkTypeOnObject? = null
    var isArchive : Boolean? = false

    val preferences: Preferences by PreferencesProvider()

    override val layoutRes: Int = R.layout.fragment_check_list

    /**
     * Comes from the object stored in preferences, and is null when no object is stored there.
     */
    override val fragmentTitle: CharSequence?
        get() = preferences.object_?.title
    override val presenter by moxyPresenter { CheckListPresenter() }

    override val mvpView: CheckListView = this

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        rootView = super.onCreateView(inflater, container, savedInstanceState)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The eight callbacks are presenter method references, so each row action goes straight to
        // the presenter.
        checklistAdapter = CheckListAdapter(
            presenter::onSelectItemClick,
            presenter::onHowToButtonClick,
            presenter::noViolationButtonClick,
            presenter::commitViolationButtonClick,
            presenter::onEliminatedButtonClick,
            presenter::onMoreViolationButtonClick,
            presenter::showPdfFragment,
            presenter::onMoreFixViolationButtonClick
        )

        // These are assigned before fetchCheckList, so any presenter code that reads them during
        // the fetch sees the current values.
        presenter.workTypeOnObject = workTypeOnObject
        presenter.stage = stage
        presenter.isArchive = isArchive

        checklistAdapter.workTypeOnObject = workTypeOnObject
        checklistAdapter.stageId = stage.id

        // Passes -1 as the work type id when workTypeOnObject is null.
        presenter.fetchCheckList(stage.id, workTypeOnObject?.id ?: -1, stage.stageType)

        val mRecyclerView = requireView().findViewById<RecyclerView>(R.id.checkListRecyclerView)
        mRecyclerView.adapter = checklistAdapter

        val titleView = requireView().findViewById<TextView>(R.id.taskTitleTextView).apply {
            // drop parenthesized parts from the stage title
            val title = stage.title.replace(Regex("\\([^)]+\\)"),"")
            text = title
        }

        val anotherViolationView = requireView().findViewById<CardView>(R.id.anotherViolationView).apply {
            setOnClickListener {
                presenter.showNewViolationFragment()
            }
        }

        // The presenter gets the full title, parentheses included, unlike the displayed one.
        presenter.title = stage.title

    }

    /**
     * Only on enter, a separate 200 ms ValueAnimator is started alongside the normal transition,
     * and the default animation is still returned.
     */
    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        if (enter){
            // fade out the activity's header labels, then restyle them for the check list
            val anim = ValueAnimator.ofFloat(1f, 0f).apply {
                addUpdateListener {
                    // Runs from 1 down to 0 on each frame, fading both header labels together.
                    val alpha = it.animatedValue as Float
                    (requireActivity() as StageActivity).findViewById<TextView>(R.id.backTextView).alpha = alpha
                    (requireActivity() as StageActivity).findViewById<TextView>(R.id.checkTextView).alpha = alpha
                    // This branch runs on the final frame, where the animated value reaches the
                    // end value 0. Both labels get alpha 1 back so they are not left transparent
                    // after the restyle.
                    if (alpha == 0f) {
                        (requireActivity() as StageActivity).apply {
                            findViewById<TextView>(R.id.backTextView).visibility = View.INVISIBLE
                            findViewById<TextView>(R.id.backTextView).setCompoundDrawablesRelativeWithIntrinsicBounds(0,0,R.drawable.ic_back,0)
                            findViewById<TextView>(R.id.backTextView).text = getString(R.string.back)
                            findViewById<TextView>(R.id.backTextView).alpha = 1f
                            findViewById<TextView>(R.id.checkTextView).alpha = 1f
                            // The check label stays hidden for stages of type
                            // WITHOUT_WORKTYPE_RECORD and is shown for every other stage type.
                            findViewById<TextView>(R.id.checkTextView).visibility = if (this@CheckListFragment.stage.stageType == STAGE_TYPE.WITHOUT_WORKTYPE_RECORD) View.GONE else View.VISIBLE
                            findViewById<TextView>(R.id.checkTextView).setBackgroundResource(R.color.colorPrimary)
                            findViewById<TextView>(R.id.checkTextView).setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                            findViewById<TextView>(R.id.checkTextView).text = getString(R.string.acception)
                        }
                    }
                }
                duration = 200
            }
            anim.start()
        }
        return super.onCreateAnimation(transit, enter, nextAnim)
    }

    /**
     * A null selection is passed through to the adapter unchanged.
     */
    override fun updateSelectedItem(selectedItem: Triple<Check, ArrayList<Photo>, List<PhotoCheck>>?) {
        checklistAdapter.updateSelectedItem(selectedItem)
    }

    /**
     * Replaces the adapter's whole item list with the presenter's list.
     */
    override fun showCheckList(checkList: ArrayList<Triple<Check, ArrayList<Photo>, List<PhotoCheck>>>) {
        checklistAdapter.items = checkList
    }

    override fun showPercentValue(percent: Double) {
    }

    /**
     * Shows a warning with two choices. Choosing "without photo" triggers cancelListener and saves
     * through the presenter using the stage id. Choosing "add photo" opens photo capture with a
     * successful result.
     */
    override fun showWarningDialog(
        item: Triple<Check, List<Photo>, List<PhotoCheck>>?,
        stage: Stage
    ) {
        val warning = getString(R.string.warning_make_photo)
        val fragment = WarningDialog.createWarningDialog("",warning,true, getString(R.string.add_photo), getString(R.string.without_photo))
        fragment.cancelListener = {
            presenter.saveWithoutPhoto(item,stage.id)
        }
        // Marks the check as SUCCESS before navigating. It passes at most one photo, the first
        // whose isCorrect is true, along with a copy of the item's PhotoCheck list.
        fragment.saveListener = {
            item?.first?.resultId = RESULT_CHECK_ID.SUCCESS
            val photo = item?.second?.firstOrNull { it.isCorrect == true }
            val photosList = ArrayList<Photo>()
            photo?.let { photosList.add(it) }
            navigator.showPhotoCaptureFragment(RESULT_CHECK_ID.SUCCESS, photosList ,
                ArrayList(item!!.third), item.first, workTypeOnObject, NAVIGATION_TO_PHOTO.FROM_CHECK, stage)
            true
        }
        // Uses the dialog's class name as the fragment tag.
        fragment.show(
            requireFragmentManager(),
            WarningDialog::class.java.name
        )
    }

    /**
     * Same warning text and buttons as showWarningDialog, but used for remarks: choosing "without
     * photo" asks the presenter to create the remark with no photo.
     */
    override fun showRemarkWithoutPhoto(
        item: Triple<Check, List<Photo>, List<PhotoCheck>>?,
        stage: Stage
    ) {
        val warning = getString(R.string.warning_make_photo)
        val fragment = WarningDialog.createWarningDialog("",warning,true, getString(R.string.add_photo), getString(R.string.without_photo))
        fragment.cancelListener = {
            presenter.createRemarkWithoutPhoto(item)
        }
        // Marks the check as REMARKS. It passes every photo whose isCorrect is false; photos with
        // isCorrect true or null are left out.
        fragment.saveListener = {
            item?.first?.resultId = RESULT_CHECK_ID.REMARKS
            navigator.showPhotoCaptureFragment(
                RESULT_CHECK_ID.REMARKS,
                ArrayList(item?.second?.filter { it.isCorrect == false }!!),
                ArrayList(item!!.third),
                item.first,
                workTypeOnObject,
                NAVIGATION_TO_PHOTO.FROM_CHECK,
                stage
            )
            true
        }
        fragment.show(
            requireFragmentManager(),
            WarningDialog::class.java.name
        )
    }
}
