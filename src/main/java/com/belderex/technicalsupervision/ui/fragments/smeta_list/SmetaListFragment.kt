package com.belderex.technicalsupervision.ui.fragments.smeta_list

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belderex.technicalsupervision.R
import com.belderex.technicalsupervision.api.FILE_PATH
import com.belderex.technicalsupervision.data.LOAD_DOC_TYPE
import com.belderex.technicalsupervision.data.Preferences
import com.belderex.technicalsupervision.data.Smeta
import com.belderex.technicalsupervision.di.PreferencesProvider
import com.belderex.technicalsupervision.ext.needFileDownload
import com.belderex.technicalsupervision.ext.ui.setTextColorId
import com.belderex.technicalsupervision.ui.base.BaseAdapter
import com.belderex.technicalsupervision.ui.base.BaseMvpFragment
import com.belderex.technicalsupervision.ui.base.BaseViewHolder
import moxy.ktx.moxyPresenter

/**
 * Estimates of the current object: a file not on the device is downloaded, one on the device is
 * opened in an outside app.
 */
class SmetaListFragment : BaseMvpFragment<SmetaListPresenter, SmetaListView>(), SmetaListView {

    override val layoutRes = R.layout.fragment_pdf_list
    override val presenter by moxyPresenter { SmetaListPresenter() }
    override val mvpView = this

    val preferences: Preferences by PreferencesProvider()
    override val fragmentTitle: CharSequence?
        get() = preferences.object_?.title

    private lateinit var smetaAdapter: SmetaListAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        smetaAdapter = SmetaListAdapter { smeta ->
            if ("${FILE_PATH.path}${smeta.dirUrl}/${smeta.fileUrl}".needFileDownload(smeta.modified)) {
                navigator.showLoadPsdActivitySmeta(LOAD_DOC_TYPE.SMETA, arrayListOf(smeta))
            } else {
                presenter.onSmetaClick(smeta)
            }
        }
        view.findViewById<RecyclerView>(R.id.pdfGroupRecyclerView).adapter = smetaAdapter
        view.findViewById<TextView>(R.id.sinchronizeTextView).setOnClickListener {
            navigator.showLoadPsdActivity(LOAD_DOC_TYPE.SMETA)
        }
        view.findViewById<TextView>(R.id.lastCheckTextView).text = getString(R.string.last_check, preferences.lastChanges)
        view.findViewById<TextView>(R.id.searchLabelTextView).visibility = View.GONE
        view.findViewById<EditText>(R.id.searchEditText).visibility = View.GONE
    }

    override fun onResume() {
        super.onResume()
        // Reloaded on return from the download screen, so the labels show the files now present.
        presenter.fetchSmeta()
    }

    override fun showSmetaList(list: ArrayList<Smeta>) {
        smetaAdapter.items = list
    }

    class SmetaListAdapter(private val onItemClick: (Smeta) -> Unit) :
        BaseAdapter<Smeta, SmetaListAdapter.ViewHolder>() {

        override fun newViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(R.layout.list_item_doc, parent)

        inner class ViewHolder(layoutRes: Int, parent: ViewGroup) : BaseViewHolder<Smeta>(layoutRes, parent) {
            init {
                itemView.setOnClickListener {
                    getItem(adapterPosition)?.let { onItemClick(it) }
                }
            }

            override fun updateView(item: Smeta) {
                itemView.findViewById<TextView>(R.id.tvTypeTitle).text = item.partName.title
                itemView.findViewById<TextView>(R.id.tvTitle).text = item.title
                itemView.findViewById<ImageView>(R.id.iconImageView).setImageResource(R.drawable.ic_xls)
                if ("${FILE_PATH.path}${item.dirUrl}/${item.fileUrl}".needFileDownload(item.modified)) {
                    itemView.findViewById<TextView>(R.id.tvStatus).text = context.getString(R.string.download)
                    itemView.findViewById<TextView>(R.id.tvStatus).setTextColorId(R.color.colorPrimary)
                } else {
                    itemView.findViewById<TextView>(R.id.tvStatus).text = context.getString(R.string.open)
                    itemView.findViewById<TextView>(R.id.tvStatus).setTextColorId(R.color.green)
                }
            }
        }
    }
}
