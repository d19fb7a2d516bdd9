/*
 * Declares an empty class with no fields or methods.
 */
package com.belderex.technicalsupervision.data

class NewNotification
