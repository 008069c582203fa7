/*
 * Connects the popup's four annotated fields to views found inside the inflated popup layout, and
 * clears them again on unbind. The constructor looks up each id within source, so source must be
 * the popup's root view. Each instance can be unbound only once.
 */
package com.example.administrator.studentsclient.ui.view.homework.wrongtopic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.ui.view.ClickWebView;

public class ShowWrongQuestionPopupWindow_ViewBinding<T extends ShowWrongQuestionPopupWindow> implements Unbinder {
    protected T target;

    @UiThread
    public ShowWrongQuestionPopupWindow_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws when the id is absent or the view has another type, and the message
        // names the field. A mismatched layout therefore fails at bind time instead of causing a
        // later null.
        target.rightAnswers = Utils.findRequiredViewAsType(source, R.id.right_answers, "field 'rightAnswers'", ClickWebView.class);
        target.myAnswers = Utils.findRequiredViewAsType(source, R.id.my_answers, "field 'myAnswers'", TextView.class);
        target.popupQuestionAnalysis = Utils.findRequiredViewAsType(source, R.id.popup_question_analysis, "field 'popupQuestionAnalysis'", TextView.class);
        target.gridView = Utils.findRequiredViewAsType(source, R.id.gv, "field 'gridView'", GridView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already cleared and throws instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.rightAnswers = null;
        target.myAnswers = null;
        target.popupQuestionAnalysis = null;
        target.gridView = null;

        this.target = null;
    }
}
