/*
 * Holds one match candidate as decoded by Gson from the "data" array of a MatchResponse, and is
 * Serializable so an instance can be passed whole. Fields are private values behind getters and
 * setters; every String getter turns a null field into an empty string, while list and numeric
 * getters return fields as stored, so lists can be null when the JSON omitted them. Integer codes
 * such as country, race and the follower flags are kept raw, with no mapping in this class.
 */
package jp.co.bravoro.alligatorxx.modules.match.model;

import java.io.Serializable;
import java.util.ArrayList;

import jp.co.bravoro.alligatorxx.scene.app.entity.ProfileImage;
import jp.co.bravoro.alligatorxx.modules.profile.data.Hobby;

/**
 * Field names map to snake_case JSON keys through the naming policy the data store registers, so
 * renaming a field changes which key it reads.
 */
public class Match implements Serializable {
    private long distance;
    private String publicKey;
    /**
     * Raw code; isTargetLock reports true for every value except 1.
     */
    private int targetLock;
    private int thumbnail;
    private int age;
    private int position;
    private String name;
    private int country;
    private int race;
    private int height;
    private int weight;
    private String territory;
    private String opponentEvaluation;
    private String personal;
    /**
     * Lists stay null when the JSON has no such key, so callers must check before iterating.
     */
    private ArrayList<Hobby> hobbies;
    private int isBreedingFollower;
    private int isFavoriteFollower;
    /**
     * Boxed integers, so elements can be null if the JSON holds nulls.
     */
    private ArrayList<Integer> relationships;
    private ArrayList<ProfileImage> profileImages;
    private String facebook;
    private String twitter;
    private String instagram;
    private String line;

    public int getAge() {
        return age;
    }

    public int getCountry() {
        return country;
    }

    public long getDistance() {
        return distance;
    }

    public String getFacebook() {
        // A null field reads as "", so callers can use string methods without a null check; the
        // setters still store null as given.
        return facebook == null ? "" : facebook;
    }

    public int getHeight() {
        return height;
    }

    public ArrayList<Hobby> getHobbies() {
        // Returns the stored list itself, so changes made by the caller alter this Match.
        return hobbies;
    }

    public String getInstagram() {
        return instagram == null ? "" : instagram;
    }

    public int getIsBreedingFollower() {
        return isBreedingFollower;
    }

    public int getIsFavoriteFollower() {
        return isFavoriteFollower;
    }

    public String getLine() {
        return line == null ? "" : line;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public String getOpponentEvaluation() {
        return opponentEvaluation == null ? "" : opponentEvaluation;
    }

    public String getPersonal() {
        return personal == null ? "" : personal;
    }

    public int getPosition() {
        return position;
    }

    public ArrayList<ProfileImage> getProfileImages() {
        return profileImages;
    }

    public String getPublicKey() {
        return publicKey == null ? "" : publicKey;
    }

    public int getRace() {
        return race;
    }

    public ArrayList<Integer> getRelationships() {
        return relationships;
    }

    public int getTargetLock() {
        return targetLock;
    }

    public String getTerritory() {
        return territory == null ? "" : territory;
    }

    public int getThumbnail() {
        return thumbnail;
    }

    public String getTwitter() {
        return twitter == null ? "" : twitter;
    }

    public int getWeight() {
        return weight;
    }

    /**
     * True for any code other than 1: 0 gives true, 1 gives false, 2 gives true.
     */
    public boolean isTargetLock() {
        return targetLock != 1;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setCountry(int country) {
        this.country = country;
    }

    public void setDistance(long distance) {
        this.distance = distance;
    }

    public void setFacebook(String facebook) {
        this.facebook = facebook;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setHobbies(ArrayList<Hobby> hobbies) {
        this.hobbies = hobbies;
    }

    public void setInstagram(String instagram) {
        this.instagram = instagram;
    }

    public void setIsBreedingFollower(int isBreedingFollower) {
        this.isBreedingFollower = isBreedingFollower;
    }

    public void setIsFavoriteFollower(int isFavoriteFollower) {
        this.isFavoriteFollower = isFavoriteFollower;
    }

    public void setLine(String line) {
        this.line = line;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOpponentEvaluation(String opponentEvaluation) {
        this.opponentEvaluation = opponentEvaluation;
    }

    public void setPersonal(String personal) {
        this.personal = personal;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setProfileImages(ArrayList<ProfileImage> profileImages) {
        this.profileImages = profileImages;
    }

    public void setPublicKey(String publicKey) {
        this.publicKey = publicKey;
    }

    public void setRace(int race) {
        this.race = race;
    }

    public void setRelationships(ArrayList<Integer> relationships) {
        this.relationships = relationships;
    }

    /**
     * Stores the raw code; isTargetLock derives the boolean from it.
     */
    public void setTargetLock(int targetLock) {
        this.targetLock = targetLock;
    }

    public void setTerritory(String territory) {
        this.territory = territory;
    }

    public void setThumbnail(int thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setTwitter(String twitter) {
        this.twitter = twitter;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }
}
