// Stand-in for the app's print helper android.print.PdfView: prints a WebView's page to a PDF file (in android.print to reach the print callbacks).
package android.print;

import android.app.Activity;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.webkit.WebView;

import java.io.File;
import java.io.IOException;

public class PdfView {

    public interface Callback {
        void success(String path);

        void failure();
    }

    public static void createWebPdfJob(Activity activity, WebView webView, File directory, String fileName, final Callback callback) {
        final File file = new File(directory, fileName);
        final PrintDocumentAdapter adapter = webView.createPrintDocumentAdapter(fileName);
        PrintAttributes attributes = new PrintAttributes.Builder()
                .setMediaSize(PrintAttributes.MediaSize.ISO_A4)
                .setResolution(new PrintAttributes.Resolution("pdf", "pdf", 600, 600))
                .setMinMargins(PrintAttributes.Margins.NO_MARGINS)
                .build();
        adapter.onLayout(null, attributes, null, new PrintDocumentAdapter.LayoutResultCallback() {
            @Override
            public void onLayoutFinished(PrintDocumentInfo info, boolean changed) {
                final ParcelFileDescriptor output;
                try {
                    directory.mkdirs();
                    output = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_WRITE
                            | ParcelFileDescriptor.MODE_CREATE | ParcelFileDescriptor.MODE_TRUNCATE);
                } catch (IOException e) {
                    callback.failure();
                    return;
                }
                adapter.onWrite(new PageRange[]{PageRange.ALL_PAGES}, output, new CancellationSignal(),
                        new PrintDocumentAdapter.WriteResultCallback() {
                            @Override
                            public void onWriteFinished(PageRange[] pages) {
                                close(output);
                                if (pages.length > 0) {
                                    callback.success(file.getAbsolutePath());
                                } else {
                                    callback.failure();
                                }
                            }

                            @Override
                            public void onWriteFailed(CharSequence error) {
                                close(output);
                                callback.failure();
                            }

                            @Override
                            public void onWriteCancelled() {
                                close(output);
                                callback.failure();
                            }
                        });
            }

            @Override
            public void onLayoutFailed(CharSequence error) {
                callback.failure();
            }

            @Override
            public void onLayoutCancelled() {
                callback.failure();
            }
        }, null);
    }

    private static void close(ParcelFileDescriptor descriptor) {
        try {
            descriptor.close();
        } catch (IOException ignored) {
        }
    }
}
