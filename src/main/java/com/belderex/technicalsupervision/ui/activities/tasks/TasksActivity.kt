/*
 * Shows the task categories screen. onCreate fills a TasksCategoriesAdapter with four fixed
 * category names, attaches it to the stages list, and shows the last-check text. onResume redraws
 * the user title from preferences each time the screen comes back. The presenter is created
 * through moxyPresenter and holds no logic of its own.
 */
package com.belderex.technicalsupervision.ui.activities.tasks

import android.os.Bundle
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belderex.technicalsupervision.R
import com.belderex.technicalsupervision.data.Preferences
import com.belderex.technicalsupervision.di.PreferencesProvider
import com.belderex.technicalsupervision.ui.base.BaseMvpActivity
import moxy.ktx.moxyPresenter

class TasksActivity : BaseMvpActivity<TasksPresenter, TasksView>(), TasksView {

    override val presenter by moxyPresenter { TasksPresenter() }

    override val layoutRes = R.layout.activity_tasks

    override val mvpView: TasksView = this

    private val tasksCategoriesAdapter = TasksCategoriesAdapter()

    val preferences: Preferences by PreferencesProvider()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        tasksCategoriesAdapter.items = arrayListOf("Test 1", "Test 2", "Test 3","Test 999")
        findViewById<RecyclerView>(R.id.stagesRecyclerView).adapter = tasksCategoriesAdapter
        // The last_check string is formatted with preferences.lastChanges as its argument.
        findViewById<TextView>(R.id.lastCheckTextView).text = getString(R.string.last_check, preferences.lastChanges)
    }


    override fun setUserTitle() {
        val user = preferences.currentUser
        // When there is no title, an empty string takes its place after the dash.
        findViewById<TextView>(R.id.nameTextView).text = "${user?.role} - ${user?.title ?: ""}"
    }

    override fun onResume() {
        // This runs on every resume, not just in onCreate, so a change to currentUser made on
        // another screen shows up on return.
        setUserTitle()
        super.onResume()
    }

}
