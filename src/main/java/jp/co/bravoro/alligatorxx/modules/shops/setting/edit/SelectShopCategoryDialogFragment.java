/*
 * Shows a multi-choice list of shop categories, pre-checks those whose ids were passed in, and on
 * Done hands the checked categories to the parent fragment's Listener. Both the category list and
 * the selected ids travel in the fragment arguments. onCreateDialog builds the labels in the
 * user's language and keeps a list of checked categories in step with the checkbox array as the
 * user toggles rows. Back press and outside touch do not close the dialog; only Cancel or Done do.
 */
package jp.co.bravoro.alligatorxx.modules.shops.setting.edit;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import jp.co.bravoro.alligatorxx.R;
import jp.co.bravoro.alligatorxx.common.User;
import jp.co.bravoro.alligatorxx.modules.database.shop.ShopCategoryData;

public class SelectShopCategoryDialogFragment extends DialogFragment {

    interface Listener {
        void onSelected(ArrayList<ShopCategoryData> shopCategories);
    }

    // state
    private Listener listener = null;

    // The framework recreates the dialog (rotation, process restore) through this constructor;
    // both lists travel in the arguments so the recreated dialog still has them.
    public SelectShopCategoryDialogFragment() {
    }

    /**
     * Copies both lists into ArrayLists so they can go into the Bundle: the categories as a
     * Serializable and the ids as an Integer list.
     */
    public SelectShopCategoryDialogFragment(List<ShopCategoryData> shopCategories, List<Integer> selectedShopCategoryIds) {
        Bundle arguments = new Bundle();
        arguments.putSerializable("shop_categories", new ArrayList<>(shopCategories));
        arguments.putIntegerArrayList("selected_shop_category_ids", new ArrayList<>(selectedShopCategoryIds));
        setArguments(arguments);
    }

    @CallSuper
    @Override
    public void onAttach(@NonNull final Context context) {
        super.onAttach(context);
        try {
            // The parent fragment must implement Listener, or attaching throws.
            listener = (Listener) getParentFragment();
        } catch (ClassCastException e) {
            throw new RuntimeException("target fragment not implements listener.");
        }
    }

    @NonNull
    @SuppressLint("NewApi")
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        final Context context = getContext();
        if (context == null) {
            throw new RuntimeException("null returned from getContext().");
        }
        @SuppressWarnings("unchecked")
        final List<ShopCategoryData> shopCategories = (List<ShopCategoryData>) requireArguments().getSerializable("shop_categories");
        final List<Integer> selectedShopCategoryIds = requireArguments().getIntegerArrayList("selected_shop_category_ids");

        // Each label is chosen by the language stored for the user. Label i always comes from
        // shopCategories.get(i), so a row index can be used directly as a list index.
        final int language = User.getInt("language");
        List<String> items = shopCategories.stream().map(item -> item.getShopCategories(language))
                .collect(Collectors.toList());

        // 選択状態をリストとboolean[]で管理
        // あと、リストにもチェックの状態を持っておく
        final ArrayList<ShopCategoryData> selectedShopCategories = new ArrayList<>();
        boolean[] selectedItemStatus = new boolean[shopCategories.size()];
        for (int i = 0; i < shopCategories.size(); i++) {
            ShopCategoryData shopCategory = shopCategories.get(i);
            // The assignment inside the condition fills the checkbox array and decides list
            // membership in one step. For example, with selected ids [3] and categories with ids 1
            // and 3, the array becomes [false, true] and only the second category is added.
            if (selectedItemStatus[i] = selectedShopCategoryIds.contains(shopCategory.shopCategory.getId())) {
                selectedShopCategories.add(shopCategory);
            }
        }

        // Both the fragment and the builder are set non-cancelable, because the DialogFragment
        // applies its own cancelable flag to the dialog it shows.
        setCancelable(false);
        return new AlertDialog.Builder(context)
                .setTitle(R.string.shop_setting_select_categories)
                .setCancelable(false)
                .setMultiChoiceItems(items.toArray(new String[items.size()]), selectedItemStatus, (dialog, which, isChecked) -> {
                    // チェックが付いたものは選択されたリストに追加し、外したものは削除する。
                    if (isChecked) {
                        // which is the row index, and it matches the position in shopCategories.
                        selectedShopCategories.add(shopCategories.get(which));
                    } else {
                        selectedShopCategories.remove(shopCategories.get(which));
                    }
                })
                .setNegativeButton(R.string.cancel, (dialog, which) -> dismiss())
                .setPositiveButton(R.string.done, (dialog, which) -> listener.onSelected(selectedShopCategories))
                .create();
    }
}
