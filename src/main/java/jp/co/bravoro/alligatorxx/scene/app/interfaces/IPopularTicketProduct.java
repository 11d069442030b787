/*
 * Declares no members of its own beyond those inherited from IBase.
 */
package jp.co.bravoro.alligatorxx.scene.app.interfaces;

import jp.co.bravoro.alligatorxx.interfaces.IBase;

public interface IPopularTicketProduct extends IBase {
}
