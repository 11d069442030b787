// Stand-in for Fresco's com.facebook.drawee.backends.pipeline.Fresco (com.facebook.fresco:fresco), not on the class path.
package com.facebook.drawee.backends.pipeline;

import android.content.Context;

public class Fresco {
    private Fresco() {
    }

    /** Images load through Picasso here, which needs no set-up. */
    public static void initialize(Context context) {
    }

    public static PipelineDraweeControllerBuilder newDraweeControllerBuilder() {
        return new PipelineDraweeControllerBuilder();
    }
}
