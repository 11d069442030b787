/*
 * Holds one domestic popular entry: a combined key string, the public key, a long date, a count
 * and a level order. clone returns an independent copy, since every field is a String or a
 * primitive.
 */
package jp.co.bravoro.alligatorxx.modules.database.popular.domestic;

import java.io.Serializable;

/**
 * One row of domestic_popular: a popular user of the home country, keyed by public key and
 * count.
 */
public class DomesticPopular implements Serializable {
    /**
     * Stored on its own; nothing in this class derives it from publicKey and count, so each must
     * be set separately.
     */
    private String publicKeyWithCount;

    private String publicKey;

    private long date;

    private int count;

    /**
     * An int order value; this class applies no range or sorting to it.
     */
    private int levelOrder;

    public String getPublicKeyWithCount() {
        return publicKeyWithCount;
    }

    public void setPublicKeyWithCount(String publicKeyWithCount) {
        this.publicKeyWithCount = publicKeyWithCount;
    }

    public String getPublicKey() {
        return publicKey;
    }

    public void setPublicKey(String publicKey) {
        this.publicKey = publicKey;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getLevelOrder() {
        return levelOrder;
    }

    public void setLevelOrder(int levelOrder) {
        this.levelOrder = levelOrder;
    }

    /**
     * Field-by-field copy; nested objects are copied too.
     */
    @Override
    public DomesticPopular clone() {
        DomesticPopular copy = new DomesticPopular();
        copy.publicKeyWithCount = publicKeyWithCount;
        copy.publicKey = publicKey;
        copy.date = date;
        copy.count = count;
        copy.levelOrder = levelOrder;
        return copy;
    }
}
