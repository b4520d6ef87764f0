// Stand-in for PhotoView 2.x (com.github.chrisbanes.photoview), which is not served here: the served
// 1.2.4 view (uk.co.senab.photoview) consumes taps, so click listeners are handed on to its view-tap listener.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;

public class PhotoView extends uk.co.senab.photoview.PhotoView {
    public PhotoView(Context c) {
        super(c);
    }

    public PhotoView(Context c, AttributeSet a) {
        super(c, a);
    }

    public PhotoView(Context c, AttributeSet a, int s) {
        super(c, a, s);
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        setOnViewTapListener(l == null ? null : (v, x, y) -> l.onClick(v));
    }
}
