package com.belderex.technicalsupervision.ui.fragments.regulations

import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView

import com.belderex.technicalsupervision.R
import com.belderex.technicalsupervision.data.GeneratedDoc
import com.belderex.technicalsupervision.ui.base.BaseAdapter
import com.belderex.technicalsupervision.ui.base.BaseViewHolder

class RegulationAdapter(private val onItemClick: (GeneratedDoc) -> Unit) :
    BaseAdapter<GeneratedDoc, RegulationAdapter.ViewHolder>() {

    override fun newViewHolder(
        parent: ViewGroup, viewType: Int
    ): ViewHolder {
        return ViewHolder(R.layout.list_item_regulation_item, parent)
    }

    /**
     * Each item renders a local HTML file in a WebView instead of a text view.
     */
    inner class ViewHolder(layoutRes: Int, parent: ViewGroup) : BaseViewHolder<GeneratedDoc>(layoutRes, parent) {

        override fun updateView(item: GeneratedDoc) {
            val webView: WebView = itemView.findViewById(R.id.itemWebView)
            // Settings are reapplied on every bind because holders are reused across items.
            webView.settings.javaScriptEnabled = true// включаем JavaScript
            webView.settings.useWideViewPort = true// включаем возможность маштабировать страницу
            webView.settings.loadWithOverviewMode = true// загружаем страницу с учетом того , что она зумируется
            webView.isVerticalScrollBarEnabled =
                false;//скрываем вертикальную полосу прокрутки
            webView.isHorizontalScrollBarEnabled = false;//тоже самое-только по горизонтали
            webView.isLongClickable = true
            // долгое нажатие поглощается
            webView.setOnLongClickListener {
                // Returning true consumes the long press so the WebView shows no selection or
                // context menu.
                true
            }
            webView.setInitialScale(15);//начальный масштаб 15 процентов
            // The page path is the item path with ".html" appended, loaded from local storage.
            webView.loadUrl("file:///" + item.path + ".html");
            webView.setOnTouchListener(View.OnTouchListener { v, event ->
                when (event.action) {
                    MotionEvent.ACTION_MOVE -> {
                        // Consuming moves keeps the WebView from scrolling or panning inside the
                        // list.
                        return@OnTouchListener true
                    }
                    MotionEvent.ACTION_DOWN -> {

                        // A touch-down is passed on; returning false lets the WebView still
                        // get the event.
                        return@OnTouchListener false
                    }
                    MotionEvent.ACTION_UP -> {
                        // A lift that the list did not take over as a swipe counts as a click.
                        onItemClick(item)
                        return@OnTouchListener true
                    }
                }
                // All other actions are consumed as well.
                true

            })
        }


    }

}
