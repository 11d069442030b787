/*
 * Shows five editable phrase slots whose text is read from and written to User string storage
 * under keys phrase_1 to phrase_5, and sends a chosen slot as a message. A send button stores its
 * slot's text in message and opens a confirmation dialog. The dialog's yes button calls back into
 * this fragment, which posts the text to the message/send endpoint for the recipient whose
 * public_key comes from the fragment arguments. Some failure results show their own dialogs. A
 * successful send saves all slots, sets RESULT_OK and finishes. Every back path saves all slots
 * and finishes, leaving the RESULT_CANCELED set in onViewCreated.
 */
package jp.co.bravoro.alligatorxx.modules.message.phrase;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import javax.inject.Inject;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.common.User;
import jp.co.bravoro.alligatorxx.config.Config;
import jp.co.bravoro.alligatorxx.fragment.BaseFragment;
import jp.co.bravoro.alligatorxx.modules.common.dagger.message.DaggerMessageComponent;
import jp.co.bravoro.alligatorxx.modules.message.MessageFragment;
import jp.co.bravoro.alligatorxx.modules.message.MessageRepository;
import jp.co.bravoro.alligatorxx.modules.message.NotFoundUserDialogFragment;
import jp.co.bravoro.alligatorxx.modules.message.SendMessageNotAllowedDialogFragment;
import jp.co.bravoro.alligatorxx.modules.phone_number_verification.PhoneNumberVerificationRepository;
import jp.co.bravoro.alligatorxx.modules.phone_number_verification.PhoneNumberVerificationFragment;
import jp.co.bravoro.alligatorxx.net.JSONLoaderListener;
import jp.co.bravoro.alligatorxx.net.Parameters;
import jp.co.bravoro.alligatorxx.net.ResponseData;
import jp.co.bravoro.alligatorxx.net.Result;

