package jp.co.bravoro.alligatorxx.common;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import jp.co.bravoro.alligatorxx.R;

/**
 * The dialog class name is used as the fragment tag, so a second request for a class that is
 * already attached is dropped.
 */
@Deprecated
public class DialogUtils {
    public static void show(FragmentActivity activity, @StringRes int message) {
        show(activity, activity.getString(message));
    }

    public static void show(FragmentActivity activity, @StringRes int title, @StringRes int message) {
        show(activity, activity.getString(title), activity.getString(message));
    }

    public static void show(FragmentActivity activity, String message) {
        show(activity, "", message);
    }

    public static void show(FragmentActivity activity, String title, String message) {
        var tag = VariableDialogFragment.class.getName();
        if (activity == null || activity.getSupportFragmentManager().findFragmentByTag(tag) != null) {
            return;
        }

        var fragment = new VariableDialogFragment();

        Bundle bundle = new Bundle();
        // These keys are the ones VariableDialogFragment reads back.
        bundle.putString("title", title);
        bundle.putString("message", message);
        fragment.setArguments(bundle);

        fragment.show(activity.getSupportFragmentManager(), tag);
    }

    /**
     * Kept public and static with the implicit no-argument constructor, which the framework needs
     * to recreate it from its arguments after a configuration change.
     */
    public static class VariableDialogFragment extends DialogFragment {
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            var context = getContext();
            // Fails fast instead of building a dialog with no context or no text.
            if (context == null) {
                throw new RuntimeException("null returned from getContext().");
            }

            var bundle = getArguments();
            if (bundle == null) {
                throw new RuntimeException("null returned from getArguments().");
            }

            String message = bundle.getString("message"); // TODO title対応

            return new AlertDialog.Builder(context)
                    .setMessage(message)
                    .setNeutralButton(R.string.close, null)
                    .create();
        }
    }

    public static void show(FragmentActivity activity, Class<? extends DialogFragment> dialogClass) {
        show(activity, dialogClass, null, new Bundle());
    }

    public static void show(FragmentActivity activity, Class<? extends DialogFragment> dialogClass, Fragment targetFragment) {
        show(activity, dialogClass, targetFragment, new Bundle());
    }

    public static void show(FragmentActivity activity, Class<? extends DialogFragment> dialogClass, Bundle bundle) {
        show(activity, dialogClass, null, bundle);
    }

    /**
     * newInstance needs an accessible no-argument constructor. Any failure, including one from
     * show, is only printed, so the caller sees neither a dialog nor an error.
     */
    public static void show(FragmentActivity activity, Class<? extends DialogFragment> dialogClass, Fragment targetFragment, Bundle bundle) {
        String tag = dialogClass.getName();
        if (activity == null || activity.getSupportFragmentManager().findFragmentByTag(tag) != null) {
            return;
        }

        try {
            var fragment = dialogClass.newInstance();
            if (targetFragment != null) {
                // Request code 0; the dialog reaches the caller back through getTargetFragment().
                fragment.setTargetFragment(targetFragment,0);
            }
            fragment.setArguments(bundle);
            fragment.show(activity.getSupportFragmentManager(), tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same as above on a given manager, e.g. a child FragmentManager; a null manager is ignored.
     */
    public static void show(FragmentManager fragmentManager, Class<? extends DialogFragment> dialogClass, Fragment targetFragment, Bundle bundle) {
        if (fragmentManager != null) {
            String tag = dialogClass.getName();
            if (fragmentManager.findFragmentByTag(tag) == null) {
                try {
                    var fragment = dialogClass.newInstance();
                    if (targetFragment != null) {
                        fragment.setTargetFragment(targetFragment, 0);
                    }
                    fragment.setArguments(bundle);
                    fragment.show(fragmentManager, tag);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * showNow runs the transaction at once, so the dialog can be found by its tag as soon as this
     * returns.
     */
    public static void showNow(FragmentActivity activity, Class<? extends DialogFragment> dialogClass, Fragment targetFragment, Bundle bundle) {
        String tag = dialogClass.getName();

        if (activity != null) {
            // Using the target's own manager keeps the dialog and its target in the same
            // FragmentManager, which setTargetFragment requires.
            FragmentManager fragmentManager = targetFragment != null ? targetFragment.getFragmentManager() : null;
            if (fragmentManager == null) {
                fragmentManager = activity.getSupportFragmentManager();
            }

            if (fragmentManager.findFragmentByTag(tag) == null) {
                try {
                    var fragment = dialogClass.newInstance();
                    if (targetFragment != null) {
                        fragment.setTargetFragment(targetFragment, 0);
                    }
                    fragment.setArguments(bundle);
                    fragment.showNow(fragmentManager, tag);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
