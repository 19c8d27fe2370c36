package com.hendrix.pdfmyxml;

/*
 * Stands in for com.hendrix.pdfmyxml.PdfDocument (an XML-layout-to-PDF library that no registry
 * serves): renders each page's layout at the asked size, scales it onto an A4 page of Android's
 * android.graphics.pdf.PdfDocument and writes <saveDirectory>/<filename>.pdf. The work is posted to
 * the main thread (views are drawn there); the Callback hears of the file or of the failure.
 */

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;

import com.hendrix.pdfmyxml.viewRenderer.AbstractViewRenderer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class PdfDocument {

    /** A4 in PDF points (1/72 inch). */
    private static final int A4_SHORT_SIDE = 595;
    private static final int A4_LONG_SIDE = 842;

    public enum A4_MODE {PORTRAIT, LANDSCAPE}

    public interface Callback {
        void onComplete(File file);

        void onError(Exception e);
    }

    private final List<AbstractViewRenderer> pages;
    private final A4_MODE orientation;
    private final int renderWidth;
    private final int renderHeight;
    private final File saveDirectory;
    private final String filename;
    private final Callback listener;

    private PdfDocument(Builder b) {
        pages = new ArrayList<>(b.pages);
        orientation = b.orientation;
        renderWidth = b.renderWidth;
        renderHeight = b.renderHeight;
        saveDirectory = b.saveDirectory;
        filename = b.filename;
        listener = b.listener;
    }

    public void createPdf(Context context) {
        // All pages are rendered and the file written in this one task on the main thread, with no
        // progress shown, so the screen waits until it ends; the library itself shows a progress
        // dialog while it builds the PDF.
        new Handler(Looper.getMainLooper()).post(() -> {
            try {
                File file = write(context);
                if (listener != null) listener.onComplete(file);
            } catch (Exception e) {
                if (listener != null) listener.onError(e);
            }
        });
    }

    private File write(Context context) throws Exception {
        File dir = saveDirectory != null ? saveDirectory : context.getFilesDir();
        String name = filename != null ? filename : String.valueOf(System.currentTimeMillis());
        File file = new File(dir, name.endsWith(".pdf") ? name : name + ".pdf");
        boolean portrait = orientation != A4_MODE.LANDSCAPE;
        int pageWidth = portrait ? A4_SHORT_SIDE : A4_LONG_SIDE;
        int pageHeight = portrait ? A4_LONG_SIDE : A4_SHORT_SIDE;
        int width = renderWidth > 0 ? renderWidth : pageWidth;
        int height = renderHeight > 0 ? renderHeight : pageHeight;

        android.graphics.pdf.PdfDocument document = new android.graphics.pdf.PdfDocument();
        try {
            for (int i = 0; i < pages.size(); i++) {
                Bitmap bitmap = pages.get(i).render(width, height);
                android.graphics.pdf.PdfDocument.Page page = document.startPage(
                        new android.graphics.pdf.PdfDocument.PageInfo.Builder(pageWidth, pageHeight, i + 1).create());
                Canvas canvas = page.getCanvas();
                float scale = Math.min((float) pageWidth / width, (float) pageHeight / height);
                int w = Math.round(width * scale);
                int h = Math.round(height * scale);
                int left = (pageWidth - w) / 2;
                canvas.drawBitmap(bitmap, null, new Rect(left, 0, left + w, h), new Paint(Paint.FILTER_BITMAP_FLAG));
                document.finishPage(page);
            }
            try (OutputStream out = new FileOutputStream(file)) {
                document.writeTo(out);
            }
        } finally {
            document.close();
        }
        return file;
    }

    public static class Builder {
        private final List<AbstractViewRenderer> pages = new ArrayList<>();
        private A4_MODE orientation = A4_MODE.PORTRAIT;
        private int renderWidth;
        private int renderHeight;
        private File saveDirectory;
        private String filename;
        private Callback listener;

        public Builder(Context context) {
            this.saveDirectory = context.getFilesDir();
        }

        public Builder addPage(AbstractViewRenderer page) {
            pages.add(page);
            return this;
        }

        public Builder orientation(A4_MODE orientation) {
            this.orientation = orientation;
            return this;
        }

        public Builder renderWidth(int renderWidth) {
            this.renderWidth = renderWidth;
            return this;
        }

        public Builder renderHeight(int renderHeight) {
            this.renderHeight = renderHeight;
            return this;
        }

        public Builder saveDirectory(File saveDirectory) {
            this.saveDirectory = saveDirectory;
            return this;
        }

        public Builder filename(String filename) {
            this.filename = filename;
            return this;
        }

        public Builder listener(Callback listener) {
            this.listener = listener;
            return this;
        }

        public PdfDocument create() {
            return new PdfDocument(this);
        }
    }
}
