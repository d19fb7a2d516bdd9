/*
 * Declares an empty class with no properties or methods.
 */
package com.belderex.technicalsupervision.data

class ChangeAddressStatus
