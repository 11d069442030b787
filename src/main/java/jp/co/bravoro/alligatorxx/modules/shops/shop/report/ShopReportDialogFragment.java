/*
 * Lets the user pick a report type and enter a comment, then hands both to the parent fragment
 * through Listener. When the dialog is built it starts a load of report types through its view
 * model and observes the stored types. When a non-empty list arrives, the spinner is filled and
 * its first entry selected. Confirming with no selected type sends nothing. The parent fragment
 * must implement Listener, and the view model must exist before onCreateDialog runs, which
 * onCreate provides.
 */
package jp.co.bravoro.alligatorxx.modules.shops.shop.report;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import java.util.List;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.databinding.ShopReportDialogBinding;
import jp.co.bravoro.alligatorxx.modules.database.shop.ShopReportType;

public class ShopReportDialogFragment extends DialogFragment {

    private ShopReportDialogBinding binding;
    private ShopReportDialogViewModel shopReportDialogViewModel;

    private Listener listener;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Scoped to this fragment, so it outlives configuration changes but not the dialog's
        // removal.
        shopReportDialogViewModel = new ViewModelProvider(this).get(ShopReportDialogViewModel.class);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        try {
            // The listener is the parent fragment, so the dialog must be shown through the child
            // fragment manager of a fragment implementing Listener.
            listener = (Listener) getParentFragment();
        } catch (ClassCastException e) {
            throw new RuntimeException("target fragment not implements listener.");
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {

        FragmentActivity parentActivity = getActivity();
        if (parentActivity == null) throw new RuntimeException("null returned from getActivity()");

        // Inflated with no parent, because the AlertDialog attaches the view itself through
        // setView.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.shop_report_dialog, null, false);
        // Only starts the load. The spinner is filled later by the observer below, not by this
        // call.
        shopReportDialogViewModel.loadReportTypes();

        observeShopReportTypes();

        return new AlertDialog.Builder(parentActivity)
                .setTitle(R.string.action_report)
                .setView(binding.getRoot())
                .setPositiveButton(R.string.yes, (dialog, which) -> {
                    // Null while the spinner has no adapter yet, for example before any report
                    // types have arrived.
                    ShopReportType selectedItem = (ShopReportType) binding.type.getSelectedItem();
                    if (selectedItem == null) return;
                    // Sends the chosen type's id and the comment text as typed, then closes the
                    // dialog.
                    listener.onSendReport(selectedItem.getId(), binding.comment.getText().toString());
                    dismiss();
                })
                .setNegativeButton(R.string.no, null)
                .create();
    }

    public interface Listener {
        void onSendReport(int typeId, String comment);
    }

    private void observeShopReportTypes() {

        FragmentActivity parentActivity = getActivity();
        if (parentActivity == null) throw new RuntimeException("null returned from getActivity()");

        // Observed with the fragment as lifecycle owner, so updates stop once the fragment is
        // destroyed.
        shopReportDialogViewModel.getShopReportTypes().observe(this, shopReportTypes -> {
            // A null or empty list leaves the spinner unchanged, so an earlier list stays shown
            // until a non-empty one arrives.
            if (shopReportTypes == null || shopReportTypes.isEmpty()) return;

            Context context = ShopReportDialogFragment.this.getContext();
            if (context == null) return;

            this.binding.type.setAdapter(new ShopReportTypeAdapter(context, shopReportTypes));
            // Selecting index 0 makes the first type the default, so getSelectedItem is non-null
            // once any list has arrived.
            binding.type.setSelection(0);
        });
    }

    /**
     * Spinner adapter that labels each report type with getName() in both the closed spinner and
     * its drop-down.
     */
    public static class ShopReportTypeAdapter extends ArrayAdapter<ShopReportType> {

        public ShopReportTypeAdapter(@NonNull Context context, List<ShopReportType> shopReportTypes) {
            super(context, android.R.layout.simple_spinner_item, shopReportTypes);

            setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView view = (TextView) super.getView(position, convertView, parent);
            view.setText(getItem(position).getName());

            return view;
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            TextView view = (TextView) super.getDropDownView(position, convertView, parent);
            view.setText(getItem(position).getName());
            // Converts 48 density-independent pixels to pixels. At density 2.0 this gives 96 px,
            // and at 1.5 it gives 72 px.
            view.setMinHeight((int) (getContext().getResources().getDisplayMetrics().density * 48.0F));
            view.setGravity(Gravity.CENTER_VERTICAL);

            return view;
        }
    }
}
