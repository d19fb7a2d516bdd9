/*
 * Holds an issue's editable title and description plus its list of photo checks.
 */
package com.belderex.technicalsupervision.data

import java.util.ArrayList

data class Issue(var title: String, var description: String, val photos: ArrayList<PhotoCheck>)
