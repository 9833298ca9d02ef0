/*
 * Stand-in for android-pdf-viewer's FitPolicy (see PDFView): how a page is fitted to the view.
 */
package com.github.barteksc.pdfviewer.util;

public enum FitPolicy {
    WIDTH, HEIGHT, BOTH
}
