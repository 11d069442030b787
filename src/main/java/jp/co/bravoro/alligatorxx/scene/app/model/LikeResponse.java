/*
 * Carries a response body that Gson fills by reflection: the object under the JSON key "data" plus
 * message and notification counts and a result integer, each with a plain getter and setter.
 */
package jp.co.bravoro.alligatorxx.scene.app.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LikeResponse implements Serializable {

        /**
         * Gson maps the JSON key "data", not the field name, onto this field, so changing this
         * value changes which key is parsed.
         */
        @SerializedName(value = "data")
        private Like like;

        private int messageCount;
        private int notificationCount;
        private int result;

        public Like getLike() {
            return like;
        }

        public int getMessageCount() {
            return messageCount;
        }

        public int getNotificationCount() {
            return notificationCount;
        }

        public int getResult() {
            return result;
        }

        public void setLike(Like like) {
            this.like = like;
        }

        public void setMessageCount(int messageCount) {
            this.messageCount = messageCount;
        }

        public void setNotificationCount(int notificationCount) {
            this.notificationCount = notificationCount;
        }

        public void setResult(int result) {
            this.result = result;
        }
}
