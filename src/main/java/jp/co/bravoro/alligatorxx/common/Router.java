package jp.co.bravoro.alligatorxx.common;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import jp.co.bravoro.alligatorxx.activity.VariableActivity;
import jp.co.bravoro.alligatorxx.modules.main.MainActivity;
import jp.co.bravoro.alligatorxx.modules.auth.presentation.LoginFragment;
import jp.co.bravoro.alligatorxx.scene.app.fragment.RegistrationProfileFragment;

/**
 * Screen transitions between fragments.
 */
public class Router {

    /**
     * Shows the fragment on its own in a new VariableActivity, which creates it from the "fragment"
     * extra. Nothing happens without an activity.
     */
    public static void standalone(Activity activity, Class<? extends Fragment> fragmentClass) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, VariableActivity.class);
        intent.putExtra("fragment", fragmentClass.getName());
        activity.startActivity(intent);
    }

    /**
     * Opens the screen the user's stored state calls for, from the fragment's activity: the login
     * without an auth key, the profile step while "regist_step" is 0, else the main activity, which
     * routes the later steps (1: image) and the content. The caller finishes its own activity.
     */
    public static void go(Fragment fragment) {
        Activity activity = fragment.getActivity();
        if (activity == null) {
            return;
        }
        if (User.getString("auth_key", "").isEmpty()) {
            standalone(activity, LoginFragment.class);
        } else if (User.getInt("regist_step", 0) == 0) {
            standalone(activity, RegistrationProfileFragment.class);
        } else {
            activity.startActivity(new Intent(activity, MainActivity.class));
        }
    }
}
