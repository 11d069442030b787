/*
 * Backs one list row. The adapter stores the row's user with setInternationalPopularUser, and
 * visitUser passes that user's public key to the injected model. Each instance builds a new
 * DaggerPopularComponent in its constructor to fill the model field, so the model is ready before
 * the first tap.
 */
package jp.co.bravoro.alligatorxx.modules.popular.international;

import androidx.lifecycle.ViewModel;

import javax.inject.Inject;

import jp.co.bravoro.alligatorxx.modules.common.dagger.popular.DaggerPopularComponent;
import jp.co.bravoro.alligatorxx.modules.database.popular.international.InternationalPopularUser;

public class InternationalPopularUserItemViewModel extends ViewModel {
    @Inject
    InternationalPopularUserModel internationalPopularUserModel;

    private InternationalPopularUser internationalPopularUser;

    /**
     * 世界ポップユーザーアイテムビューモデル
     */
    public InternationalPopularUserItemViewModel() {
        DaggerPopularComponent.create().inject(this);
    }

    /**
     * 世界ポップユーザーを設定します。
     * @param worldPopular 世界ポップユーザー
     */
    public void setInternationalPopularUser(InternationalPopularUser worldPopular) {
        internationalPopularUser = worldPopular;
    }

    /**
     * 世界ポップユーザーを取得します。
     * @return 世界ポップユーザー
     */
    public InternationalPopularUser getWorldPopularUser() {
        return internationalPopularUser;
    }

    /**
     * アイテムタップ時の訪問処理を行います
     */
    public void visitUser() {
        // Null before the first bind or for a row not loaded yet, in which case a tap does
        // nothing.
        if (internationalPopularUser == null) {
            return;
        }
        internationalPopularUserModel.visitUser(internationalPopularUser.internationalPopular.getPublicKey());
    }
}
