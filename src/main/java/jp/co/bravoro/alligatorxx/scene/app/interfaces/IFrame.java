package jp.co.bravoro.alligatorxx.scene.app.interfaces;

/**
 * A user shown with a profile image: Image.setIcon and Image.setFrame read the follower flags,
 * the login date and the howling type from it.
 */
public interface IFrame {
    boolean isFavoriteFollower();
    boolean isBreedingFollower();
    void setFavoriteFollower(boolean favoriteFollower);
    void setBreedingFollower(boolean breedingFollower);

    long getLoginDate();
    void setLoginDate(long loginDate);

    int getHowlingType();
    void setHowlingType(int howlingType);
}
