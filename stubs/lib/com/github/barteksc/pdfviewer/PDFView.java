// Stand-in for the AndroidPdfViewer fork's PDFView (with the fork's highlight and page-at-tap calls); renders nothing.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SizeF;
import android.view.MotionEvent;
import android.view.View;

import com.github.barteksc.pdfviewer.model.HighlightCoordinates;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.github.barteksc.pdfviewer.util.FitPolicy;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PDFView extends View {

    public interface OnPageChangeListener {
        void onPageChanged(int page, int pageCount);
    }

    public interface OnLoadCompleteListener {
        void loadComplete(int nbPages);
    }

    public interface OnTapListener {
        boolean onTap(MotionEvent e);
    }

    public interface OnPageErrorListener {
        void onPageError(int page, Throwable t);
    }

    public static class Meta {
        String title, author, subject, keywords, creator, producer, creationDate, modDate;

        public String getTitle() { return title; }
        public String getAuthor() { return author; }
        public String getSubject() { return subject; }
        public String getKeywords() { return keywords; }
        public String getCreator() { return creator; }
        public String getProducer() { return producer; }
        public String getCreationDate() { return creationDate; }
        public String getModDate() { return modDate; }
    }

    private File file;
    private int currentPage;
    private float maxZoom = 3f;
    private Configurator configurator;
    private final List<HighlightCoordinates> highlights = new ArrayList<>();

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    public File getFile() {
        return file;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public void jumpTo(int page, boolean withAnimation) {
        currentPage = page;
        if (configurator != null && configurator.onPageChangeListener != null) {
            configurator.onPageChangeListener.onPageChanged(page, 0);
        }
    }

    /** The page under the touch point; with nothing rendered this is the current page. */
    public int getPageNumber(MotionEvent e) {
        return currentPage;
    }

    /** Size of a page as laid out; no page is laid out here. */
    public SizeF getPageSize(int pageIndex) {
        return new SizeF(0f, 0f);
    }

    /** Metadata of the open document; null while no document has been read. */
    public Meta getDocumentMeta() {
        return null;
    }

    public float getMaxZoom() {
        return maxZoom;
    }

    public void setMaxZoom(float maxZoom) {
        this.maxZoom = maxZoom;
    }

    public void clearHighlight() {
        highlights.clear();
        invalidate();
    }

    public void addHighlightCoordinates(HighlightCoordinates coordinates) {
        highlights.add(coordinates);
        invalidate();
    }

    public List<HighlightCoordinates> getHighlights() {
        return highlights;
    }

    public class Configurator {
        private final File file;
        private int defaultPage;
        private boolean swipeHorizontal;
        private boolean enableDoubletap = true;
        private boolean annotationRendering;
        private int spacing;
        private FitPolicy pageFitPolicy = FitPolicy.WIDTH;
        private DefaultScrollHandle scrollHandle;
        private OnPageChangeListener onPageChangeListener;
        private OnLoadCompleteListener onLoadCompleteListener;
        private OnTapListener onTapListener;
        private OnPageErrorListener onPageErrorListener;

        private Configurator(File file) {
            this.file = file;
        }

        public Configurator defaultPage(int defaultPage) {
            this.defaultPage = defaultPage;
            return this;
        }

        public Configurator swipeHorizontal(boolean swipeHorizontal) {
            this.swipeHorizontal = swipeHorizontal;
            return this;
        }

        public Configurator enableDoubletap(boolean enableDoubletap) {
            this.enableDoubletap = enableDoubletap;
            return this;
        }

        public Configurator enableAnnotationRendering(boolean annotationRendering) {
            this.annotationRendering = annotationRendering;
            return this;
        }

        public Configurator spacing(int spacing) {
            this.spacing = spacing;
            return this;
        }

        public Configurator pageFitPolicy(FitPolicy pageFitPolicy) {
            this.pageFitPolicy = pageFitPolicy;
            return this;
        }

        public Configurator scrollHandle(DefaultScrollHandle scrollHandle) {
            this.scrollHandle = scrollHandle;
            return this;
        }

        public Configurator onPageChange(OnPageChangeListener listener) {
            this.onPageChangeListener = listener;
            return this;
        }

        public Configurator onLoad(OnLoadCompleteListener listener) {
            this.onLoadCompleteListener = listener;
            return this;
        }

        public Configurator onTap(OnTapListener listener) {
            this.onTapListener = listener;
            return this;
        }

        public Configurator onPageError(OnPageErrorListener listener) {
            this.onPageErrorListener = listener;
            return this;
        }

        public void load() {
            PDFView.this.file = file;
            PDFView.this.configurator = this;
            currentPage = defaultPage;
            highlights.clear();
        }
    }
}
