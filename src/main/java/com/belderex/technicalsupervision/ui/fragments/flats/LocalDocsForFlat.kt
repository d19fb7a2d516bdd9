package com.belderex.technicalsupervision.ui.fragments.flats

import com.belderex.technicalsupervision.data.LocalFlatDocuments

/** Найденные локальные документы преобразую в список */
object LocalDocsForFlat : (List<LocalFlatDocuments>) -> Iterable<LocalFlatDocuments> by { it }
