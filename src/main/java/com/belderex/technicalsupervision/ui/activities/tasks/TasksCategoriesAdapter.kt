/*
 * Shows categories as an accordion in which only the selected category is expanded. The selection
 * is kept as a category value in selectedCategory. Each row owns a nested TasksAdapter whose list
 * is visible only while the row is expanded. Clicking a category name either collapses the
 * expanded row and expands the clicked one, or collapses the clicked row if it was already open.
 */
package com.belderex.technicalsupervision.ui.activities.tasks

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belderex.technicalsupervision.R
import com.belderex.technicalsupervision.ui.base.BaseAdapter
import com.belderex.technicalsupervision.ui.base.BaseViewHolder

class TasksCategoriesAdapter : BaseAdapter<String, TasksCategoriesAdapter.ViewHolder>() {

    override fun newViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(R.layout.list_item_task_category, parent)

    /**
     * This holds the category value, not its position, and is null when everything is collapsed.
     */
    private var selectedCategory: String? = null

    /**
     * Rows are compared through indexOf, which returns the first match. Two equal category strings
     * therefore share one index, and both count as expanded together. A null selection always
     * gives false.
     */
    private fun isCategoryExpanded(item: String) = selectedCategory?.let { items?.indexOf(item) == items?.indexOf(it) }
            ?: false

    inner class ViewHolder(layoutRes: Int, parent: ViewGroup) : BaseViewHolder<String>(layoutRes, parent) {

        /**
         * Each holder creates its nested adapter once and reuses it across binds.
         */
        private val tasksAdapter = TasksAdapter()

        init {
            itemView.findViewById<RecyclerView>(R.id.tasksRecyclerView)!!.adapter = tasksAdapter
            itemView.findViewById<TextView>(R.id.categoryNameTextView)!!.setOnClickListener {
                // If getItem gives null for the current position, the click is ignored.
                var selectedItem = getItem(adapterPosition)
                if (selectedItem == null) {
                    return@setOnClickListener
                } else {
                    if (!isCategoryExpanded(selectedItem)) {
                        // This finds the row that is expanded now and redraws it. The rebind runs
                        // after selectedCategory changes below, so that row then draws as
                        // collapsed. For example, with "Test 1" open, a click on "Test 3" notifies
                        // position 0, sets the selection to "Test 3", then notifies position 2.
                        val itemWasExpanded = (0 until itemCount).firstOrNull { i ->
                            getItem(i)?.let {
                                isCategoryExpanded(it)
                            } ?: false
                        }
                        if (itemWasExpanded != null) {
                            notifyItemChanged(itemWasExpanded)
                        }
                    } else {
                        // Clicking the already-expanded row clears the selection, so every row
                        // ends up collapsed.
                        selectedItem = null
                    }
                    selectedCategory = selectedItem
                    notifyItemChanged(adapterPosition)
                }
            }
        }

        override fun updateView(item: String) {

            val selected = isCategoryExpanded(item)

            // The nested list is replaced with the same four fixed names on every bind.
            tasksAdapter.items = arrayListOf("Test 1", "Test 2", "Test 3","Test 999")


            itemView.findViewById<TextView>(R.id.categoryNameTextView)!!.text = item
            itemView.findViewById<TextView>(R.id.categoryNameTextView)!!.setCompoundDrawablesWithIntrinsicBounds(if (selected) R.drawable.ic_keyboard_arrow_up_black_24dp else R.drawable.ic_keyboard_arrow_down_black_24dp, 0, 0, 0)
            // GONE takes the collapsed list out of the layout, so the row shrinks to just its
            // header.
            itemView.findViewById<RecyclerView>(R.id.tasksRecyclerView)!!.visibility = if (selected) View.VISIBLE else View.GONE
        }
    }
}
