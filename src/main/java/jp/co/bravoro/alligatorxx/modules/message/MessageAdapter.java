/*
 * Displays a paged chat history in a RecyclerView, picking one of eleven row layouts for each
 * message and grouping rows under sticky date headers, one per day. getItemViewType(Message) maps
 * each message to a MessageKind code. onCreateViewHolder inflates the data-binding layout for that
 * code, and onBindViewHolder sets the message on the holder's binding. The DiffUtil callback given
 * to the paging base class decides which rows are rebound when a new paged list arrives. Location
 * rows host a live map whose coordinates pass through view tags, so binding must set the tags
 * before the holder moves the map.
 */
package jp.co.bravoro.alligatorxx.modules.message;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

import java.util.concurrent.TimeUnit;

import jp.co.bravoro.alligatorxx.App;
import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.common.Utils;
import jp.co.bravoro.alligatorxx.databinding.CautionItemBinding;
import jp.co.bravoro.alligatorxx.databinding.DeleteMessageItemBinding;
import jp.co.bravoro.alligatorxx.databinding.IncomingCallHistoryItemBinding;
import jp.co.bravoro.alligatorxx.databinding.MessageDateHeaderBinding;
import jp.co.bravoro.alligatorxx.databinding.NoneMessageItemBinding;
import jp.co.bravoro.alligatorxx.databinding.OutgoingCallHistoryItemBinding;
import jp.co.bravoro.alligatorxx.databinding.ReceiveImageItemBinding;
import jp.co.bravoro.alligatorxx.databinding.ReceiveLocationItemBinding;
import jp.co.bravoro.alligatorxx.databinding.ReceiveMessageItemBinding;
import jp.co.bravoro.alligatorxx.databinding.SendImageItemBinding;
import jp.co.bravoro.alligatorxx.databinding.SendLocationItemBinding;
import jp.co.bravoro.alligatorxx.databinding.SendMessageItemBinding;
import jp.co.bravoro.alligatorxx.helper.ProfileHelper;
import jp.co.bravoro.alligatorxx.modules.database.message.Message;

import org.apache.commons.lang3.ObjectUtils;
import org.apache.commons.lang3.StringUtils;

/**
 * Items can be null while their page is still loading, and each override below that calls getItem
 * checks for that case before using the message.
 */
