/*
 * Marker type adding no members, so implementers need only satisfy IBase.
 */
package jp.co.bravoro.alligatorxx.scene.event.interfaces;

import jp.co.bravoro.alligatorxx.interfaces.IBase;

public interface IContest extends IBase {
}
