/*
 * Runs one message conversation, picked by the public_key and name extras, as a pull-to-refresh
 * list with a text field, a send button and a menu for camera photos, library images, locations,
 * phrases, the other user's page and deleting all messages. List loads and text sends go through
 * ApiLoader with this activity as client: the caller stores its inputs in fields, buildRequest
 * turns those fields into the request parameters, and onResponse branches on the response class.
 * The loading flag is set before a list load or text send and cleared at the top of onResponse, so
 * a new one is refused while one is pending. Images and locations come back from child activities
 * through onActivityResult, which leads to a confirmation dialog, and each successful image,
 * location or delete response reloads the whole list with the cache cleared.
 */
package jp.co.bravoro.alligatorxx.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.maps.MapsInitializer;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.api.base.ApiResponse;
import jp.co.bravoro.alligatorxx.api.DeleteMessagesResponse;
import jp.co.bravoro.alligatorxx.api.SendImageResponse;
import jp.co.bravoro.alligatorxx.api.SendLocationResponse;
import jp.co.bravoro.alligatorxx.api.SendMessageResponse;
import jp.co.bravoro.alligatorxx.activity.base.BaseActivity;
import jp.co.bravoro.alligatorxx.activity.base.RequestParams;
import jp.co.bravoro.alligatorxx.adapter.MessageAdapter;
import jp.co.bravoro.alligatorxx.util.DisplayUtils;
import jp.co.bravoro.alligatorxx.util.BitmapUtils;
import jp.co.bravoro.alligatorxx.util.Preferences;
import jp.co.bravoro.alligatorxx.constant.RequestType;
import jp.co.bravoro.alligatorxx.helper.ActivityLauncher;
import jp.co.bravoro.alligatorxx.helper.ApiLoader;
import jp.co.bravoro.alligatorxx.response.MessageListResponse;
import jp.co.bravoro.alligatorxx.model.AdItem;
import jp.co.bravoro.alligatorxx.model.SentMessage;
import jp.co.bravoro.alligatorxx.view.BasePullToRefreshListView;

import org.json.JSONObject;

public class MessageActivity extends BaseActivity implements View.OnClickListener, ApiLoader.Client {

    @Override
    public RequestType getRequestType() {
        return RequestType.MESSAGE_LIST;
    }

    // Request codes for activity results
    private static final int REQUEST_TAKE_PHOTO = 2;
    private static final int REQUEST_PICK_IMAGE = 3;
    private static final int REQUEST_JUMP_SPOT = 6;
    private static final int REQUEST_PHRASE = 7;
    private static final int REQUEST_PREVIEW_SEND_IMAGE = 8;

    private Button sendButton;
    private Button menuButton;
    private EditText messageInput;
    private BasePullToRefreshListView listView;
    private MessageAdapter adapter;

    /**
     * Coordinates for a location message; in this class they are only read by buildRequest, and
     * they stay 0.0 until something sets them.
     */
    double latitude;
    double longitude;
    /**
     * True from the start of a list load or text send until onResponse runs; both paths check it
     * so neither starts twice.
     */
    boolean loading = false;
    /**
     * Key of the other party, from the public_key extra; it goes into every request and is
     * compared with incoming target_key extras.
     */
    private String publicKey;
    /**
     * Text captured when send is tapped, kept so a successful send can be shown locally without a
     * reload.
     */
    private String message;
    private String name;
    /**
     * Target URI created before the camera or picker is launched; onActivityResult skips the image
     * when it is null, so it is saved and restored with the instance state.
     */
    private android.net.Uri imageUri;

    /**
     * Options read by buildRequest: refresh means the response replaces the list instead of being
     * appended, and clearCache is sent as clear_cache.
     */
    private boolean refresh;
    private boolean clearCache;

    /**
     * Used by pull-to-refresh with true and by reaching the list end with false; it never asks for
     * the cache to be cleared.
     */
    private void reloadMessages(boolean refresh) {
        loadMessages(refresh, false);
    }

