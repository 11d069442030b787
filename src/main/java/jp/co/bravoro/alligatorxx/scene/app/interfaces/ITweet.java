/*
 * Marker type for items shown by TweetAdapter; it adds nothing to IBase.
 */
package jp.co.bravoro.alligatorxx.scene.app.interfaces;

import jp.co.bravoro.alligatorxx.interfaces.IBase;

public interface ITweet extends IBase {
}