public class PhraseFragment extends BaseFragment
		implements View.OnClickListener, DialogInterface.OnClickListener, View.OnKeyListener {

	/**
	 * The yes button is wired to the target fragment cast to DialogInterface.OnClickListener, so
	 * the target must implement that interface, as PhraseFragment does, or the cast throws. The no
	 * button only dismisses. A missing activity or target throws rather than showing a dialog that
	 * could not send.
	 */
	public static class SendPhraseConfirmDialogFragment extends DialogFragment {
		@NonNull
		@Override
		public Dialog onCreateDialog(Bundle savedInstanceState) {
			FragmentActivity activity = getActivity();
			if(activity == null) {
				throw new RuntimeException("null returned from getActivity()");
			}
			Fragment targetFragment = getTargetFragment();
			if(targetFragment == null) {
				throw new RuntimeException("getTargetFragment() is null!");
			}
			return new AlertDialog.Builder(activity)
					.setMessage(R.string.send_phrase_confirm_message)
					.setPositiveButton(R.string.yes, (DialogInterface.OnClickListener)targetFragment)
					.setNegativeButton(R.string.no, null)
					.create();
		}
	}

	/**
	 * Index i holds the edit text for storage key phrase_(i+1) and for the send button tagged i.
	 * It is filled in onViewCreated, so save() and onClick(View) must not run before that.
	 */
	private AppCompatEditText[] editText;
	/**
	 * Text of the slot whose send button was pressed last. It is set before the confirmation
	 * dialog opens and read when its yes button fires, which can happen after the fragment is
	 * recreated, so it is kept in the saved state.
	 */
	private String message;
	@Inject
	MessageRepository messageRepository;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Injects before any member uses messageRepository.
		DaggerMessageComponent.create().inject(this);
		if(savedInstanceState != null) {
			// Restores the pending text so a confirmation dialog that outlives recreation still
			// sends the same message.
			message = savedInstanceState.getString("message");
		}
	}

	@Override
	public void onSaveInstanceState(@NonNull Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString("message", message);
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.phrase, container, false);
	}

	@SuppressLint("ClickableViewAccessibility")
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		Activity activity = getActivity();
		if(activity == null) {
			return;
		}

		// Makes cancelled the default result; only onResponse after a successful send changes it
		// to RESULT_OK.
		activity.setResult(Activity.RESULT_CANCELED);
		getToolbar().setNavigationIcon(R.drawable.go_back);
		getToolbar().setNavigationOnClickListener(v -> {
			// Persists all five slots before leaving, so edits survive even without a send.
			save();

			Activity baseActivity = getActivity();
			if(baseActivity == null) {
				return;
			}

			baseActivity.finish();
		});

		// The root view must be focusable and hold focus, or it receives no key events and the
		// back handler below never runs.
		view.setFocusableInTouchMode(true);
		view.requestFocus();
		view.setOnKeyListener((v, keyCode, event) -> {
			// Acts only on release of a back key that was not cancelled, so one press saves and
			// finishes once. It returns true to consume the key, or false to fall back to default
			// handling if the activity is already gone.
			if(event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK
					&& !event.isCanceled()) {
				save();

				Activity baseActivity = getActivity();
				if(baseActivity == null) {
					return false;
				}

				baseActivity.finish();

				return true;
			}

			return false;

		});

		Resources resources = getResources();
		String packageName = activity.getPackageName();
		int i;
		// Each slot's container id is looked up by name: for i = 0 the name is "phrase_1", and for
		// i = 4 it is "phrase_5". The layout must define all five ids, and each container must
		// hold its own R.id.phrase and R.id.send_button.
		editText = new AppCompatEditText[5];
		AppCompatButton[] sendButton = new AppCompatButton[5];
		for(i = 0; i < 5; i++) {
			View phraseItemLayout
					= view.findViewById(resources.getIdentifier("phrase_" + (i + 1), "id", packageName));
			editText[i]
					= phraseItemLayout.findViewById(R.id.phrase);
			AppCompatEditText text = editText[i];
			text.setText(User.getString("phrase_" + (i + 1), ""));
			// Lets a back press while an edit text has focus also save and finish through onKey.
			text.setOnKeyListener(this);
			// フォーカス中は親ビューにタッチを奪われないようにする
			text.setOnTouchListener((v, event) -> {
				if(text.hasFocus()) {
					// ACTION_SCROLL gives interception back to the parent and consumes the event.
					// Every other event returns false so the edit text still handles it normally.
					v.getParent().requestDisallowInterceptTouchEvent(true);
					switch(event.getAction() & MotionEvent.ACTION_MASK) {
					case MotionEvent.ACTION_SCROLL:
						v.getParent().requestDisallowInterceptTouchEvent(false);
						return true;
					}
				}

				return false;
			});
			sendButton[i] = phraseItemLayout.findViewById(R.id.send_button);
			sendButton[i].setOnClickListener(this);
			// The tag is how onClick(View) maps a pressed button back to its edit text.
			sendButton[i].setTag(i);
		}
	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		// Same back handling as the root view's listener, for key events delivered to an edit
		// text.
		if(event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK
				&& !event.isCanceled()) {
			save();

			Activity baseActivity = getActivity();
			if(baseActivity == null) {
				return false;
			}

			baseActivity.finish();

			return true;
		}

		return false;
	}

	@SuppressLint("WrongConstant")
	@Override
	public void onClick(View v) {
		// Only the send buttons use this listener, and each is tagged with an int from 0 to 4.
		int i = (int)v.getTag();

		Editable editable = editText[i].getText();
		if(editable == null) {
			return;
		}

		message = editable.toString();
		// Blank input is not sent: for "" or " \n" no dialog opens. message has already been
		// overwritten at this point, even when the text is rejected.
		if(message.isEmpty() || message.matches("^\\s+$")) {
			return;
		}

		FragmentManager fragmentManager = getFragmentManager();
		if(fragmentManager == null) {
			return;
		}
		// The class name serves as the tag. If a dialog with this tag is already open, as after a
		// quick double tap, no second one is shown.
		String tag = SendPhraseConfirmDialogFragment.class.getName();
		DialogFragment dialogFragment
				= (DialogFragment)fragmentManager.findFragmentByTag(tag);
		if(dialogFragment != null) {
			return;
		}

		dialogFragment = new SendPhraseConfirmDialogFragment();
		// The target link is what routes the yes button to onClick(DialogInterface, int).
		dialogFragment.setTargetFragment(this, 0);
		dialogFragment.show(fragmentManager, tag);
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Reached only from the yes button. The fragment must carry arguments holding the
		// recipient's "public_key", and it throws without arguments.
		Bundle arguments = getArguments();
		if(arguments == null) {
			throw new RuntimeException("null returned from getArguments()");
		}

		FragmentActivity activity = getActivity();
		if(activity == null) {
			throw new RuntimeException("null returned from getActivity()");
		}

		String toUserPublicKey = arguments.getString("public_key");

		Parameters params = new Parameters();
		// The request carries the stored auth_key, the recipient key and the pending message text.
		params.add("auth_key", User.getString("auth_key"));
		params.add("public_key", toUserPublicKey);
		params.add("message", message);

		Toast.makeText(activity, R.string.loading, Toast.LENGTH_SHORT).show();
		getLoader().load(Config.APPLICATION_URL + "message/send", params,
				new JSONLoaderListener(activity) {
					@Override
					public boolean onLoad(ResponseData response) {
						Result result = response.getResult();
						// Each error dialog repeats the tag check, so at most one instance is
						// open. If the fragment manager is gone, the result is still consumed.
						if(result == Result.DONT_SEND_USER) {
							String tag
									= SendMessageNotAllowedDialogFragment.class.getName();
							FragmentManager fragmentManager = PhraseFragment.this.getFragmentManager();
							if(fragmentManager == null) {
								return true;
							}
							DialogFragment dialogFragment
									= (DialogFragment)fragmentManager.findFragmentByTag(tag);
							if(dialogFragment != null) {
								return true;
							}

							dialogFragment
									= new SendMessageNotAllowedDialogFragment();
							dialogFragment.show(fragmentManager, tag);

							return true;
						}

						if(result == Result.NOT_FOUND_USER_DATA) {
							String tag
									= NotFoundUserDialogFragment.class.getName();
							FragmentManager fragmentManager = PhraseFragment.this.getFragmentManager();
							if(fragmentManager == null) {
								return true;
							}
							DialogFragment dialogFragment
									= (DialogFragment)fragmentManager.findFragmentByTag(tag);
							if(dialogFragment != null) {
								return true;
							}

							dialogFragment
									= new NotFoundUserDialogFragment();
							dialogFragment.show(fragmentManager, tag);

							return true;
						}

						if(result == Result.MESSAGE_CANT_BE_SENT) {
							Context context = PhraseFragment.this.getContext();
							if(context == null) {
								return true;
							}

							// Records that the phone number is no longer authenticated before
							// offering verification.
							new PhoneNumberVerificationRepository().savePhoneNumberAuthenticated(false);
							showPhoneNumberVerificationDialog(context);

							return true;
						}

						return super.onLoad(response);
					}

					@Override
					public void onResponse(ResponseData response) {
						Activity activity = PhraseFragment.this.getActivity();
						if(activity == null) {
							return;
						}

						Toast.makeText(activity, R.string.complete, Toast.LENGTH_SHORT).show();
						save();

						activity.setResult(Activity.RESULT_OK);
						activity.finish();
					}
				});
	}

	/**
	 * Writes every slot's current text to phrase_1 to phrase_5. A slot whose text is null is
	 * skipped, so its previously stored value stays.
	 */
	private void save() {
		for(int i = 0; i < 5; i++) {
			Editable text = editText[i].getText();
			if(text == null) {
				continue;
			}

			User.setString("phrase_" + (i + 1), text.toString());
		}
	}

	/**
	 * The positive button opens phone number verification and dismisses the dialog. The negative
	 * button only closes it.
	 */
	public void showPhoneNumberVerificationDialog(Context context) {
		AlertDialog.Builder alert = new AlertDialog.Builder(context);
		alert.setMessage(R.string.send_message_need_phone_number_authentication);
		alert.setPositiveButton(R.string.go_to_phone_number_verification, (d, which) -> {
			showPhoneNumberVerification();
			d.dismiss();
		});
		alert.setNegativeButton(R.string.cancel, null);
		alert.create();
		alert.show();
	}

	public void showPhoneNumberVerification() {
		Context context = getContext();
		if(context == null) {
			return;
		}
		
		// Starts verification as a new activity, using the intent built by the companion's
		// createIntent.
		startActivity(PhoneNumberVerificationFragment.Companion.createIntent(context));
	}

	@Override
	protected boolean isReceiveBroadcast() {
		return true;
	}
}
