/*
 * Holds four mutable float coordinates.
 */
package com.belderex.technicalsupervision.data

/**
 * The constructor order is x1, x2, y1, y2, not point by point. As a plain class, equality is by
 * reference.
 */
class Arrow(var x1: Float, var x2: Float, var y1: Float, var y2: Float)
