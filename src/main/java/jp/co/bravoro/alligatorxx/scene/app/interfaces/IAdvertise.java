/*
 * Ad items expose their link and id beyond IBase, as AdvertiseBanner does.
 */
package jp.co.bravoro.alligatorxx.scene.app.interfaces;

import jp.co.bravoro.alligatorxx.interfaces.IBase;

public interface IAdvertise extends IBase {
    String getUrl();
    String getId();
}
