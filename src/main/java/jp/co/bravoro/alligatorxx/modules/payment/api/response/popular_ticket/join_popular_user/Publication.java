/*
 * Holds the popular value that Gson binds from a join-popular-user data object when that object
 * has no url key.
 */
package jp.co.bravoro.alligatorxx.modules.payment.api.response.popular_ticket.join_popular_user;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Publication {
    @SerializedName("popular")
    @Expose
    private int popular;

    public int getPopular() {
        return popular;
    }

    public void setPopular(int popular) {
        this.popular = popular;
    }
}
