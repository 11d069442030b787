/*
 * Empty IBase subtype that declares no members of its own.
 */
package jp.co.bravoro.alligatorxx.scene.app.interfaces;

import jp.co.bravoro.alligatorxx.interfaces.IBase;

public interface IHowling extends IBase {
}
