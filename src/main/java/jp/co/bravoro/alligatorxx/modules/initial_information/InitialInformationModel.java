/*
 * Reads the stored initial information JSON object and exposes its date, title and description in
 * display form. One shared instance is created when it is first requested, and creating it also
 * stores the information's key under information_key.
 */
package jp.co.bravoro.alligatorxx.modules.initial_information;

import android.text.Spanned;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import jp.co.bravoro.alligatorxx.common.User;
import jp.co.bravoro.alligatorxx.common.Utils;

import org.json.JSONObject;

public class InitialInformationModel {

    private final JSONObject informationData;

    private static InitialInformationModel instance;

    public InitialInformationModel() {
        this.informationData = User.getObject("initial_information");
        // optString does not throw when the key field is absent. A null object from User.getObject
        // would throw here.
        User.setString("information_key", this.informationData.optString("key"));
    }

    public static InitialInformationModel getInstance() {
        // Built on the first request and reused afterwards, so the stored object is read once for
        // as long as the static field holds it.
        if (instance == null) {
            instance = new InitialInformationModel();
        }
        return instance;
    }

    public String getDate() {
        // Uses the default locale and time zone, and month and day are not zero padded. The date
        // is read as epoch milliseconds, and a missing field gives 0, the start of the epoch.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/M/d", Locale.getDefault());
        return simpleDateFormat.format(new Date(this.informationData.optLong("date")));
    }

    public String getTitle() {
        return this.informationData.optString("title");
    }

    public Spanned getDescription() {
        // The raw description text goes through Utils.convertLink and is returned as a Spanned for
        // the view.
        return Utils.convertLink(this.informationData.optString("description"));
    }
}
