package jp.co.bravoro.alligatorxx.modules.database.search;

import java.io.Serializable;

/**
 * One row of search_location: a user found by a location search, with the distance to them.
 */
public class SearchLocation implements Serializable {
    private int id;

    private String publicKey;

    private long distance;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPublicKey() {
        return publicKey;
    }

    public void setPublicKey(String publicKey) {
        this.publicKey = publicKey;
    }

    public long getDistance() {
        return distance;
    }

    public void setDistance(long distance) {
        this.distance = distance;
    }
}
