/*
 * Renders each question of a finished homework as one list row. A row shows the question number, a
 * right or wrong icon, and the student's answer in a form chosen by the question type id. getView
 * recycles rows through ViewHolder, so every branch sets the visibility of the answer areas it
 * uses (option letters, true/false pair, answer-image grid, plain text) and resets colours before
 * highlighting. Rows come from setDetailBeans. Taps on answer images go from a per-row
 * ExcellentHomeworkChildGvAdapter to OnExcellentHomeworkDetailListener with the row position, the
 * tapped index and the image URL array, so that listener must be set before any image is tapped.
 */
package com.example.administrator.studentsclient.adapter.homework.excellenthomework;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.bean.homework.excellenhomework.homework.ExcellentHomeworkDetailBean;
import com.example.administrator.studentsclient.ui.view.homework.FullGridView;
import com.example.administrator.studentsclient.utils.UiUtil;

import java.util.ArrayList;
import java.util.List;

public class ExcellentHomeworkDetailAdapter extends BaseAdapter {
    private Context context;

    /**
     * Letters matched against each character of a choice answer. Index i pairs with textViews[i]
     * and texts[i], so all three hold ten entries and at most ten option letters can be shown.
     */
    private static final String[] charEns={"A","B","C","D","E","F","G","H","I","J"};
    OnExcellentHomeworkDetailListener onExcellentHomeworkDetailListener;

    /**
     * Question type ids compared against getQuestionTypeId() in getView's String switch; any other
     * id falls to the default branch.
     */
    private static final String QUESTION_TYPE_CHOICE="121";//选择题
    private static final String QUESTION_TYPE_TRUEORFLASE="122";//判断题
    private static final String QUESTION_TYPE_FULLINTHEBLANK="123";
    private static final String QUESTION_TYPE_STORTANSWER_QUESTION="124";//主观问答题
    private static final String QUESTION_TYPE_AUTO_FULLINTHEBLANK="125";//填空题

    public ExcellentHomeworkDetailAdapter(Context context) {
        this.context=context;
    }
    /**
     * Rows to show, where null counts as empty. The list is held by reference, so changes to the
     * caller's list show only after setDetailBeans or another notifyDataSetChanged.
     */
    private List<ExcellentHomeworkDetailBean.DataBean.HomeworkDetailItemListBean> detailBeans;

    public void setDetailBeans(List<ExcellentHomeworkDetailBean.DataBean.HomeworkDetailItemListBean> detailBeans) {
        this.detailBeans = detailBeans;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return detailBeans==null?0:detailBeans.size();
    }

