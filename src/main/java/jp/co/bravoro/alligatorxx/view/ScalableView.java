/*
 * An image view built on PhotoView that differs only in setImageResource, where an
 * IllegalStateException is dropped instead of reaching the caller.
 */
package jp.co.bravoro.alligatorxx.view;

import android.content.Context;
import android.util.AttributeSet;

import uk.co.senab.photoview.PhotoView;

public class ScalableView extends PhotoView {
    public ScalableView(Context context) {
        super(context);
    }

    public ScalableView(Context context, AttributeSet attr) { super(context, attr); }
    public ScalableView(Context context, AttributeSet attr, int defStyle) { super(context, attr, defStyle); }

    @Override
    public void setImageResource(int resId) {
        // Only IllegalStateException is swallowed here; any other exception from the parent still
        // propagates.
        try {
            super.setImageResource(resId);
        } catch (IllegalStateException ignored) {
        }
    }
}
