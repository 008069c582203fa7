/*
 * Binds the row holder of the knowledge point details list to the eight views in its row and
 * releases them again. The constructor looks up each view by id in the inflated row and casts it
 * to the field's type; findRequiredViewAsType fails at once if a view is missing or has another
 * type. unbind nulls those fields and drops the target, so one binding can be unbound only once.
 */
package com.example.administrator.studentsclient.adapter.homelearningsituation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.studentsclient.R;

public class KnowledgePointDetailsAdapter$ViewHolder_ViewBinding<T extends KnowledgePointDetailsAdapter.ViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public KnowledgePointDetailsAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // The whole_rl view must be a LinearLayout in the row layout, because the cast is checked
        // here and the adapter later sets its background color.
        target.itemViewLl = Utils.findRequiredViewAsType(source, R.id.whole_rl, "field 'itemViewLl'", LinearLayout.class);
        // The seven column views column_tv1 to column_tv7 map in order to the name, four scoring
        // rates and two practice counts that the adapter fills.
        target.knowledgePoint = Utils.findRequiredViewAsType(source, R.id.column_tv1, "field 'knowledgePoint'", TextView.class);
        target.recentScoringRate = Utils.findRequiredViewAsType(source, R.id.column_tv2, "field 'recentScoringRate'", TextView.class);
        target.totalScoringRate = Utils.findRequiredViewAsType(source, R.id.column_tv3, "field 'totalScoringRate'", TextView.class);
        target.classAverageScoringRate = Utils.findRequiredViewAsType(source, R.id.column_tv4, "field 'classAverageScoringRate'", TextView.class);
        target.classHighestScoringRate = Utils.findRequiredViewAsType(source, R.id.column_tv5, "field 'classHighestScoringRate'", TextView.class);
        target.personalExerciseVolume = Utils.findRequiredViewAsType(source, R.id.column_tv6, "field 'personalExerciseVolume'", TextView.class);
        target.averageExerciseVolume = Utils.findRequiredViewAsType(source, R.id.column_tv7, "field 'averageExerciseVolume'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran, so a second call throws instead of passing
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.itemViewLl = null;
        target.knowledgePoint = null;
        target.recentScoringRate = null;
        target.totalScoringRate = null;
        target.classAverageScoringRate = null;
        target.classHighestScoringRate = null;
        target.personalExerciseVolume = null;
        target.averageExerciseVolume = null;

        // Clearing the reference lets the holder be collected even if this binding object is still
        // held somewhere.
        this.target = null;
    }
}