    @Override
    public Object getItem(int position) {
        return detailBeans==null?null:detailBeans.get(position) ;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A recycled row keeps the holder tagged on it, so every view it holds may still show the
        // previous question and is reset below.
        ViewHolder holder=null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_excellent_homework_detail, parent,false);
            holder=new ViewHolder(convertView);
            convertView.setTag(holder);
        }else {
            holder= (ViewHolder) convertView.getTag();
        }
        final ExcellentHomeworkDetailBean.DataBean.HomeworkDetailItemListBean detailBena = detailBeans.get(position);
        // question_number is a format string that takes the question number.
        holder.numTv.setText(String.format(UiUtil.getString(R.string.question_number),detailBena.getQuestionNo()));

        // Only a rightItem of exactly 1 shows the right icon; 0 or any other value shows the error
        // icon.
        if (detailBena.getRightItem()==1){
            holder.rightErrorIv.setImageResource(R.drawable.my_answer_right);
        }else {
            holder.rightErrorIv.setImageResource(R.drawable.my_answer_error);
        }

        // A fresh grid adapter is made on every bind, so a recycled row never keeps the previous
        // question's images or click handler. It is attached to the grid only in the image
        // branches.
        final ExcellentHomeworkChildGvAdapter gvAdapter = new ExcellentHomeworkChildGvAdapter(context);
        // A null type id makes this String switch throw NullPointerException, so every item needs
        // one.
        switch (detailBena.getQuestionTypeId()){
            case QUESTION_TYPE_CHOICE://选择题
                holder.tureOrFlaseLayout.setVisibility(View.GONE);
                holder.anwerImgGv.setVisibility(View.GONE);
                holder.selectLayout.setVisibility(View.VISIBLE);
                holder.contentTv.setVisibility(View.GONE);
                // Both start empty, so a missing options or answer string shows no letters and
                // highlights nothing.
                String[] studetnAnses = new String[0];
                String[] options = new String[0];
                if (detailBena.getOptions()!=null&&!detailBena.getOptions().equals("")){
                        // Options are comma separated and only their count is used: "A,B,C,D"
                        // makes the first four letter views visible.
                        options = detailBena.getOptions().split(",");
                }
                if (detailBena.getStudentAnswer()!=null&&!detailBena.getStudentAnswer().equals("")) {
                        // Splitting on the empty string yields one entry per character, so a
                        // multi-choice answer "AC" becomes ["A","C"].
                        studetnAnses = detailBena.getStudentAnswer().split("");
                }

                // Every letter view is set gray or hidden first, because a recycled row may still
                // carry another question's blue highlight or visibility.
                for (int i = 0; i <holder.textViews.length ; i++) {
                    if (i<options.length){
                        holder.textViews[i].setVisibility(View.VISIBLE);
                        holder.textViews[i].setTextColor(context.getResources().getColor(R.color.gray_darker));
                    }else {
                        holder.textViews[i].setVisibility(View.GONE);
                    }
                }
                // Each answer letter turns its matching view blue. With options "A,B,C,D" and
                // answer "AC", A and C are blue while B and D stay gray. A character outside A to
                // J matches nothing.
                for(String studentAnswer:studetnAnses){

                    for (int i = 0; i <holder.textViews.length ; i++) {
                        if (studentAnswer.equals(charEns[i])){
                            holder.textViews[i].setTextColor(context.getResources().getColor(R.color.t_blue));
                        }
                    }
                }

                break;
            case QUESTION_TYPE_TRUEORFLASE://判断题
                holder.selectLayout.setVisibility(View.GONE);
                holder.anwerImgGv.setVisibility(View.GONE);
                holder.tureOrFlaseLayout.setVisibility(View.VISIBLE);
                holder.contentTv.setVisibility(View.GONE);

                // "0" highlights false and "1" highlights true; null or any other value leaves
                // both gray. Both colours are set in every case to clear a recycled row.
                if (detailBena.getStudentAnswer()!=null&&detailBena.getStudentAnswer().equals("0")){
                    holder.falseTv.setTextColor(context.getResources().getColor(R.color.t_blue));
                    holder.tureTv.setTextColor(context.getResources().getColor(R.color.gray_darker));
                }else if (detailBena.getStudentAnswer()!=null&&detailBena.getStudentAnswer().equals("1")){
                    holder.tureTv.setTextColor(context.getResources().getColor(R.color.t_blue));
                    holder.falseTv.setTextColor(context.getResources().getColor(R.color.gray_darker));
                }else {
                    holder.falseTv.setTextColor(context.getResources().getColor(R.color.gray_darker));
                    holder.tureTv.setTextColor(context.getResources().getColor(R.color.gray_darker));

                }
                break;
            case QUESTION_TYPE_FULLINTHEBLANK:
            case QUESTION_TYPE_STORTANSWER_QUESTION://主观问答题
                holder.contentTv.setVisibility(View.GONE);
                holder.tureOrFlaseLayout.setVisibility(View.GONE);
                holder.anwerImgGv.setVisibility(View.VISIBLE);
                holder.selectLayout.setVisibility(View.GONE);
                // The grid gets this row's new adapter before its URLs are set; with no answer
                // picture the adapter is left without URLs.
                holder.anwerImgGv.setAdapter(gvAdapter);

                gvAdapter.setOnExcellentAdapterListener(new ExcellentHomeworkChildGvAdapter.OnExcellentAdapterListener() {
                    @Override
                    public void onItemClick(int pos, String[] urls) {
                        // Passes this row's position, the tapped image index and the full URL
                        // array; the listener field is read at tap time, not at bind time.
                        onExcellentHomeworkDetailListener.onHomeworkDetailImgClick(position,pos,urls);
                    }
                });
                // The annotation string is appended to the answer pictures, empty entries are
                // dropped, and the rest goes to the grid. "a.jpg,,b.jpg" with annotation "c.jpg"
                // becomes "a.jpg,b.jpg,c.jpg,", whose split drops the trailing empty string and
                // gives three URLs.
                if (detailBena.getAnswerPicture()!=null&&!detailBena.getAnswerPicture().equals("")){
                    String picList =detailBena.getAnswerPicture();
                    if (detailBena.getAnnotation()!=null&&!detailBena.getAnnotation().equals("")){
                        picList+=","+ detailBena.getAnnotation();
                    }
                    String answerUrls[] = picList.split(",");
                    String st="";
                    List<String> strlist = new ArrayList<String>();
                        for (String strings : answerUrls) {
                            strlist.add(strings);
                        }
                        for (String strs: strlist){
                            if (!strs.equals("")){
                                st+=strs+",";
                            }
                        }
                        gvAdapter.setUrls(st.split(","));
                }
                break;
            case QUESTION_TYPE_AUTO_FULLINTHEBLANK://填空题
                holder.contentTv.setVisibility(View.VISIBLE);
                holder.tureOrFlaseLayout.setVisibility(View.GONE);
                holder.anwerImgGv.setVisibility(View.GONE);
                holder.selectLayout.setVisibility(View.GONE);
                // Shows the raw answer string; a null answer leaves the text view empty.
                holder.contentTv.setText(detailBena.getStudentAnswer());
                break;
            default:
                // A type id not matched by any case shows the image grid whenever answer pictures
                // exist, with the same URL merging as the 123/124 branch.
                if (detailBena.getAnswerPicture()!=null&&!detailBena.getAnswerPicture().equals("")){
                    holder.contentTv.setVisibility(View.GONE);
                    holder.tureOrFlaseLayout.setVisibility(View.GONE);
                    holder.anwerImgGv.setVisibility(View.VISIBLE);
                    holder.selectLayout.setVisibility(View.GONE);
                    holder.anwerImgGv.setAdapter(gvAdapter);

                    gvAdapter.setOnExcellentAdapterListener(new ExcellentHomeworkChildGvAdapter.OnExcellentAdapterListener() {
                        @Override
                        public void onItemClick(int pos, String[] urls) {
                            onExcellentHomeworkDetailListener.onHomeworkDetailImgClick(position,pos,urls);
                        }
                    });
                    if (detailBena.getAnswerPicture()!=null&&!detailBena.getAnswerPicture().equals("")){
                        String picList =detailBena.getAnswerPicture();
                        if (detailBena.getAnnotation()!=null&&!detailBena.getAnnotation().equals("")){
                            picList+=","+ detailBena.getAnnotation();
                        }
                        String answerUrls[] = picList.split(",");
                        String st="";
                        List<String> strlist = new ArrayList<String>();
                        for (String strings : answerUrls) {
                            strlist.add(strings);
                        }
                        for (String strs: strlist){
                            if (!strs.equals("")){
                                st+=strs+",";
                            }
                        }
                        gvAdapter.setUrls(st.split(","));
                    }
                    break;
                } else if (detailBena.getQuestionTypeId().equals("121") ||
                        detailBena.getQuestionTypeId().equals("122")) {

                    holder.contentTv.setVisibility(View.GONE);
                    holder.tureOrFlaseLayout.setVisibility(View.GONE);
                    holder.anwerImgGv.setVisibility(View.GONE);
                    holder.selectLayout.setVisibility(View.VISIBLE);

                    String[] answerOptions = detailBena.getOptions().split("");
                    String[] answerStudetnAnses = detailBena.getStudentAnswer().split("");

                    for (int i = 0; i < holder.textViews.length; i++) {
                        if (i < answerOptions.length) {
                            holder.textViews[i].setVisibility(View.VISIBLE);
                            holder.textViews[i].setTextColor(context.getResources().getColor(R.color.gray_darker));
                        } else {
                            holder.textViews[i].setVisibility(View.GONE);

                        }
                    }

                    for (String studentAnswer : answerStudetnAnses) {

                        for (int i = 0; i < holder.textViews.length; i++) {
                            if (studentAnswer.equals(charEns[i])) {
                                holder.textViews[i].setTextColor(context.getResources().getColor(R.color.t_blue));
                            }
                        }
                    }

                } else if (detailBena.getQuestionTypeId().equals("52")){
                    // Id "52" shows a comma separated list of true/false answers as text; a null
                    // answer is treated as no entries.
                    holder.contentTv.setVisibility(View.VISIBLE);
                    holder.tureOrFlaseLayout.setVisibility(View.GONE);
                    holder.anwerImgGv.setVisibility(View.GONE);
                    holder.selectLayout.setVisibility(View.GONE);
                    String[] studentAnswer=detailBena.getStudentAnswer()==null?new String[0]:detailBena.getStudentAnswer().split(",");

                    StringBuffer sb=new StringBuffer();
                    // "0" or "00" maps to the select_false text and "1" or "01" to the select_ture
                    // text. Any other value adds nothing in first place and a bare comma later on,
                    // so "1,0,x" gives true text, comma, false text, comma.
                    for (int i = 0; i <studentAnswer.length; i++){

                        if(i==0){

                            if (studentAnswer[i].equals("0")||studentAnswer[i].equals("00")){
                                sb.append(context.getString(R.string.select_false));
                            }else if (studentAnswer[i].equals("1")||studentAnswer[i].equals("01")){
                                sb.append(context.getString(R.string.select_ture));
                            }
                        }else {
                            if (studentAnswer[i].equals("0")||studentAnswer[i].equals("00")){
                                sb.append(",").append(context.getString(R.string.select_false));
                            }else if (studentAnswer[i].equals("1")||studentAnswer[i].equals("01")){
                                sb.append(",").append(context.getString(R.string.select_ture));
                            }else {
                                sb.append(",");
                            }
                        }
                    }
                    holder.contentTv.setText(String.valueOf(sb));

                }else {
                    // Any remaining id shows the answer string as plain text.
                    holder.contentTv.setVisibility(View.VISIBLE);
                    holder.tureOrFlaseLayout.setVisibility(View.GONE);
                    holder.anwerImgGv.setVisibility(View.GONE);
                    holder.selectLayout.setVisibility(View.GONE);
                    holder.contentTv.setText(detailBena.getStudentAnswer());
                }
                break;
        }
        return convertView;
    }

    /**
     * Stores the image-tap listener and rebinds the rows.
     */
    public void setOnExcellentHomeworkDetailListener(OnExcellentHomeworkDetailListener onExcellentHomeworkDetailListener) {
        this.onExcellentHomeworkDetailListener = onExcellentHomeworkDetailListener;
        notifyDataSetChanged();
    }

    public interface OnExcellentHomeworkDetailListener{
        void onHomeworkDetailImgClick(int position, int pos, String[] urls);
    }

    /**
     * Looks up a row's views once per inflated layout; getView reaches the option letters through
     * textViews by index.
     */
    private class ViewHolder {
        TextView numTv;
        ImageView rightErrorIv;
        TextView contentTv;
        TextView aTv;
        TextView bTv;
        TextView cTv;
        TextView dTv;
        TextView eTv;
        TextView fTv;
        TextView gTv;
        TextView hTv;
        TextView iTv;
        TextView jTv;

        /**
         * Built from the still-null letter fields when the holder is created. The constructor then
         * fills each slot from texts, so index i of textViews, texts and charEns all stand for the
         * same letter.
         */
        TextView[] textViews={aTv,bTv,cTv,dTv,eTv,fTv,gTv,hTv,iTv,jTv};

        int[] texts={R.id.a_text,R.id.b_text,R.id.c_text,R.id.d_text,R.id.e_text,R.id.f_text,R.id.g_text,
                        R.id.h_text,R.id.i_text,R.id.j_text,
        };

        TextView tureTv;
        TextView falseTv;
        LinearLayout selectLayout;
        LinearLayout tureOrFlaseLayout;
        FullGridView anwerImgGv;

        ViewHolder(View itemView){
            numTv = (TextView) itemView.findViewById(R.id.excellent_homework_detail_num_tv);
            rightErrorIv = (ImageView) itemView.findViewById(R.id.right_error_iv);
            contentTv = (TextView) itemView.findViewById(R.id.excellent_homework_detail_content_tv);
            for (int i = 0; i <textViews.length ; i++) {
               textViews[i]= (TextView) itemView.findViewById(texts[i]);

            }

            tureTv = (TextView) itemView.findViewById(R.id.ture_text);
            falseTv = (TextView) itemView.findViewById(R.id.false_text);
            selectLayout = (LinearLayout) itemView.findViewById(R.id.excellent_homework_detail_select_layout);
            tureOrFlaseLayout = (LinearLayout) itemView.findViewById(R.id.excellent_homework_detail_tureorfalse_layout);
            anwerImgGv = (FullGridView) itemView.findViewById(R.id.excellent_homework_detail_answer_img_gv);
        }
    }

}
