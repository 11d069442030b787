package jp.co.bravoro.alligatorxx.scene.app.interfaces;

/**
 * A list item that leads to a user, found by its public key.
 */
public interface IUserAccess {
    String getPublicKey();
    void setPublicKey(String publicKey);
}
