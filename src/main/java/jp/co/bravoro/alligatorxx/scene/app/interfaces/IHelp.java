/*
 * Adds no members; it only extends IBase as a separate type.
 */
package jp.co.bravoro.alligatorxx.scene.app.interfaces;

import jp.co.bravoro.alligatorxx.interfaces.IBase;

public interface IHelp extends IBase { }
