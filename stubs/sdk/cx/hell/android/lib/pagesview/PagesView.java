/* Stand-in for the APV PDF viewer's PagesView: the view that shows a provider's pages; it renders no page. */
package cx.hell.android.lib.pagesview;

import android.app.Activity;
import android.view.View;

public class PagesView extends View {
    private PagesProvider pagesProvider;

    public PagesView(Activity activity) {
        super(activity);
    }

    /* 电子墨水屏模式：替身不绘制页面，无需区分 */
    public void setEink(boolean eink) {
    }

    public void setPagesProvider(PagesProvider pagesProvider) {
        this.pagesProvider = pagesProvider;
        invalidate();
    }

    public PagesProvider getPagesProvider() {
        return pagesProvider;
    }
}
