/*
 * Plain mutable holder of two follower flags, a login date and a howling type; the fields start as
 * false and 0, and nothing here checks or converts what the setters receive.
 */
package jp.co.bravoro.alligatorxx.scene.app.entity;

import jp.co.bravoro.alligatorxx.scene.app.interfaces.IFrame;

/**
 * The icon and frame state of a profile image, filled by LayoutHelper.frame.
 */
public class ProfileImageFrame implements IFrame {
    private boolean isFavoriteFollower;
    private boolean isBreedingFollower;
    private long loginDate;
    /**
     * Stored as given; the int is not checked against any range here.
     */
    private int howlingType;

    public boolean isFavoriteFollower() {
        return isFavoriteFollower;
    }

    public boolean isBreedingFollower() {
        return isBreedingFollower;
    }

    public void setFavoriteFollower(boolean favoriteFollower) {
        isFavoriteFollower = favoriteFollower;
    }

    public void setBreedingFollower(boolean breedingFollower) {
        isBreedingFollower = breedingFollower;
    }

    public long getLoginDate() {
        return loginDate;
    }

    public void setLoginDate(long loginDate) {
        this.loginDate = loginDate;
    }

    public int getHowlingType() {
        return howlingType;
    }

    public void setHowlingType(int howlingType) {
        this.howlingType = howlingType;
    }
}
