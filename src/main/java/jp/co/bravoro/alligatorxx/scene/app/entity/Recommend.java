/*
 * Plain mutable holder for one recommended user; the methods marked @Override come from IFrame and
 * IUserAccess, so renaming or retyping them breaks those contracts. Nothing is computed or
 * checked: each getter returns what the last setter stored, and unset fields read as null, false
 * or 0.
 */
package jp.co.bravoro.alligatorxx.scene.app.entity;

import java.util.ArrayList;

import jp.co.bravoro.alligatorxx.scene.app.interfaces.IFrame;
import jp.co.bravoro.alligatorxx.scene.app.interfaces.IUserAccess;

/**
 * One user of the home screen's recommend grid. LayoutHelper fills it from the JSON item and
 * binds it to a grid cell.
 */
public class Recommend implements IFrame, IUserAccess {
    private String publicKey;
    private boolean isFavoriteFollower;
    private boolean isBreedingFollower;
    private long loginDate;
    private int howlingType;
    /**
     * Kept apart from profileImages; nothing here keeps the two in step.
     */
    private int profileImage;
    private ArrayList<ProfileImage> profileImages;
    /**
     * Defaults to 0.0, which cannot be told apart from a real distance of zero.
     */
    private double distance;

    @Override
    public String getPublicKey() {
        return publicKey;
    }

    @Override
    public void setPublicKey(String publicKey) {
        this.publicKey = publicKey;
    }

    @Override
    public boolean isFavoriteFollower() {
        return isFavoriteFollower;
    }

    @Override
    public void setFavoriteFollower(boolean favoriteFollower) {
        this.isFavoriteFollower = favoriteFollower;
    }

    @Override
    public boolean isBreedingFollower() {
        return isBreedingFollower;
    }

    @Override
    public void setBreedingFollower(boolean breedingFollower) {
        this.isBreedingFollower = breedingFollower;
    }

    @Override
    public long getLoginDate() {
        return loginDate;
    }

    @Override
    public void setLoginDate(long loginDate) {
        this.loginDate = loginDate;
    }

    @Override
    public int getHowlingType() {
        return howlingType;
    }

    @Override
    public void setHowlingType(int howlingType) {
        this.howlingType = howlingType;
    }

    public int getProfileImage() {
        return profileImage;
    }

    public void setProfileImage(int profileImage) {
        this.profileImage = profileImage;
    }

    /**
     * Returns the stored list itself, not a copy, so changes by a caller show here; it is null
     * until setProfileImages is called.
     */
    public ArrayList<ProfileImage> getProfileImages() {
        return profileImages;
    }

    public void setProfileImages(ArrayList<ProfileImage> profileImages) {
        this.profileImages = profileImages;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }
}
