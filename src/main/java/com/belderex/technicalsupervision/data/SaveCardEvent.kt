/*
 * Empty class with no fields or members, so every instance is interchangeable and only its type
 * carries meaning.
 */
package com.belderex.technicalsupervision.data

class SaveCardEvent
