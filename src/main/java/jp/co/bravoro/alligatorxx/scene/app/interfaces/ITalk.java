/*
 * Empty IBase subtype used as the item type of TalkFragment's list.
 */
package jp.co.bravoro.alligatorxx.scene.app.interfaces;

import jp.co.bravoro.alligatorxx.interfaces.IBase;

public interface ITalk extends IBase {
}
