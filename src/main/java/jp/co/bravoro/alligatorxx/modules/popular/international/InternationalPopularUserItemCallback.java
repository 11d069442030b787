/*
 * Lets DiffUtil compare international popular user rows. Identity is the value of
 * getPublicKeyWithCount, and a row counts as unchanged while its getDate values compare equal with
 * ==, so changes in any other field cause no rebind.
 */
package jp.co.bravoro.alligatorxx.modules.popular.international;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import jp.co.bravoro.alligatorxx.modules.database.popular.international.InternationalPopularUser;

public class InternationalPopularUserItemCallback extends DiffUtil.ItemCallback<InternationalPopularUser> {

    @Override
    public boolean areItemsTheSame(@NonNull InternationalPopularUser oldItem, @NonNull InternationalPopularUser newItem) {
        return oldItem.internationalPopular.getPublicKeyWithCount().equals(newItem.internationalPopular.getPublicKeyWithCount());
    }

    @Override
    public boolean areContentsTheSame(@NonNull InternationalPopularUser oldItem, @NonNull InternationalPopularUser newItem) {
        return oldItem.internationalPopular.getDate() == newItem.internationalPopular.getDate();
    }
}