public class MessageAdapter extends PagedListAdapter<Message, RecyclerView.ViewHolder>
														implements StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {

    public MessageAdapter(OnMessageClickListener onMessageClickListener) {
        super(new DiffUtil.ItemCallback<Message>() {
            @Override
            public boolean areItemsTheSame(@NonNull Message oldItem, @NonNull Message newItem) {
                return oldItem.id == newItem.id;
            }

            @Override
            public boolean areContentsTheSame(@NonNull Message oldItem, @NonNull Message newItem) {
                // A change in the deleted flag alone counts as a change, since getItemViewType
                // sends deleted messages to a different layout. Any differing image, coordinate,
                // call history type or text also counts; ObjectUtils.notEqual treats two null
                // coordinates as equal.
                if (oldItem.isDelete != newItem.isDelete) {
                    return false;
                }
                else if (!TextUtils.equals(oldItem.image, newItem.image)
                        || ObjectUtils.notEqual(oldItem.latitude, newItem.latitude)
                        || ObjectUtils.notEqual(oldItem.longitude, newItem.longitude)
                        || !TextUtils.equals(oldItem.callHistoryType, newItem.callHistoryType)
                        || !TextUtils.equals(oldItem.message, newItem.message)) {
                    return false;
                }
                else if (!TextUtils.isEmpty(oldItem.image)) {
                    // Past the checks above, every compared field is equal. Each branch below
                    // therefore returns true as soon as the message has some content, tested in
                    // the order image, both coordinates, call history type, then text.
                    return oldItem.image.equals(newItem.image);
                }
                else if (oldItem.longitude != null && oldItem.latitude != null) {
                    return oldItem.longitude.equals(newItem.longitude) && oldItem.latitude.equals(newItem.latitude);
                }
                else if (!TextUtils.isEmpty(oldItem.callHistoryType)) {
                    return oldItem.callHistoryType.equals(newItem.callHistoryType);
                }
                else if(oldItem.message != null) {
                    return oldItem.message.equals(newItem.message);
                }

                // Reached only when image and call history type are empty, at least one coordinate
                // is null and message is null. Such items are never treated as unchanged, so they
                // are rebound on every diff. Example: two versions of item id 5 with all of those
                // fields null return false here.
                return false;
            }
        });
        // Kept for onCreateViewHolder, which hands the same listener to every holder built with
        // one.
        this.onMessageClickListener = onMessageClickListener;
    }

	/**
	 * The integer codes double as RecyclerView view types: getItemViewType returns them and
	 * onCreateViewHolder maps them back with get. Each value must therefore stay unique and stay
	 * in step with the switch cases below.
	 */
	public static enum MessageKind {
		NONE(0),
		SEND_MESSAGE(1),
		RECEIVE_MESSAGE(2),
		SEND_IMAGE(3),
		RECEIVE_IMAGE(4),
		SEND_LOCATION(5),
		RECEIVE_LOCATION(6),
    OUTGOING_CALL_HISTORY(7),
    INCOMING_CALL_HISTORY(8),
		DELETE_MESSAGE(9),
		CAUTION(10);
		
		private final int value;
		private MessageKind(int value) {
		    this.value = value;
		}

		/**
		 * Linear scan over all constants. It returns null for a code that no constant holds, for
		 * example get(11).
		 */
		public static MessageKind get(int value) {
			MessageKind ret = null;
			for (MessageKind messageKind : MessageKind.values()) {
				if (messageKind.getValue() == value) {
					ret = messageKind;
				}
			}

			return ret;
		}

		public int getValue(){ return this.value; }

	}

	OnMessageClickListener onMessageClickListener;

	/**
	 * Set as a variable on the item bindings. Which callback a row fires depends on its layout,
	 * and the Boolean results go back to whatever invoked them there.
	 */
	public interface OnMessageClickListener {
		void onUserClick(Message message);
		Boolean onMessageClick(Message message);
		Boolean onMapLongClick(Message message);
		void onDeleteClick(Message message);
		void onMapClick(Message message);
		void onImageClick(Message message);
		void onCallClick(Message message);
	}

	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(
		@NonNull ViewGroup parent, int viewType
	) {
		LayoutInflater inflater = LayoutInflater.from(parent.getContext());

		RecyclerView.ViewHolder ret;
		// viewType comes from getItemViewType, which returns a MessageKind code. For a placeholder
		// item it returns the base adapter's default of 0, which maps to NONE.
		MessageKind targetMessageKind = MessageKind.get(viewType);
		switch (targetMessageKind) {
			case NONE: {
				NoneMessageItemBinding binding =
						DataBindingUtil.inflate(inflater, R.layout.none_message_item, parent, false);

				ret = new NoneMessageViewHolder(binding);
				break;
			}
			case SEND_MESSAGE : {
				SendMessageItemBinding binding =
						DataBindingUtil.inflate(inflater, R.layout.send_message_item, parent, false);
				ret = new SendMessageViewHolder(binding, onMessageClickListener);
				break;
			}
			case RECEIVE_MESSAGE : {
				ReceiveMessageItemBinding binding =
						DataBindingUtil.inflate(inflater, R.layout.receive_message_item, parent, false);
				ret = new ReceiveMessageViewHolder(binding, onMessageClickListener);
				break;
			}
			case SEND_IMAGE: {
				SendImageItemBinding binding =
						DataBindingUtil.inflate(inflater, R.layout.send_image_item, parent, false);
				ret = new SendImageViewHolder(binding, onMessageClickListener);
				break;
			}
			case RECEIVE_IMAGE: {
				ReceiveImageItemBinding binding =
						DataBindingUtil.inflate(inflater, R.layout.receive_image_item, parent, false);
				ret = new ReceiveImageViewHolder(binding, onMessageClickListener);
				break;
			}
			case SEND_LOCATION: {
				SendLocationItemBinding binding =
						DataBindingUtil.inflate(inflater, R.layout.send_location_item, parent, false);
				ret = new SendLocationViewHolder(binding, onMessageClickListener);
				break;
			}
			case RECEIVE_LOCATION: {
				ReceiveLocationItemBinding binding =
						DataBindingUtil.inflate(inflater, R.layout.receive_location_item, parent, false);
				ret = new ReceiveLocationViewHolder(binding, onMessageClickListener);
				break;
			}
      case OUTGOING_CALL_HISTORY: {
        OutgoingCallHistoryItemBinding binding =
            DataBindingUtil.inflate(inflater, R.layout.outgoing_call_history_item, parent, false);
        ret = new OutgoingCallHistoryViewHolder(binding, onMessageClickListener);
        break;
      }
      case INCOMING_CALL_HISTORY: {
        IncomingCallHistoryItemBinding binding =
            DataBindingUtil.inflate(inflater, R.layout.incoming_call_history_item, parent, false);
        ret = new IncomingCallHistoryViewHolder(binding, onMessageClickListener);
        break;
      }
			// Deleted, caution and empty rows are built without the click listener.
			case DELETE_MESSAGE: {
				DeleteMessageItemBinding binding =
						DataBindingUtil.inflate(inflater, R.layout.delete_message_item, parent, false);
				ret = new DeleteMessageViewHolder(binding);
				break;
			}
      case CAUTION: {
        CautionItemBinding binding =
          DataBindingUtil.inflate(inflater, R.layout.caution_item, parent, false);
        ret = new CautionViewHolder(binding);
        break;
      }
			// No code from 0 to 10 reaches this branch, because each has a case above.
			default: {
				throw new RuntimeException("Unknown viewType. viewType = " + viewType);
			}
		}

		return ret;
	}

	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
		// A code with no matching constant stops here. NONE rows pass the check but have no case
		// in the switch, so nothing is bound for them.
		MessageKind viewType = MessageKind.get(getItemViewType(position));
		if (viewType == null) {
			return;
		}
		// Non-null in every case below, because a null item yields NONE, which has no case.
		Message targetMessage = getItem(position);
		ReceiveMessageViewHolder receiveMessageViewHolder;
		ReceiveImageViewHolder receiveImageViewHolder;
		ReceiveLocationViewHolder receiveLocationViewHolder;
		SendMessageViewHolder sendMessageViewHolder;
		SendImageViewHolder sendImageViewHolder;
		SendLocationViewHolder sendLocationViewHolder;
    OutgoingCallHistoryViewHolder outgoingCallHistoryViewHolder;
    IncomingCallHistoryViewHolder incomingCallHistoryViewHolder;
		DeleteMessageViewHolder deleteMessageViewHolder;
    CautionViewHolder cautionViewHolder;
    switch (viewType) {
			case SEND_MESSAGE:
				sendMessageViewHolder = (SendMessageViewHolder) holder;
				sendMessageViewHolder.binding.setMessage(targetMessage);
				// executePendingBindings applies the new message at once, so the row is measured
				// with its content rather than on the next frame.
				sendMessageViewHolder.binding.executePendingBindings();
				break;
			case RECEIVE_MESSAGE:
				receiveMessageViewHolder = (ReceiveMessageViewHolder) holder;
				receiveMessageViewHolder.binding.setMessage(targetMessage);
				receiveMessageViewHolder.binding.executePendingBindings();
				break;
			case SEND_IMAGE:
				sendImageViewHolder = (SendImageViewHolder) holder;
				sendImageViewHolder.binding.setMessage(targetMessage);
				sendImageViewHolder.binding.executePendingBindings();
				break;
			case RECEIVE_IMAGE:
				receiveImageViewHolder = (ReceiveImageViewHolder) holder;
				receiveImageViewHolder.binding.setMessage(targetMessage);
				receiveImageViewHolder.binding.executePendingBindings();
				break;
			case SEND_LOCATION:
				sendLocationViewHolder = (SendLocationViewHolder) holder;
				sendLocationViewHolder.binding.setMessage(targetMessage);
				// The coordinates are stored as tags on the map view because setLocation reads
				// them from there. That read happens either right after binding or later in
				// onMapReady, if the map was not ready yet.
				if (targetMessage != null) {
					sendLocationViewHolder.binding.map.setTag(R.id.latitude, targetMessage.latitude);
					sendLocationViewHolder.binding.map.setTag(R.id.longitude, targetMessage.longitude);
				}
				sendLocationViewHolder.binding.executePendingBindings();
				// Moves the map now if it is already ready. Otherwise setLocation returns early,
				// and onMapReady applies these tags once the map arrives.
				sendLocationViewHolder.setLocation();
				break;
			case RECEIVE_LOCATION:
				receiveLocationViewHolder = (ReceiveLocationViewHolder) holder;
				receiveLocationViewHolder.binding.setMessage(targetMessage);
				if (targetMessage != null) {
					receiveLocationViewHolder.binding.map.setTag(R.id.latitude, targetMessage.latitude);
					receiveLocationViewHolder.binding.map.setTag(R.id.longitude, targetMessage.longitude);
				}
				receiveLocationViewHolder.binding.executePendingBindings();
				receiveLocationViewHolder.setLocation();
				break;
      case OUTGOING_CALL_HISTORY:
        outgoingCallHistoryViewHolder = (OutgoingCallHistoryViewHolder) holder;
        outgoingCallHistoryViewHolder.binding.setMessage(targetMessage);
        outgoingCallHistoryViewHolder.binding.executePendingBindings();
        break;
      case INCOMING_CALL_HISTORY:
        incomingCallHistoryViewHolder = (IncomingCallHistoryViewHolder) holder;
        incomingCallHistoryViewHolder.binding.setMessage(targetMessage);
        incomingCallHistoryViewHolder.binding.executePendingBindings();
        break;
			case DELETE_MESSAGE:
				deleteMessageViewHolder = (DeleteMessageViewHolder)holder;
				deleteMessageViewHolder.binding.setMessage(targetMessage);
				deleteMessageViewHolder.binding.executePendingBindings();
				break;
			// No message variable is set for caution rows; only pending bindings are flushed.
			case CAUTION:
          cautionViewHolder = (CautionViewHolder)holder;
          cautionViewHolder.binding.executePendingBindings();
          break;
		}
	}

	@Override
	public int getItemViewType(int position) {
		// Null while the item's page is not loaded. The base adapter then returns its default type
		// 0, which is MessageKind.NONE.
		Message message = getItem(position);
		if (message != null) {
			return getItemViewType(message);
		}

		return super.getItemViewType(position);
	}

	/**
	 * Checks run in priority order: caution, then deleted, then, split by direction, the first
	 * content present among image, both coordinates, call history type and text. Example: a sent
	 * message with an empty image, latitude 35.0, null longitude, empty call history type and text
	 * "hi" skips the location branch and becomes SEND_MESSAGE.
	 */
	public int getItemViewType(Message message) {
		if (message == null) {
			return MessageKind.NONE.getValue();
		}
		else if (message.isCaution) {
		  return MessageKind.CAUTION.getValue();
    }
		else if(message.isDelete) {
			return MessageKind.DELETE_MESSAGE.getValue();
		}
		else if (message.isSend) {
			if (StringUtils.isNotEmpty(message.image)) {
				return MessageKind.SEND_IMAGE.getValue();
			}
			else if(message.latitude != null && message.longitude != null) {
				return MessageKind.SEND_LOCATION.getValue();
			}
      else if (StringUtils.isNotEmpty(message.callHistoryType)) {
        return MessageKind.OUTGOING_CALL_HISTORY.getValue();
      }
			else if(StringUtils.isNotEmpty(message.message)) {
				return MessageKind.SEND_MESSAGE.getValue();
			}
		}
		else {
			if (StringUtils.isNotEmpty(message.image)) {
				return MessageKind.RECEIVE_IMAGE.getValue();
			}
			else if(message.latitude != null && message.longitude != null) {
				return MessageKind.RECEIVE_LOCATION.getValue();
			}
      else if (StringUtils.isNotEmpty(message.callHistoryType)) {
        return MessageKind.INCOMING_CALL_HISTORY.getValue();
      }
			else if(StringUtils.isNotEmpty(message.message)) {
				return MessageKind.RECEIVE_MESSAGE.getValue();
			}
		}

		// Reached when a message has none of that content, for example a received message whose
		// image, call history type and text are all empty and whose coordinates are null.
		return MessageKind.NONE.getValue();
	}

	@Override
	public long getHeaderId(int position) {
		Message item = getItem(position);
		if (item == null) {
			// Null placeholders and caution rows both get -1, so adjacent ones share a single
			// header id.
			return -1L;
		}
		long date = item.date;
		if (item.isCaution) {
			return -1L;
		}
		// The value from Utils.convertLocalTimezoneDatetime is divided by the number of
		// milliseconds in one day. Items whose converted times fall in the same day-long span
		// therefore share an id and one header. Example: a converted value of 172,800,000 divided
		// by 86,400,000 gives id 2.
		long date_ = Utils.convertLocalTimezoneDatetime(date);
		return date_ / TimeUnit.DAYS.toMillis(1);
	}

	@Override
	public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
	 	LayoutInflater inflater = LayoutInflater.from(parent.getContext());
		MessageDateHeaderBinding binding =
				DataBindingUtil.inflate(inflater, R.layout.message_date_header, parent, false);
	 	return new DateViewHolder(binding);
	}

	@Override
	public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
	 	// The cast holds because onCreateHeaderViewHolder only ever creates DateViewHolder.
	 	DateViewHolder dateViewHolder = (DateViewHolder)holder;
	 	Message message = getItem(position);
	 	if (message == null) {
			return;
		}
	 	// Caution rows hide the date text instead of showing a date.
	 	if (message.isCaution) {
			dateViewHolder.binding.date.setVisibility(View.GONE);
		}
	 	else {
			// The text comes from ProfileHelper.getDateString applied to the raw message date, not
			// the converted value used for the header id.
			dateViewHolder.binding.date.setText(ProfileHelper.getDateString(App.Companion.getInstance().getApplicationContext(), message.date));
		}
		dateViewHolder.binding.executePendingBindings();
	}

  /**
   * Holds the header binding so that onBindHeaderViewHolder can reach its date view.
   */
  static class DateViewHolder extends RecyclerView.ViewHolder {
    MessageDateHeaderBinding binding;

    DateViewHolder(MessageDateHeaderBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
    }
  }

	public static class NoneMessageViewHolder extends RecyclerView.ViewHolder {
		NoneMessageItemBinding binding;

		public NoneMessageViewHolder(NoneMessageItemBinding binding) {
			super(binding.getRoot());
			this.binding = binding;
		}
	}

	/**
	 * The shared listener is set on the binding once, at creation; each bind only changes the
	 * message.
	 */
	public static class SendMessageViewHolder extends RecyclerView.ViewHolder {
		SendMessageItemBinding binding;

		public SendMessageViewHolder(SendMessageItemBinding binding,
																 OnMessageClickListener onMessageClickListener) {
			super(binding.getRoot());
			this.binding = binding;
			binding.setOnMessageClickListener(onMessageClickListener);
		}
	}

	public static class ReceiveMessageViewHolder extends RecyclerView.ViewHolder {
		ReceiveMessageItemBinding binding;

		public ReceiveMessageViewHolder(ReceiveMessageItemBinding binding,
																		OnMessageClickListener onMessageClickListener) {
			super(binding.getRoot());
			this.binding = binding;
			binding.setOnMessageClickListener(onMessageClickListener);
		}
	}

	public static class ReceiveImageViewHolder extends RecyclerView.ViewHolder {
		ReceiveImageItemBinding binding;

		public ReceiveImageViewHolder(ReceiveImageItemBinding binding,
																	OnMessageClickListener onMessageClickListener) {
			super(binding.getRoot());
			this.binding = binding;
			binding.setOnMessageClickListener(onMessageClickListener);
		}
	}

	public static class SendImageViewHolder extends RecyclerView.ViewHolder {
		SendImageItemBinding binding;

		public SendImageViewHolder(SendImageItemBinding binding,
															 OnMessageClickListener onMessageClickListener) {
			super(binding.getRoot());
			this.binding = binding;
			binding.setOnMessageClickListener(onMessageClickListener);
		}
	}

	/**
	 * Each holder owns one map view whose GoogleMap arrives asynchronously. The map field stays
	 * null until onMapReady, and the tags set in onBindViewHolder carry the coordinates between
	 * the bind path and the ready path.
	 */
	public static class SendLocationViewHolder extends RecyclerView.ViewHolder
																			implements OnMapReadyCallback {
		SendLocationItemBinding binding;
		GoogleMap map;

		public SendLocationViewHolder(SendLocationItemBinding binding,
																	OnMessageClickListener onMessageClickListener) {
			super(binding.getRoot());
			this.binding = binding;
			binding.setOnMessageClickListener(onMessageClickListener);
			// The map view receives onCreate, with no saved state, before getMapAsync, as the
			// MapView lifecycle expects.
			binding.map.onCreate(null);
			binding.map.getMapAsync(this);
		}

		@Override
		public void onMapReady(GoogleMap googleMap) {
			MapsInitializer.initialize(App.Companion.getInstance().getApplicationContext());
			map = googleMap;
			// Applies any coordinates bound before the map became ready.
			this.setLocation();
		}

		/**
		 * Zooms to level 15 on the tagged point, hides the map toolbar, removes the map's click
		 * listeners, adds a marker and sets the normal map type, which undoes the NONE type that
		 * clear sets. Returns without changes if the map or either tag is missing.
		 */
		private void setLocation() {
			if (map == null) {
				return;
			}
			Double latitude  = (Double)binding.map.getTag(R.id.latitude);
			Double longitude = (Double)binding.map.getTag(R.id.longitude);
			if (latitude == null || longitude == null) {
				return;
			}
			LatLng position = new LatLng(latitude, longitude);
			CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(position, 15.0f);
			map.moveCamera(cameraUpdate);
			map.getUiSettings().setMapToolbarEnabled(false);
			map.setOnMapClickListener(null);
			map.setOnMapLongClickListener(null);
			MarkerOptions markerOptions = (new MarkerOptions()).position(position);
			map.addMarker(markerOptions);
			map.setMapType(GoogleMap.MAP_TYPE_NORMAL);
		}

		/**
		 * Removes markers and other drawings and turns off map tiles; the next setLocation turns
		 * the normal type back on.
		 */
		public void clear() {
			if (map == null) {
				return;
			}
			map.clear();
			map.setMapType(GoogleMap.MAP_TYPE_NONE);
		}
	}

	/**
	 * Same map handling as SendLocationViewHolder, bound to the received-location layout.
	 */
	public static class ReceiveLocationViewHolder extends RecyclerView.ViewHolder
																				implements OnMapReadyCallback {
		ReceiveLocationItemBinding binding;
		GoogleMap map;

		public ReceiveLocationViewHolder(ReceiveLocationItemBinding binding,
																		 OnMessageClickListener onMessageClickListener) {
			super(binding.getRoot());
			this.binding = binding;
			binding.setOnMessageClickListener(onMessageClickListener);
			binding.map.onCreate(null);
			binding.map.getMapAsync(this);
		}

		@Override
		public void onMapReady(GoogleMap googleMap) {
			// Initializes the Maps API with the application context before the map is used.
			MapsInitializer.initialize(App.Companion.getInstance().getApplicationContext());
			map = googleMap;
			this.setLocation();
		}

		private void setLocation() {
			if (map == null) {
				return;
			}
			Double latitude  = (Double)binding.map.getTag(R.id.latitude);
			Double longitude = (Double)binding.map.getTag(R.id.longitude);
			if (latitude == null || longitude == null) {
				return;
			}
			LatLng position = new LatLng(latitude, longitude);
			CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(position, 15.0f);
			map.moveCamera(cameraUpdate);
			map.getUiSettings().setMapToolbarEnabled(false);
			map.setOnMapClickListener(null);
			map.setOnMapLongClickListener(null);
			MarkerOptions markerOptions = (new MarkerOptions()).position(position);
			map.addMarker(markerOptions);
			map.setMapType(GoogleMap.MAP_TYPE_NORMAL);
		}

		public void clear() {
			if (map == null) {
				return;
			}
			map.clear();
			map.setMapType(GoogleMap.MAP_TYPE_NONE);
		}
	}

  /**
   * Sent call-history row; like the text and image holders, it sets the shared listener on its
   * binding once.
   */
  public static class OutgoingCallHistoryViewHolder extends RecyclerView.ViewHolder {
    OutgoingCallHistoryItemBinding binding;

    public OutgoingCallHistoryViewHolder(OutgoingCallHistoryItemBinding binding,
                                         OnMessageClickListener onMessageClickListener) {
      super(binding.getRoot());
      this.binding = binding;
      binding.setOnMessageClickListener(onMessageClickListener);
    }
  }

  public static class IncomingCallHistoryViewHolder extends RecyclerView.ViewHolder {
    IncomingCallHistoryItemBinding binding;

    public IncomingCallHistoryViewHolder(IncomingCallHistoryItemBinding binding,
                                         OnMessageClickListener onMessageClickListener) {
      super(binding.getRoot());
      this.binding = binding;
      binding.setOnMessageClickListener(onMessageClickListener);
    }
  }

  /**
   * Caution rows carry no message or listener; onBindViewHolder only flushes this binding.
   */
  public static class CautionViewHolder extends RecyclerView.ViewHolder {
    CautionItemBinding binding;

    public CautionViewHolder(CautionItemBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
    }
  }

	/**
	 * Deleted rows get the message but no listener.
	 */
	public static class DeleteMessageViewHolder extends RecyclerView.ViewHolder {
		DeleteMessageItemBinding binding;

		public DeleteMessageViewHolder(DeleteMessageItemBinding binding) {
			super(binding.getRoot());
			this.binding = binding;
		}
	}
}
