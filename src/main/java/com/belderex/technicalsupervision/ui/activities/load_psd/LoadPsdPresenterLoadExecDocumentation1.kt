/*
 * Exposes an ArrayList of ExecDocumentation as an Iterable over the same list instance, with no
 * copying or filtering.
 */
package com.belderex.technicalsupervision.ui.activities.load_psd

import com.belderex.technicalsupervision.data.ExecDocumentation

private object LoadPsdPresenterLoadExecDocumentation1 : (ArrayList<ExecDocumentation>) ->
Iterable<ExecDocumentation> {
    override fun invoke(data: ArrayList<ExecDocumentation>): Iterable<ExecDocumentation> {
        return data
    }
}
