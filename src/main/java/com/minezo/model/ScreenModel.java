/*
 * Captures the density of an activity's default display, rounded up to a whole number when the
 * model is constructed.
 */
package com.minezo.model;

import android.app.Activity;
import android.util.DisplayMetrics;

public class ScreenModel extends BaseJsonModel {

    public ScreenModel(Activity activity){
        DisplayMetrics metrics = new DisplayMetrics();
        // getMetrics fills the metrics object in place; the ceil below then turns density 1.5 into
        // 2 and 2.75 into 3, and leaves 2.0 at 2.
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // 屏幕密度，向上取整
        scale_screen = (int)Math.ceil( metrics.density  );
    }

    private int scale_screen;

    public int getScale_screen() {
        return scale_screen;
    }

    public void setScale_screen(int scale_screen) {
        this.scale_screen = scale_screen;
    }
}
