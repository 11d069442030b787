/*
 * Shows a cancellable list of filter types, each row an icon and a label, built from three
 * parallel resource arrays. onCreate resolves the target fragment as a
 * DialogInterface.OnClickListener and throws if it is missing or of the wrong type, so
 * onCreateDialog can pass that listener straight to setAdapter. A tap delivers the row position as
 * which; that position is also the index of the row's value in howling_filter_types.
 */
package jp.co.bravoro.alligatorxx.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import jp.co.bravoro.alligatorxx.R;

/**
 * フィルタ種別選択ダイアログ
 *
 */
public class HowlingFilterDialogFragment extends DialogFragment {
    /**
     * Set in onCreate; onCreate throws instead of leaving it null, so onCreateDialog always
     * receives a listener.
     */
    DialogInterface.OnClickListener listener;

    /**
     * One list row: type comes from howling_filter_types, icon and label from the same index of
     * the other two arrays. The adapter reads only icon and label.
     */
    public class HowlingFilter
    {
        public int type;
        public Drawable icon;
        String label;

        HowlingFilter(int type, Drawable icon, String label)
        {
            this.type = type;
            this.icon = icon;
            this.label = label;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getTargetFragment() instanceof DialogInterface.OnClickListener) {
            listener = (DialogInterface.OnClickListener) getTargetFragment();
        } else {
            if (getTargetFragment() != null) {
                // A target of the wrong class and a missing target raise different exceptions, so
                // the failure names which case occurred.
                throw new ClassCastException(getTargetFragment().getClass().getName() + " is not implemented");
            } else {
                throw new NullPointerException("getTargetFragment() returned null.");
            }
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Context context = getContext();
        if (context == null) {
            throw new RuntimeException("null returned from getContext()");
        }
        FragmentActivity activity = getActivity();
        if (activity == null) {
            throw new RuntimeException("null returned from getActivity()");
        }

        Resources resources = getResources();
        int[] types = getResources().getIntArray(R.array.howling_filter_types);
        TypedArray icons = resources.obtainTypedArray(R.array.howling_filter_icons);
        String[] labels = resources.getStringArray(R.array.howling_filter_labels);

        // The row count comes from types; the icon and label arrays need at least that many
        // entries. For example, 4 types with 3 labels fails when labels[3] is read.
        int count = types.length;
        HowlingFilter[] items = new HowlingFilter[count];
        for (int i = 0; i < count; ++i) {
            items[i] = new HowlingFilter(types[i], icons.getDrawable(i), labels[i]);
        }

        // Recycled only after the loop, because the TypedArray must not be read once recycled; the
        // drawables already fetched stay valid.
        icons.recycle();

        ArrayAdapter<HowlingFilter> adapter = new ArrayAdapter<HowlingFilter>(
                context,
                R.layout.howling_filter_item,
                items) {

            // Caches a row's two child views so they are looked up only once per inflated view.
            class ViewHolder {
                ImageView icon;
                TextView label;
            }

            // A single field shared by all rows and reassigned on each getView; the lasting
            // per-row link is the ViewHolder stored in each view's tag.
            ViewHolder holder;
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A new row view is inflated only when none is offered for reuse; otherwise the
                // holder comes back from the tag. Inflating with a null parent skips the item
                // root's layout params.
                if (convertView == null) {
                    convertView = View.inflate(getContext(), R.layout.howling_filter_item, null);
                    holder = new ViewHolder();
                    holder.icon = (ImageView) convertView.findViewById(R.id.howling_type);
                    holder.label = (TextView) convertView.findViewById(R.id.howling_label);
                    convertView.setTag(holder);
                } else {
                    holder = (ViewHolder) convertView.getTag();
                }
                HowlingFilter item = getItem(position);
                // A null item leaves the reused row showing whatever it displayed before.
                if (item != null) {
                    holder.icon.setImageDrawable(item.icon);
                    holder.label.setText(item.label);
                }
                return convertView;
            }
        };

        // setAdapter wires taps to the listener, which receives the dialog and the tapped
        // position; the cancel button has no listener and only closes the dialog.
        return new AlertDialog.Builder(activity)
                .setAdapter(adapter, listener)
                .setNegativeButton(R.string.cancel, null)
                .create();
    }
}
