package jp.co.bravoro.alligatorxx.common;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import jp.co.bravoro.alligatorxx.activity.VariableActivity;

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
}
