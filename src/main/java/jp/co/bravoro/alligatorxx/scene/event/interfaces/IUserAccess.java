/*
 * Getter and setter for a public key string, without extending IBase.
 */
package jp.co.bravoro.alligatorxx.scene.event.interfaces;

public interface IUserAccess {
    String getPublicKey();
    void setPublicKey(String publicKey);
}
