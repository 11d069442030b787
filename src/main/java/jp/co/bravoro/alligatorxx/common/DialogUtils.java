/*
 * Opens dialog fragments and reacts to failed app states. Each show variant tags its fragment with
 * a class name and first looks that tag up in the chosen FragmentManager, so while one dialog of a
 * class is attached, further requests for it are dropped; a null activity or manager does nothing.
 * String variants funnel into a built-in message dialog, class variants build the given
 * DialogFragment by reflection and hand it a target fragment and arguments, and showAppError picks
 * navigation or a dialog from an AppState.
 */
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
import androidx.navigation.Navigation;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.extensions.NavControllerKt;
import jp.co.bravoro.alligatorxx.modules.common.AppState;

@Deprecated
public class DialogUtils {
    /**
     * Resolves the string resource and shows it with an empty title.
     */
    public static void show(FragmentActivity activity, @StringRes int message) {
        show(activity, activity.getString(message));
    }

    public static void show(FragmentActivity activity, @StringRes int title, @StringRes int message) {
        show(activity, activity.getString(title), activity.getString(message));
    }

    public static void show(FragmentActivity activity, String message) {
        show(activity, "", message);
    }

    /**
     * Title and message travel in the fragment's arguments under "title" and "message", so the
     * dialog can rebuild its text after the FragmentManager recreates it.
     */
    public static void show(FragmentActivity activity, String title, String message) {
        var tag = VariableDialogFragment.class.getName();
        if (activity == null || activity.getSupportFragmentManager().findFragmentByTag(tag) != null) {
            return;
        }

        var fragment = new VariableDialogFragment();

        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("message", message);
        fragment.setArguments(bundle);

        fragment.show(activity.getSupportFragmentManager(), tag);
    }

    /**
     * Builds a plain alert from its arguments: the "message" string and a neutral close button
     * whose null listener just lets the button dismiss the dialog.
     */
    public static class VariableDialogFragment extends DialogFragment {
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            var context = getContext();
            // Creating the dialog without an attached context or without arguments is treated as a
            // programming error and throws.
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

    /**
     * Shorthand for the full activity variant with no target fragment and an empty Bundle as
     * arguments.
     */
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
     * Reflection needs a public no-argument constructor on dialogClass; any failure while creating
     * or showing is printed and swallowed, so the caller gets no signal that nothing appeared. The
     * target fragment is set with request code 0.
     */
    public static void show(FragmentActivity activity, Class<? extends DialogFragment> dialogClass, Fragment targetFragment, Bundle bundle) {
        String tag = dialogClass.getName();
        if (activity == null || activity.getSupportFragmentManager().findFragmentByTag(tag) != null) {
            return;
        }

        try {
            var fragment = dialogClass.newInstance();
            if (targetFragment != null) {
                fragment.setTargetFragment(targetFragment,0);
            }
            fragment.setArguments(bundle);
            fragment.show(activity.getSupportFragmentManager(), tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same as the activity variant but on a caller-chosen manager, such as a fragment's child
     * manager; the duplicate check runs against that manager only.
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
     * Commits synchronously with showNow, so the dialog is attached when this returns. The manager
     * is the target fragment's own when it has one, otherwise the activity's, and the duplicate
     * check runs on that manager.
     */
    public static void showNow(FragmentActivity activity, Class<? extends DialogFragment> dialogClass, Fragment targetFragment, Bundle bundle) {
        String tag = dialogClass.getName();

        if (activity != null) {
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

    /**
     * The reaction to a failed request's app state: maintenance (or a 5xx status) opens the
     * maintenance screen, VERSION_UP the version-up dialog, UNAUTHORIZED_ACCESS and NEED_LOGIN the
     * login, NEED_IMAGE_UPLOAD the image registration, INDUCTION the new-app dialog for
     * inductionUrl, and any other failure the connection-failure dialog. Dialogs go to the
     * fragment's child manager while it is added, else to the activity's. SUCCESS does nothing.
     */
    public static void showAppError(FragmentActivity activity, AppState appState, int statusCode, String inductionUrl, Fragment fragment) {
        // Returns early on a null activity or state and on SUCCESS, before any manager is looked
        // up.
        if (activity == null || appState == null || appState == AppState.SUCCESS) return;
        FragmentManager fragmentManager = fragment != null && fragment.isAdded()
                ? fragment.getChildFragmentManager()
                : activity.getSupportFragmentManager();
        switch (appState) {
            case MAINTENANCE:
                navigate(activity, R.id.action_global_maintenanceFragment);
                break;
            case VERSION_UP:
                // The version-up dialog always uses the activity's manager, even when a fragment
                // child manager was chosen above.
                Dialogs.showVersionUpDialog(activity.getSupportFragmentManager());
                break;
            case UNAUTHORIZED_ACCESS:
            case NEED_LOGIN:
                navigate(activity, R.id.action_global_auth);
                break;
            case NEED_IMAGE_UPLOAD:
                navigate(activity, R.id.action_global_registrationImageFragment);
                break;
            case INDUCTION: {
                Bundle bundle = new Bundle();
                bundle.putString("url", inductionUrl);
                Dialogs.showInductionNewAppDialog(fragmentManager, bundle);
                break;
            }
            default:
                // Status codes are read only for states without a case of their own: 503 opens the
                // maintenance screen, while 404 or 0 shows the connection-failure dialog.
                if (statusCode >= 500 && statusCode <= 599) {
                    navigate(activity, R.id.action_global_maintenanceFragment);
                } else {
                    Dialogs.showConnectionFailureDialog(fragmentManager);
                }
                break;
        }
    }

    /**
     * Navigates the activity's nav_host_fragment, unless it already shows that destination.
     */
    private static void navigate(FragmentActivity activity, int resId) {
        NavControllerKt.safeNavigate(Navigation.findNavController(activity, R.id.nav_host_fragment), resId);
    }
}
