/*
 * Empty type with no members and, unlike the sibling interfaces, no IBase parent.
 */
package jp.co.bravoro.alligatorxx.scene.app.interfaces;

public interface IMatchHistory  { }
