/*
 * Adds nothing to IBase and is the row type of ShadowFragment's list.
 */
package jp.co.bravoro.alligatorxx.scene.app.interfaces;

import jp.co.bravoro.alligatorxx.interfaces.IBase;

public interface IShadowProduct extends IBase {
}
