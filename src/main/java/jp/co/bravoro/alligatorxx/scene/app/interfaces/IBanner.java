/*
 * Banner items expose a link and a string id, both readable and settable, and can fill themselves
 * from a CommonBanner, as Banner does.
 */
package jp.co.bravoro.alligatorxx.scene.app.interfaces;

import android.content.Context;

import jp.co.bravoro.alligatorxx.interfaces.IBase;
import jp.co.bravoro.alligatorxx.service.ad.CommonBanner;

public interface IBanner extends IBase {
    String getTransitionURL();
    void setTransitionURL(String transitionURL);

    String getId();
    void setId(String id);

    void exchange(Context context, CommonBanner commonBanner);
}
