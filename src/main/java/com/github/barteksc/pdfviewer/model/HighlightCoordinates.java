/*
 * Holds the position and size of a highlight rectangle as four floats, which only the constructor
 * sets and the getters read.
 */
package com.github.barteksc.pdfviewer.model;

public class HighlightCoordinates {

    private float topOffset;
    private float startOffset;
    private float width;
    private float height;

    /**
     * Arguments go in the order top, start, width, height; since all four are floats, swapping two
     * of them still compiles.
     */
    public HighlightCoordinates(float topOffset, float startOffset, float width, float height) {
        this.topOffset = topOffset;
        this.startOffset = startOffset;
        this.width = width;
        this.height = height;
    }

    public float getTopOffset() {
        return topOffset;
    }

    public float getStartOffset() {
        return startOffset;
    }

    public float getHeight() {
        return height;
    }

    public float getWidth() {
        return width;
    }
}
