/* Stand-in for the APV PDF viewer's PDFPagesProvider: the pages of one PDF document. */
package cx.hell.android.pdfview;

import android.app.Activity;

import cx.hell.android.lib.pagesview.PagesProvider;
import cx.hell.android.lib.pdf.PDF;

public class PDFPagesProvider extends PagesProvider {
    private final PDF pdf;

    public PDFPagesProvider(Activity activity, PDF pdf, boolean gray, boolean omitImages, boolean renderAhead) {
        this.pdf = pdf;
    }

    /* 页面缓存上限：替身不渲染页面，无需缓存 */
    public void setMaxClearSize(long maxClearSize) {
    }

    public PDF getPdf() {
        return pdf;
    }
}
