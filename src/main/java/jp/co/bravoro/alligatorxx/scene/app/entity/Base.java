/*
 * Common parent for the entities, giving a do-nothing exchange(Context, CommonBanner) that Banner
 * overrides.
 */
package jp.co.bravoro.alligatorxx.scene.app.entity;

import android.content.Context;

import jp.co.bravoro.alligatorxx.interfaces.IBase;
import jp.co.bravoro.alligatorxx.service.ad.CommonBanner;

public abstract class Base implements IBase {
    public void exchange(Context context, CommonBanner commonBanner) {
    }
}
