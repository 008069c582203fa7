/*
 * Draws a bar-chart marker that shows, for the highlighted x position, a title from a label array
 * and two counts read from the first and second bar series at that index. The constructor binds
 * the layout's text views and stores the labels, the series and a target type. refreshContent
 * fills the views on each highlight, and getOffset places the view centred above the point.
 */
package mpchart;

import android.content.Context;
import android.widget.TextView;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.constant.Constants;
import com.example.administrator.studentsclient.utils.UiUtil;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class MyBarChartMarkerView extends MarkerView {

    private TextView title;

    private TextView myLegend;
    private TextView classLegend;

    private TextView myContent;
    private TextView classContent;

    private String[] xFormattedValue;

    /**
     * Index 0 feeds the my-content text and index 1 the class-content text; each inner list needs
     * an entry at every label index that is used.
     */
    private List<ArrayList<BarEntry>> yValueList;

    private DecimalFormat decimalFormat;

    /**
     * Matched against Constants.STUDY_TARGET and PRACTICE_TARGET to pick the legend backgrounds;
     * any other value leaves them unchanged.
     */
    private int studyPracticeTarget;


    public MyBarChartMarkerView(Context context, int layoutResource, String[] xFormattedValue, List<ArrayList<BarEntry>> yValueList,int studyPracticeTarget) {
        super(context, layoutResource);
        this.xFormattedValue = xFormattedValue;
        this.yValueList = yValueList;
        this.studyPracticeTarget=studyPracticeTarget;

        title = findViewById(R.id.title_name_tv);

        myLegend = findViewById(R.id.my_legend_tv);
        classLegend = findViewById(R.id.class_legend_tv);

        myContent = findViewById(R.id.my_content_tv);
        classContent = findViewById(R.id.class_content_tv);

        decimalFormat = new DecimalFormat("0");
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        int x_index = (int) highlight.getX();
        // A highlight beyond the label array is clamped to the last label, e.g. x 7 with 5 labels
        // reads index 4, and that index is then used for both series.
        if (x_index >= xFormattedValue.length) {
            x_index = xFormattedValue.length - 1;
        }
        // With fewer than two series nothing is updated, not even the base refresh, so the views
        // keep whatever they last showed.
        if(yValueList.size()>=2){
            switch (studyPracticeTarget){
                case Constants.STUDY_TARGET:
                    myLegend.setBackgroundResource(R.drawable.shape_study_class_legend_rectangle);
                    classLegend.setBackgroundResource(R.drawable.shape_study_my_legend_rectangle);
                    break;
                case Constants.PRACTICE_TARGET:
                    myLegend.setBackgroundResource(R.drawable.shape_practice_class_legend_rectangle);
                    classLegend.setBackgroundResource(R.drawable.shape_practice_my_legend_rectangle);
                    break;
            }
            title.setText(xFormattedValue[x_index]);

            if (decimalFormat == null) {
                decimalFormat = new DecimalFormat("0");
            }

            float myYValue = yValueList.get(0).get(x_index).getY();

            String myContentStr;
            // Whole numbers print without decimals, for example 3.0 is passed as "3" into the
            // how_many_times string. Fractional values such as 2.5 are passed as "2.5".
            if (myYValue % 1 == 0) {
                myContentStr = String.format(UiUtil.getString(R.string.how_many_times), decimalFormat.format(myYValue));
            } else {
                myContentStr = String.format(UiUtil.getString(R.string.how_many_times), String.valueOf(myYValue));
            }

            myContent.setText(myContentStr);

            float classYValue = yValueList.get(1).get(x_index).getY();
            String classContentStr;
            if (classYValue % 1 == 0) {
                classContentStr = String.format(UiUtil.getString(R.string.how_many_times), decimalFormat.format(classYValue));
            } else {
                classContentStr = String.format(UiUtil.getString(R.string.how_many_times), String.valueOf(classYValue));
            }

            classContent.setText(classContentStr);
            // Runs last so the base class measures and lays out the view after the new text is
            // set.
            super.refreshContent(e, highlight);
        }

    }

    @Override
    public MPPointF getOffset() {
        // Moves the view left by half its width and up by its full height, so a 200 by 80 view
        // gets offset (-100, -80) and sits centred above the point; the width is halved with
        // integer division.
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }
}
