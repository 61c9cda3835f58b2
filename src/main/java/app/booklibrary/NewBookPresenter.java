/*
 * Sets up the new-book screen: the constructor stores the view, resets the new-book preference
 * flag and shows a banner ad in the layout, while bookParams holds one NewBookParams instance for
 * this presenter.
 */
package app.booklibrary;

import android.view.ViewGroup;

import app.settings.SettingManager;
import reader.library.LibraryStatus;
import ad.config.AdConfigHelper;

import java.util.Objects;

/**
 * 保存新建书籍的交互层的实现
 */
public class NewBookPresenter implements NewBookContract {

    public final NewBookData bookParams = new NewBookParams();
    public final NewBookView view;

    public NewBookPresenter(NewBookView view, ViewGroup layout) {

        this.view = view;
        Objects.requireNonNull(LibraryStatus.getInstance());
        SettingManager.getInstance("Reader_PREFERENCE_v1").putBoolean("key_is_new_book", false);

        AdConfigHelper.getInstance().showBannerAd(view.getActivity(), layout);
    }
}
