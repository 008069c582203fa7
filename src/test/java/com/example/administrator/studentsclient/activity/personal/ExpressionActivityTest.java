/*
 * Opens the expression activity with semicolon-joined names in the "userNames" extra and checks
 * that the grid shows one item per name, five columns wide, and that the confirm control closes
 * the activity.
 */
package com.example.administrator.studentsclient.activity.personal;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.example.administrator.studentsclient.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ExpressionActivityTest {

    @Test
    public void showsTheSemicolonSeparatedNamesFiveToARowAndConfirmCloses() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExpressionActivity.class).putExtra("userNames", "张三;李四");
        ExpressionActivity activity = Robolectric.buildActivity(ExpressionActivity.class, intent).setup().get();
        RecyclerView names = activity.findViewById(R.id.prase_lv);
        // Two names joined by one semicolon give two items, so the activity splits the extra on
        // the semicolon.
        assertEquals(2, names.getAdapter().getItemCount());
        assertEquals(5, ((GridLayoutManager) names.getLayoutManager()).getSpanCount());
        // No looper idle follows this click, so the assert relies on the click handler calling
        // finish directly.
        activity.findViewById(R.id.praise_confrim_tv).performClick();
        assertTrue(activity.isFinishing());
    }
}