    /**
     * Does nothing while loading; otherwise the options are stored before the load call because
     * buildRequest reads them, and the unread banner is hidden since fresh data is on its way.
     */
    final void loadMessages(boolean refresh, boolean clearCache) {
        if (!loading) {
            loading = true;
            this.refresh = refresh;
            this.clearCache = clearCache;
            setUnreadVisible(false);
            ApiLoader.load(MessageActivity.this, RequestType.MESSAGE_LIST);
        }
    }

    private void setUnreadVisible(boolean visible) {
        ((TextView) findViewById(R.id.unread_notification)).setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Builds the menu from only the actions available and records the position of each, so the
     * listener can map a tapped index back to an action. With a camera the indices run 0 to 5;
     * without one takePicture stays -1, which no tapped position can match, pickImage becomes 0
     * and clearMessages 4.
     */
    private void showMessageMenu() {
        List<String> items = new ArrayList<String>();
        int takePicture = -1;
        if (DisplayUtils.hasCamera(this)) {
            takePicture = items.size();
            items.add(getString(R.string.change_profile_image_by_camera));
        }
        int pickImage = items.size();
        items.add(getString(R.string.change_profile_image_by_library));
        int openMap = items.size();
        items.add(getString(R.string.message_send_location));
        int openPhrase = items.size();
        items.add(getString(R.string.message_send_phrase));
        int openUserPage = items.size();
        items.add(getString(R.string.visit_user_page));
        int clearMessages = items.size();
        items.add(getString(R.string.message_all_delete));
        String[] strings = new String[items.size()];
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setItems(items.toArray(strings),
            new MessageMenuClickListener(this, takePicture, pickImage, openMap, openPhrase, openUserPage, clearMessages));
        dialog.show();
    }

    /**
     * Asks the camera app to write the photo to a fresh URI kept in imageUri, which
     * onActivityResult later resizes and previews.
     */
    final void takePhoto() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        imageUri = DisplayUtils.createImageUri("send");
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        ActivityLauncher.startForResult(this, intent, REQUEST_TAKE_PHOTO);
    }

    /**
     * imageUri is prepared here too because the result handler skips the image when it is null;
     * the chosen picture itself arrives in the result intent.
     */
    final void pickImage() {
        Intent intent = new Intent();
        imageUri = DisplayUtils.createImageUri("send");
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        ActivityLauncher.startForResult(this, intent, REQUEST_PICK_IMAGE);
    }

