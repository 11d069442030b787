// Stand-in for Fresco's com.facebook.drawee.controller.AbstractDraweeController (com.facebook.fresco:drawee), not on the class path.
package com.facebook.drawee.controller;

import android.net.Uri;

import com.facebook.drawee.interfaces.DraweeController;

public abstract class AbstractDraweeController implements DraweeController {
    private final Uri uri;
    private final boolean autoPlayAnimations;

    protected AbstractDraweeController(Uri uri, boolean autoPlayAnimations) {
        this.uri = uri;
        this.autoPlayAnimations = autoPlayAnimations;
    }

    /** The image this controller loads. */
    public Uri getUri() {
        return uri;
    }

    public boolean isAutoPlayAnimations() {
        return autoPlayAnimations;
    }
}
