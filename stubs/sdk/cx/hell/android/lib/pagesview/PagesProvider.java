/* Stand-in for the APV PDF viewer's PagesProvider: what gives a PagesView its pages. */
package cx.hell.android.lib.pagesview;

public abstract class PagesProvider {
}
