/*
 * Declares an empty class with no fields or behaviour.
 */
package com.belderex.technicalsupervision.data

class RefreshData
