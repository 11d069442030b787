/*
 * Maps the integer result codes in album replies to three outcomes; get returns null for any other
 * code, which AlbumApiService then reads as an AppState.
 */
package jp.co.bravoro.alligatorxx.modules.album.api;

public enum AlbumStatus {
    FAILURE(-1),
    SUCCESS(0),
    BLOCK(4);

    private final int value;

    AlbumStatus(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static AlbumStatus get(int value){
        AlbumStatus status = null;
        for (AlbumStatus s : AlbumStatus.values()) {
            if (s.getValue() == value){
                status = s;
            }
        }
        return status;
    }
}
