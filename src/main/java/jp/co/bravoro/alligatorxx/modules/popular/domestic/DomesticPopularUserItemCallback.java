/*
 * Lets DiffUtil compare domestic popular user rows. Identity is the value of
 * getPublicKeyWithCount, and a row is treated as unchanged while its getDate values compare equal
 * with ==, so no other field triggers a rebind.
 */
package jp.co.bravoro.alligatorxx.modules.popular.domestic;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import jp.co.bravoro.alligatorxx.modules.database.popular.domestic.DomesticPopularUser;

public class DomesticPopularUserItemCallback extends DiffUtil.ItemCallback<DomesticPopularUser> {

    @Override
    public boolean areItemsTheSame(@NonNull DomesticPopularUser oldItem, @NonNull DomesticPopularUser newItem) {
        return oldItem.domesticPopular.getPublicKeyWithCount().equals(newItem.domesticPopular.getPublicKeyWithCount());
    }

    @Override
    public boolean areContentsTheSame(@NonNull DomesticPopularUser oldItem, @NonNull DomesticPopularUser newItem) {
        return oldItem.domesticPopular.getDate() == newItem.domesticPopular.getDate();
    }
}
