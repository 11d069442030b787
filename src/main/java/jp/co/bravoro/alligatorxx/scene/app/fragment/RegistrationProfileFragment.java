/*
 * Shows the registration profile form, pre-filled from values stored in User, and lets the user
 * pick a name and profile choices. Choosing a unit writes it to User at once and reloads the
 * height and weight spinners. The next button checks the name, copies the other fields into User,
 * then posts a JSON profile read back from User to setting/update. On a response it marks
 * registration step 1, routes onward through Router and closes the current activity.
 */
package jp.co.bravoro.alligatorxx.scene.app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.common.DialogUtils;
import jp.co.bravoro.alligatorxx.common.Router;
import jp.co.bravoro.alligatorxx.common.User;
import jp.co.bravoro.alligatorxx.config.Config;
import jp.co.bravoro.alligatorxx.fragment.BaseFragment;
import jp.co.bravoro.alligatorxx.helper.SettingHelper;
import jp.co.bravoro.alligatorxx.net.JSONLoaderListener;
import jp.co.bravoro.alligatorxx.net.Parameters;
import jp.co.bravoro.alligatorxx.net.ResponseData;

import org.json.JSONException;
import org.json.JSONObject;

public class RegistrationProfileFragment extends BaseFragment implements View.OnClickListener {
    private TextView nameTextView;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.registration_profile, container, false);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        getToolbar().setSubtitle(R.string.profile);
        // Height and weight are filled by setUnitSpinner, the same call the unit listener repeats
        // after the unit changes.
        SettingHelper.setText(getActivity(), "name");
        SettingHelper.setStringSpinner(getActivity(), "unit");
        SettingHelper.setIntegerSpinner(getActivity(), "age");
        SettingHelper.setUnitSpinner(getActivity(), "height");
        SettingHelper.setUnitSpinner(getActivity(), "weight");
        SettingHelper.setStringSpinner(getActivity(), "country");
        SettingHelper.setStringSpinner(getActivity(), "race");
        SettingHelper.setStringSpinner(getActivity(), "language");

        nameTextView = (TextView) view.findViewById(R.id.name);

        ((Button) view.findViewById(R.id.next_button)).setOnClickListener(this);
        ((Spinner) view.findViewById(R.id.unit)).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 stores unit 0 and every other position stores 1. With a third spinner
                // entry, positions 1 and 2 would both map to 1.
                if (position == 0) {
                    User.setInt("unit", 0);
                } else {
                    User.setInt("unit", 1);
                }
                // These reloads come after the User write so that the height and weight spinners
                // are rebuilt with the unit just chosen.
                SettingHelper.setUnitSpinner(getActivity(), "height");
                SettingHelper.setUnitSpinner(getActivity(), "weight");
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @Override
    public void onClick(final View v) {
        // Matches any single character that is not whitespace, an ASCII space or the ideographic
        // space U+3000. find() therefore succeeds only if the name has at least one visible
        // character.
        final Pattern pattern = Pattern.compile("[^\\s \u3000]");
        final String name = nameTextView.getText().toString();
        final Matcher matcher = pattern.matcher(name);

        // Length is counted in Java chars. "   " has length 3 but no match, so it is rejected. "a"
        // passes. A 13-character name is rejected. The 1 and 12 passed to the message mirror these
        // limits.
        if (name.length() > 12 || name.length() < 1
                || !matcher.find()) {
            DialogUtils.show(getActivity(), getString(R.string.name_invalid_message, 1, 12));
            return;
        }

        // Values must reach User before sendProfile, because getProfileSettings reads User and not
        // the views. Unit is not in this list; the spinner listener already stores it.
        SettingHelper.saveText(getActivity(), "name");
        SettingHelper.saveSpinnerInteger(getActivity(), "age");
        SettingHelper.saveSpinnerUnit(getActivity(), "height");
        SettingHelper.saveSpinnerUnit(getActivity(), "weight");
        SettingHelper.saveSpinnerString(getActivity(), "country");
        SettingHelper.saveSpinnerString(getActivity(), "race");
        SettingHelper.saveSpinnerString(getActivity(), "language");

        sendProfile();
    }

    private void sendProfile() {
        final Parameters parameters = new Parameters();
        parameters.add("auth_key", User.getString("auth_key"));
        parameters.add("setting", getProfileSettings().toString());

        // Only the response callback is overridden, so how failures are handled is up to
        // JSONLoaderListener.
        getLoader().load(Config.APPLICATION_URL + "setting/update", parameters, new JSONLoaderListener(getActivity()) {
            @Override
            public void onResponse(ResponseData responseData) {
                // Step 1 is recorded locally before Router.go so that routing sees the updated
                // registration step. The activity is then finished so the user cannot go back to
                // this form.
                User.setInt("regist_step", 1);
                Router.go(RegistrationProfileFragment.this);
                RegistrationProfileFragment.this.getActivity().finish();
            }
        });
    }

    /**
     * Always sends regist_step 1 together with the saved profile values. A JSONException is only
     * printed, and the object built up to that point is returned.
     */
    private JSONObject getProfileSettings() {
        final JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("regist_step", 1);
            jsonObject.put("name", User.getString("name"));
            jsonObject.put("age", User.getInt("age"));
            jsonObject.put("height", User.getInt("height"));
            jsonObject.put("weight", User.getInt("weight"));
            jsonObject.put("country", User.getInt("country"));
            jsonObject.put("race", User.getInt("race"));
            jsonObject.put("language", User.getInt("language"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObject;
    }
}
