/*
 * Bare BasePresenter subclass built with an SmsThreadManager in AddPhotoFragment.initPresenter.
 */
package app.photo;

import app.base.BasePresenter;
import app.base.BaseView;

import app.sms.SmsThreadManager;

public class PhotoContactPresenter extends BasePresenter<BaseView> {
    public PhotoContactPresenter(SmsThreadManager manager) {
        super(manager);
    }
}
