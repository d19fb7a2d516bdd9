// Stand-in for the AndroidPdfViewer fork's util.FitPolicy (how pages fit the view).
package com.github.barteksc.pdfviewer.util;

public enum FitPolicy {
    WIDTH, HEIGHT, BOTH
}
