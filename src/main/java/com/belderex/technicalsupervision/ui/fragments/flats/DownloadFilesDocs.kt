package com.belderex.technicalsupervision.ui.fragments.flats

import com.belderex.technicalsupervision.data.FlatDoc

/** Преобразую ответ в список */
object DownloadFilesDocs : (ArrayList<FlatDoc>) -> Iterable<FlatDoc> by { it }
