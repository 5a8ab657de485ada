/*
 * Stand-in for the support library's DrawerLayout (support-v4 r7, the version served here, lacks it):
 * a small working drawer. The first child is the content; each further child is a drawer placed at the
 * edge its android:layout_gravity names (start/left or end/right), shown over the content while open.
 * A swipe in from a drawer's edge opens it; a tap on the content beside an open drawer closes it.
 */
package android.support.v4.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class DrawerLayout extends FrameLayout {
    private static final int EDGE_DP = 20;

    private float downX;
    private View swipeDrawer;

    public DrawerLayout(Context context) {
        super(context);
    }

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        closeDrawers();
    }

    public void openDrawer(int gravity) {
        View drawer = findDrawer(gravity);
        if (drawer != null) {
            drawer.setVisibility(View.VISIBLE);
            drawer.bringToFront();
        }
    }

    public void closeDrawer(int gravity) {
        View drawer = findDrawer(gravity);
        if (drawer != null) {
            drawer.setVisibility(View.GONE);
        }
    }

    public void closeDrawers() {
        for (int i = 1; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(View.GONE);
        }
    }

    public boolean isDrawerOpen(int gravity) {
        View drawer = findDrawer(gravity);
        return drawer != null && drawer.getVisibility() == View.VISIBLE;
    }

    /* 按左右边缘找抽屉（第一个子视图是内容，不算抽屉） */
    private View findDrawer(int gravity) {
        int side = Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        for (int i = 1; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (edgeOf(child) == side) {
                return child;
            }
        }
        return null;
    }

    private int edgeOf(View drawer) {
        int gravity = ((FrameLayout.LayoutParams) drawer.getLayoutParams()).gravity;
        int side = Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        return side == Gravity.RIGHT ? Gravity.RIGHT : Gravity.LEFT;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            float edge = EDGE_DP * getResources().getDisplayMetrics().density;
            swipeDrawer = findDrawer(downX <= edge ? Gravity.LEFT : downX >= getWidth() - edge ? Gravity.RIGHT : 0);
            if (swipeDrawer != null && swipeDrawer.getVisibility() == View.VISIBLE) {
                swipeDrawer = null;
            }
            return swipeDrawer != null || tapBesideOpenDrawer(event);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (swipeDrawer != null && action == MotionEvent.ACTION_MOVE
                && Math.abs(event.getX() - downX) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
            openDrawer(edgeOf(swipeDrawer));
            swipeDrawer = null;
        } else if (action == MotionEvent.ACTION_UP && tapBesideOpenDrawer(event)) {
            closeDrawers();
        }
        return true;
    }

    private boolean tapBesideOpenDrawer(MotionEvent event) {
        for (int i = 1; i < getChildCount(); i++) {
            View drawer = getChildAt(i);
            if (drawer.getVisibility() == View.VISIBLE
                    && (event.getX() < drawer.getLeft() || event.getX() > drawer.getRight())) {
                return true;
            }
        }
        return false;
    }
}