    /**
     * A non-success code from MapsInitializer is rethrown as the Play services exception, so both
     * failures share one close-only dialog and the spot screen opens only after initialization
     * succeeds.
     */
    final void openMap() {
        try {
            int result = MapsInitializer.initialize(getApplicationContext());
            if (result != ConnectionResult.SUCCESS) throw new GooglePlayServicesNotAvailableException(result);
            ActivityLauncher.startForResult(MessageActivity.this, SpotJumpActivity.class, REQUEST_JUMP_SPOT);
        } catch (GooglePlayServicesNotAvailableException e) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(R.string.google_play_services_not_available_message);
            builder.setNeutralButton(R.string.close, null);
            builder.show();
        }
    }

    final void openPhrase() {
        ActivityLauncher.startForResult(MessageActivity.this, PhraseActivity.class, publicKey, REQUEST_PHRASE);
    }

    final void openUserPage() {
        ActivityLauncher.start((Activity) MessageActivity.this, OtherActivity.class, publicKey);
    }

    /**
     * Messages are deleted only if the user taps yes; the listener gets this activity to act on.
     */
    final void confirmClearMessages() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(R.string.message_clear_message);
        builder.setPositiveButton(R.string.yes, new ClearMessagesClickListener(this));
        builder.setNegativeButton(R.string.no, null);
        builder.show();
    }

    private void previewSendImage() {
        Intent intent = new Intent(this, PreviewSendImageActivity.class);
        intent.putExtra("send", "send");
        ActivityLauncher.startForResult(this, intent, REQUEST_PREVIEW_SEND_IMAGE);
    }

    /**
     * Wires the buttons and the list, reads the conversation extras before the adapter needs them,
     * then starts the first load. That first load clears the cache only when the stored
     * message_count is above zero, a value onResponse updates from each list response.
     */
    @Override
    public void initViews() {
        menuButton = (Button) findViewById(R.id.message_menu_button);
        menuButton.setOnClickListener(this);
        messageInput = (EditText) findViewById(R.id.message);
        sendButton = (Button) findViewById(R.id.send_button);
        sendButton.setOnClickListener(this);
        listView = (BasePullToRefreshListView) findViewById(R.id.list_view);

        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                reloadMessages(true);
            }
        });
        // Reaching the end loads again with refresh false, so the new items are appended rather
        // than replacing the list.
        listView.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {
            @Override
            public void onLastItemVisible() {
                if (!loading) {
                    reloadMessages(false);
                }
            }
        });
        Intent intent = getIntent();
        publicKey = intent.getStringExtra("public_key");
        name = intent.getStringExtra("name");
        adapter = new MessageAdapter(this);
        adapter.setName(name);
        adapter.setPublicKey(publicKey);
        listView.setAdapter(adapter);
        loadMessages(true, Preferences.getInt("message_count", 0) > 0);
    }

    /**
     * Shows the unread banner only when an incoming intent names this conversation's key; a
     * target_key for another conversation changes nothing.
     */
    protected void handleTargetKey(Intent intent) {
        if (intent.hasExtra("target_key")) {
            if (intent.getStringExtra("target_key").equals(publicKey)) {
                setUnreadVisible(true);
            }
        }
    }

    /**
     * Clears loading and the pull-to-refresh spinner first, whatever the response type, so the
     * reloads started below are not refused by the loading guard. Each branch reads the result
     * field of the response object, and 1 counts as success for every type.
     */
    @Override
    public void onResponse(ApiResponse response) {
        loading = false;
        listView.onRefreshComplete();
        JSONObject jObject = (JSONObject) response.get("response");
        if (response instanceof MessageListResponse) {
            if (jObject.optInt("result") == 1) {
                // On refresh the adapter is emptied before the items are added, so the list is
                // replaced; otherwise they are appended.
                List<AdItem> messageList = (List<AdItem>) response.getItems();
                if (refresh) {
                    adapter.clear();
                }
                for (AdItem item: messageList) {
                    adapter.add(item);
                }
                // Stored only when present, so a response without message_count keeps the old
                // value.
                if (jObject.has("message_count")) {
                    Preferences.putInt("message_count", jObject.optInt("message_count", 0));
                }
            } else {
                AlertDialog.Builder dialog = new AlertDialog.Builder(this);
                dialog.setTitle(R.string.request_failure_title);
                dialog.setMessage(R.string.request_failure_message);
                dialog.setNeutralButton(R.string.close, null);
                dialog.show();
            }
        } else if (response instanceof SendMessageResponse) {
            // The input is cleared whatever the outcome. Result 24 gets its own message, and any
            // other value but 1 gets the generic failure dialog.
            messageInput.setText("");
            if (jObject.optInt("result") == 24) {
                AlertDialog.Builder dialog = new AlertDialog.Builder(this);
                dialog.setMessage(R.string.dont_send_message);
                dialog.setNeutralButton(R.string.close, null);
                dialog.show();
            } else if (jObject.optInt("result") != 1) {
                AlertDialog.Builder dialog = new AlertDialog.Builder(this);
                dialog.setTitle(R.string.request_failure_title);
                dialog.setMessage(R.string.request_failure_message);
                dialog.setNeutralButton(R.string.close, null);
                dialog.show();
            } else {
                // A successful send appears at once, inserted at index 0 with the current time,
                // NaN coordinates and status 0, instead of a reload.
                SentMessage item = new SentMessage();
                item.setMessage(message);
                item.setTimestamp(new Date().getTime());
                item.setLatitude(Double.NaN);
                item.setLongitude(Double.NaN);
                item.setStatus(0);
                adapter.insert(item, 0);
                adapter.notifyDataSetChanged();
            }
        } else if (response instanceof SendImageResponse) {
            if (jObject.optInt("result") != 1) {
                AlertDialog.Builder dialog = new AlertDialog.Builder(this);
                dialog.setTitle(R.string.request_failure_title);
                dialog.setMessage(R.string.request_failure_message);
                dialog.setNeutralButton(R.string.close, null);
                dialog.show();
            } else {
                // A sent image is followed by a reload with refresh and clearCache both true, so
                // the list is rebuilt from fresh data; the location and delete branches below do
                // the same.
                loadMessages(true, true);
            }
        } else if (response instanceof SendLocationResponse) {
            if (jObject.optInt("result") != 1) {
                AlertDialog.Builder dialog = new AlertDialog.Builder(this);
                dialog.setTitle(R.string.request_failure_title);
                dialog.setMessage(R.string.request_failure_message);
                dialog.setNeutralButton(R.string.close, null);
                dialog.show();
            } else {
                loadMessages(true, true);
            }
        } else if (response instanceof DeleteMessagesResponse) {
            if (jObject.optInt("result") != 1) {
                AlertDialog.Builder dialog = new AlertDialog.Builder(this);
                dialog.setTitle(R.string.request_failure_title);
                dialog.setMessage(R.string.request_failure_message);
                dialog.setNeutralButton(R.string.close, null);
                dialog.show();
            } else {
                loadMessages(true, true);
            }
        }
    }

    /**
     * Every field is included whatever the request type, so a list load also carries the last
     * message, image URI and coordinates.
     */
    @Override
    public RequestParams buildRequest() {
        return new RequestParams()
            .put("refresh", refresh)
            .put("clear_cache", clearCache)
            .put("public_key", publicKey)
            .put("message", message)
            .put("uri", imageUri)
            .put("latitude", latitude)
            .put("longitude", longitude);
    }

    protected boolean isRefreshable() {
        return true;
    }

    /**
     * The activity can be destroyed while the camera or picker is in front, and onActivityResult
     * still needs the URI afterwards.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("image_uri", imageUri);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Null if nothing was saved, in which case a returning photo or picked image is skipped.
        imageUri = (android.net.Uri) savedInstanceState.getParcelable("image_uri");
    }

    /**
     * Cancelled or failed results are ignored. Photos and picked images are resized with 960 by
     * 960 as the bounds, then previewed; confirming the preview asks whether to send, a location
     * from the spot screen asks the same with the result intent handed to its listener, and
     * returning from phrases reloads the whole list.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_TAKE_PHOTO) {
                if (imageUri != null) {
                    BitmapUtils.resizeImage(imageUri, 960, 960);
                    previewSendImage();
                }
            } else if (requestCode == REQUEST_PICK_IMAGE) {
                if (imageUri != null) {
                    BitmapUtils.resizeImageFromResult(this, imageUri, data, 960, 960);
                    previewSendImage();
                }
            } else if (requestCode == REQUEST_PREVIEW_SEND_IMAGE) {
                AlertDialog.Builder dialog = new AlertDialog.Builder(this);
                dialog.setMessage(R.string.send_image_confirm_message);
                dialog.setPositiveButton(R.string.yes, new SendImageClickListener(this));
                dialog.setNegativeButton(R.string.no, null);
                dialog.show();
            } else if (requestCode == REQUEST_JUMP_SPOT) {
                AlertDialog.Builder dialog = new AlertDialog.Builder(this);
                dialog.setMessage(R.string.send_location_confirm_message);
                dialog.setPositiveButton(R.string.yes, new SendLocationClickListener(this, data));
                dialog.setNegativeButton(R.string.no, null);
                dialog.show();
            } else if (requestCode == REQUEST_PHRASE) {
                loadMessages(true, true);
            }
        }
    }

    /**
     * Send with empty text only hides the keyboard. Otherwise the text is stored for buildRequest
     * and the local echo, and the send starts only when nothing is loading; a tap during a pending
     * load is dropped and the text stays in the field.
     */
    @Override
    public void onClick(View v) {
        if (v == menuButton) {
            showMessageMenu();
        } else if (v == sendButton) {
            message = messageInput.getText().toString();
            if (message != null && message.equals("")) {
                InputMethodManager inputMethodManager = (InputMethodManager)this.getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            } else if (!loading) {
                loading = true;
                ApiLoader.load(MessageActivity.this, RequestType.SEND_MESSAGE);
            }
        }
    }
}
