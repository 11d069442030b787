package jp.co.bravoro.alligatorxx.modules.database.location;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One row of geolocations: the distance to the user with this public key. id 0 lets the table
 * assign the key on insert.
 */
@Entity(tableName = "geolocations")
public class Geolocation {
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    private int id;

    @ColumnInfo(name = "geolocation_public_key")
    private String publicKey;

    @ColumnInfo(name = "geolocation_distance")
    private int distance;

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

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    /**
     * Builds the row for one user of the geolocations API response.
     */
    public static Geolocation convert(jp.co.bravoro.alligatorxx.modules.location.api.response.Geolocation geolocation) {
        Geolocation entity = new Geolocation();
        entity.setPublicKey(geolocation.getPublicKey());
        entity.setDistance(geolocation.getDistance());
        return entity;
    }
}
