// Stand-in for Fresco's com.facebook.drawee.view.SimpleDraweeView (com.facebook.fresco:drawee), not on the class path:
// an ImageView that loads its controller's or its URI's image with Picasso and keeps an aspect ratio.
package com.facebook.drawee.view;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.interfaces.DraweeController;
import com.squareup.picasso.Picasso;

public class SimpleDraweeView extends AppCompatImageView {
    private float aspectRatio = 0;
    private DraweeController controller;

    public SimpleDraweeView(Context context) {
        super(context);
    }

    public SimpleDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SimpleDraweeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Width over height; 0 leaves the measured size as it is. */
    public void setAspectRatio(float aspectRatio) {
        if (aspectRatio == this.aspectRatio) return;
        this.aspectRatio = aspectRatio;
        requestLayout();
    }

    public float getAspectRatio() {
        return aspectRatio;
    }

    public DraweeController getController() {
        return controller;
    }

    public void setController(DraweeController controller) {
        this.controller = controller;
        if (controller instanceof AbstractDraweeController) {
            setImageURI(((AbstractDraweeController) controller).getUri());
        }
    }

    @Override
    public void setImageURI(Uri uri) {
        if (uri == null) {
            setImageDrawable(null);
            return;
        }
        Picasso.get().load(uri).into(this);
    }

    public void setImageURI(String uriString) {
        setImageURI(uriString == null ? null : Uri.parse(uriString));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (aspectRatio <= 0 || Float.isInfinite(aspectRatio) || Float.isNaN(aspectRatio)) return;
        int width = getMeasuredWidth();
        setMeasuredDimension(width, Math.round(width / aspectRatio));
    }
}
