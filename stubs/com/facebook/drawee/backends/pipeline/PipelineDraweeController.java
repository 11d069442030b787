// Stand-in for Fresco's com.facebook.drawee.backends.pipeline.PipelineDraweeController (com.facebook.fresco:drawee), not on the class path.
package com.facebook.drawee.backends.pipeline;

import android.net.Uri;

import com.facebook.drawee.controller.AbstractDraweeController;

public class PipelineDraweeController extends AbstractDraweeController {
    PipelineDraweeController(Uri uri, boolean autoPlayAnimations) {
        super(uri, autoPlayAnimations);
    }
}
