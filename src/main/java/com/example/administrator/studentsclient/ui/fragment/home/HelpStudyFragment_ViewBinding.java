/*
 * Looks up each widget of the help-study fragment's inflated view by resource id and stores it
 * into that fragment's package-visible fields, then sets all of those fields back to null on
 * unbind. The constructor runs once with the root view and fills every field before returning.
 * unbind works only once: it nulls the fragment's fields and then drops its own reference, so a
 * second call throws.
 */
package com.example.administrator.studentsclient.ui.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.studentsclient.R;

public class HelpStudyFragment_ViewBinding<T extends HelpStudyFragment> implements Unbinder {
    /**
     * Fragment whose fields were filled; it is kept so unbind can reach the same object, and null
     * here means the bindings are already cleared.
     */
    protected T target;

    @UiThread
    public HelpStudyFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.logoImageView = Utils.findRequiredViewAsType(source, R.id.logo_ImageView, "field 'logoImageView'", ImageView.class);
        target.welcomeTextView = Utils.findRequiredViewAsType(source, R.id.welcome_TextView, "field 'welcomeTextView'", TextView.class);
        target.signInIv = Utils.findRequiredViewAsType(source, R.id.sign_in_iv, "field 'signInIv'", ImageView.class);
        target.imgArrow1 = Utils.findRequiredViewAsType(source, R.id.img_arrow_1, "field 'imgArrow1'", ImageView.class);
        target.imgArrow2 = Utils.findRequiredViewAsType(source, R.id.img_arrow_2, "field 'imgArrow2'", ImageView.class);
        target.imgArrow3 = Utils.findRequiredViewAsType(source, R.id.img_arrow_3, "field 'imgArrow3'", ImageView.class);
        target.imgArrow4 = Utils.findRequiredViewAsType(source, R.id.img_arrow_4, "field 'imgArrow4'", ImageView.class);
        target.imgArrow5 = Utils.findRequiredViewAsType(source, R.id.img_arrow_5, "field 'imgArrow5'", ImageView.class);
        target.arrowAll = Utils.findRequiredViewAsType(source, R.id.arrow_all, "field 'arrowAll'", LinearLayout.class);
        target.btnTab1 = Utils.findRequiredViewAsType(source, R.id.btn_tab1, "field 'btnTab1'", TextView.class);
        target.btnTab2 = Utils.findRequiredViewAsType(source, R.id.btn_tab2, "field 'btnTab2'", TextView.class);
        target.btnTab3 = Utils.findRequiredViewAsType(source, R.id.btn_tab3, "field 'btnTab3'", TextView.class);
        target.btnTab4 = Utils.findRequiredViewAsType(source, R.id.btn_tab4, "field 'btnTab4'", TextView.class);
        target.btnTab5 = Utils.findRequiredViewAsType(source, R.id.btn_tab5, "field 'btnTab5'", TextView.class);
        target.tabsAll = Utils.findRequiredViewAsType(source, R.id.tabs_all, "field 'tabsAll'", LinearLayout.class);
        // The five radio-button fields start with tb while their ids start with rb, so the field
        // name and the resource id differ here.
        target.tbHistoryTest = Utils.findRequiredViewAsType(source, R.id.rb_history_test, "field 'tbHistoryTest'", RadioButton.class);
        target.tbSyncClass = Utils.findRequiredViewAsType(source, R.id.rb_sync_class, "field 'tbSyncClass'", RadioButton.class);
        target.tbDailyWork = Utils.findRequiredViewAsType(source, R.id.rb_daily_work, "field 'tbDailyWork'", RadioButton.class);
        target.tbParentStudy = Utils.findRequiredViewAsType(source, R.id.rb_parent_study, "field 'tbParentStudy'", RadioButton.class);
        target.tbOwnStudyState = Utils.findRequiredViewAsType(source, R.id.rb_own_study_state, "field 'tbOwnStudyState'", RadioButton.class);
        target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        // A local copy is used so the null check and the clearing below act on the same reference.
        T target = this.target;
        // A second unbind, or one after the reference was dropped, fails here instead of silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling every field keeps the fragment from holding the old view tree after its view is
        // destroyed.
        target.logoImageView = null;
        target.welcomeTextView = null;
        target.signInIv = null;
        target.imgArrow1 = null;
        target.imgArrow2 = null;
        target.imgArrow3 = null;
        target.imgArrow4 = null;
        target.imgArrow5 = null;
        target.arrowAll = null;
        target.btnTab1 = null;
        target.btnTab2 = null;
        target.btnTab3 = null;
        target.btnTab4 = null;
        target.btnTab5 = null;
        target.tabsAll = null;
        target.tbHistoryTest = null;
        target.tbSyncClass = null;
        target.tbDailyWork = null;
        target.tbParentStudy = null;
        target.tbOwnStudyState = null;
        target.rg = null;

        // Clearing the reference last makes any later unbind call fail at the check above.
        this.target = null;
    }
}
