/*
 * Stand-in for the Baidu map SDK's MapView (the SDK is not served here): the view placed in layouts,
 * holding its BaiduMap. It draws the map's markers with their icons and shows its info window as a
 * child view; a tap on a marker goes to the map's marker click listener. It loads no map tiles.
 */
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    private final BaiduMap map = new BaiduMap(this);

    public MapView(Context context) {
        super(context);
        setWillNotDraw(false);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public BaiduMap getMap() {
        return map;
    }

    /* 缩放按钮：替身地图不画缩放按钮 */
    public void showZoomControls(boolean show) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        map.clear();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Projection projection = map.getProjection();
        for (Marker marker : map.getMarkers()) {
            if (marker.getIcon() == null) {
                continue;
            }
            Drawable icon = getResources().getDrawable(marker.getIcon().resourceId);
            Point point = projection.toScreenLocation(marker.getPosition());
            int w = icon.getIntrinsicWidth() > 0 ? icon.getIntrinsicWidth() : 32;
            int h = icon.getIntrinsicHeight() > 0 ? icon.getIntrinsicHeight() : 32;
            icon.setBounds(point.x - w / 2, point.y - h, point.x + w / 2, point.y);
            icon.draw(canvas);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            Marker marker = map.markerAt(event.getX(), event.getY(), 24 * getResources().getDisplayMetrics().density);
            if (marker != null) {
                return map.performMarkerClick(marker);
            }
        }
        return true;
    }
}
