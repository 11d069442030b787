// Stand-in for Fresco's com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder (com.facebook.fresco:drawee), not on the class path.
package com.facebook.drawee.backends.pipeline;

import android.net.Uri;

import com.facebook.drawee.controller.AbstractDraweeController;

public class PipelineDraweeControllerBuilder {
    private Uri uri;
    private boolean autoPlayAnimations;

    public PipelineDraweeControllerBuilder setUri(Uri uri) {
        this.uri = uri;
        return this;
    }

    public PipelineDraweeControllerBuilder setUri(String uriString) {
        this.uri = uriString == null ? null : Uri.parse(uriString);
        return this;
    }

    public PipelineDraweeControllerBuilder setAutoPlayAnimations(boolean enabled) {
        this.autoPlayAnimations = enabled;
        return this;
    }

    public AbstractDraweeController build() {
        return new PipelineDraweeController(uri, autoPlayAnimations);
    }
}
