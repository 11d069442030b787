package jp.co.bravoro.alligatorxx.model;

/**
 * A message the user has just sent, shown at the top of the conversation until the list is
 * loaded again: its text, when it was sent, its position (NaN for a message without one) and its
 * status (0 when just sent).
 */
public class SentMessage extends AdItem {
    private String message;
    private long timestamp;
    private double latitude;
    private double longitude;
    private int status;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
