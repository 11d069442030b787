/*
 * Immutable event that carries one public key string, fixed at construction.
 */
package jp.co.bravoro.alligatorxx.event;

public class ShowNotificationEvent {

    private final String publicKey;

    public ShowNotificationEvent(String publicKey){
        this.publicKey = publicKey;
    }

    public String getPublicKey() {
        return publicKey;
    }
}
