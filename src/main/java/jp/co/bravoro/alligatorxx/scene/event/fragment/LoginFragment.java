/*
 * Asks the user for an event passcode and, when the server accepts it, marks the current event as
 * logged in and moves on to the event contents screen. The screen shows the event banner, which
 * opens the event URL when tapped, plus a title and notice taken from the current event settings.
 * Pressing Enter in the passcode field and tapping the login button both go through onClick, which
 * hides the keyboard, checks that the field is not empty and then sends the passcode to the
 * logincheck endpoint.
 */
package jp.co.bravoro.alligatorxx.scene.event.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.snackbar.Snackbar;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.activity.VariableActivity;
import jp.co.bravoro.alligatorxx.common.Bar;
import jp.co.bravoro.alligatorxx.common.Event;
import jp.co.bravoro.alligatorxx.common.User;
import jp.co.bravoro.alligatorxx.common.Utils;
import jp.co.bravoro.alligatorxx.config.Config;
import jp.co.bravoro.alligatorxx.fragment.BaseFragment;
import jp.co.bravoro.alligatorxx.net.JSONLoaderListener;
import jp.co.bravoro.alligatorxx.net.Parameters;
import jp.co.bravoro.alligatorxx.net.ResponseData;
import jp.co.bravoro.alligatorxx.net.Result;

public class LoginFragment extends BaseFragment implements View.OnClickListener {
    protected static String html = "";
    Button loginButton;
    EditText passwordEditText;

    @Override
    protected boolean isReceiveBroadcast() {
        return true;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.event_login, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        getToolbar().setSubtitle(R.string.title_event);
        getToolbar().setNavigationIcon(R.drawable.go_back);
        // The toolbar back arrow closes the whole hosting activity.
        getToolbar().setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Activity activity = getActivity();
                if (activity == null) {
                    return;
                }
                activity.finish();
            }
        });

        final SimpleDraweeView imageView = (SimpleDraweeView) view.findViewById(R.id.image_view);

        final Event.Setting event = Event.current();
        // The banner image is loaded by Fresco from the resource server, with animated images set
        // to play automatically.
        String url = Config.RESOURCE_URL + "images/ad/" + event.getBannerFileName();
        AbstractDraweeController controller = Fresco.newDraweeControllerBuilder().setUri(url).setAutoPlayAnimations(true).build();
        // Casting the height to float makes this a fractional ratio, e.g. 640 by 100 gives 6.4, so
        // the view keeps the banner's shape.
        imageView.setAspectRatio(event.getBannerWidth() / (float) event.getBannerHeight());
        imageView.setController(controller);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Context context = getContext();
                if (context == null) {
                    return;
                }

                final String url = event.getUrl();
                // Events without a URL leave the banner tap with no effect.
                if (url == null) {
                    return;
                }
                Utils.openURL(context, url);
            }
        });

        final TextView titleTextView = (TextView) view.findViewById(R.id.event_title);
        titleTextView.setTextColor(Color.parseColor("#EB008A"));
        titleTextView.setText(Event.current().getLoginTitle());

        final TextView notifyTextView = (TextView) view.findViewById(R.id.event_notify);
        notifyTextView.setTextColor(Color.GRAY);
        notifyTextView.setText(Event.current().getLoginMessage());

        passwordEditText = view.findViewById(R.id.passcode);
        passwordEditText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only key-down is acted on, so a single Enter press triggers one login attempt
                // rather than one per down and up event.
                if (event.getAction() != KeyEvent.ACTION_DOWN) {
                    return false;
                }
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    loginButton.performClick();
                }
                // Returning false lets the field go on handling the key as usual.
                return false;
            }
        });

        // The button is looked up after the key listener is set, but that listener reads the field
        // only when a key arrives, by which point it is assigned.
        loginButton = (Button) view.findViewById(R.id.login_button);
        loginButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (getActivity() == null) {
            return;
        }

        Utils.hideKeyboard(getActivity());

        // The request is only sent when validation passes; validation shows its own message on
        // failure.
        if (validatePassword()) {
            login();
        }
    }

    private boolean validatePassword() {
        if (! passwordEditText.getText().toString().isEmpty()) {
            return true;
        }

        final View view = getView();
        if (view == null) {
            // Validation runs from a click on this fragment's views, so a missing view is treated
            // as an error.
            throw new RuntimeException("null returned from getView()");
        }
        Bar.make(view, R.string.event_login_missing_passcord_message, Snackbar.LENGTH_SHORT).show();
        return false;
    }

    private void login() {
        final Parameters params = new Parameters();
        params.add("auth_key", User.getString("auth_key"));
        params.add("passcode", passwordEditText.getText().toString());
        params.add("event_id", Event.getCurrentEventId());

        getLoader().load(Config.APPLICATION_URL + "event/logincheck", params, new JSONLoaderListener(getActivity()) {
            @Override
            public boolean onLoad(@NonNull ResponseData responseData) {
                // A rejected passcode shows a message and returns true without calling
                // super.onLoad, so the base listener's handling of this response is skipped.
                if (responseData.getResult() == Result.LOGIN_FAILURE) {
                    final View view = getView();
                    if (view == null) {
                        return true;
                    }
                    Bar.make(view, R.string.event_login_failure_message, Snackbar.LENGTH_SHORT).show();
                    return true;
                }
                return super.onLoad(responseData);
            }

            @Override
            public void onResponse(@NonNull ResponseData responseData) {
                Activity activity = LoginFragment.this.getActivity();
                if (activity == null) {
                    return;
                }
                // The event is marked logged in before the contents screen opens.
                Event.current().login();

                final Intent intent = new Intent(activity, VariableActivity.class);
                intent.putExtra("fragment", ContentsFragment.class.getName());
                startActivity(intent);
                // Finishing this activity keeps the login screen out of the back stack once the
                // passcode is accepted.
                activity.finish();
            }
        });
    }


}
