/*
 * Binds a list of answer-sheet questions to ListView rows and writes the student's answers back
 * into each question bean. getView picks one input form per question type: check boxes for a
 * multi-answer choice, a flowing radio group for a single choice, a right/wrong radio group, a
 * text box for an auto-checked fill-in, and a picture grid for all other types. For each type it
 * restores the saved commitAnswer and then attaches listeners that update it. Rows are recycled,
 * so each bind first detaches listeners and clears checks, and the row position and picture
 * adapter travel on view tags. Picture answers start from a popup on the add button that records
 * curPos and curAdapter, and setChose later adds results to that question, so it must follow such
 * a click.
 */
package com.example.administrator.studentsclient.adapter.homework.dailyhomework;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.IdRes;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.activity.homework.excellenthomework.PaletteActivity;
import com.example.administrator.studentsclient.adapter.homework.excellenthomework.PictureSelectorAdapter;
import com.example.administrator.studentsclient.bean.homework.dailyhomework.AnswerSheetQuestionBean;
import com.example.administrator.studentsclient.constant.Constants;
import com.example.administrator.studentsclient.interfaces.IPathMap;
import com.example.administrator.studentsclient.ui.view.FlowRadioGroup;
import com.example.administrator.studentsclient.ui.view.personal.ShowPopPersonalHeadphotoWindow;
import com.example.administrator.studentsclient.utils.AnswerSheetQuestionSettingUtil;
import com.example.administrator.studentsclient.utils.PictureSelectorUtil;
import com.example.administrator.studentsclient.utils.StringUtil;
import com.example.administrator.studentsclient.utils.ToastUtil;
import com.example.administrator.studentsclient.utils.UiUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.List;
import java.util.Map;

public class AnswerSheetQuestionAdapter extends BaseAdapter implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {

    /**
     * Hosting activity; used for inflating, for the picture selector and to start the palette
     * screen for a result.
     */
    private Activity context;
    /**
     * Backing data; every listener writes the student's answer into these beans, so the list
     * itself holds the answer sheet state.
     */
    private List<AnswerSheetQuestionBean.DataBean.QuestionsBean> answerSheetQuestionBeenList;
    private ShowPopPersonalHeadphotoWindow showPopPersonalHeadphotoWindow;
    /**
     * Index of the question whose picture popup was last used; setChose adds results to this
     * question, and it stays -1 until a popup option is chosen.
     */
    private int curPos = -1;
    private Integer index = -1;
    private int temp = -1;
    /**
     * Picture adapter of the row that opened the popup (or last removed or rebound a picture);
     * setChose refreshes this adapter.
     */
    private PictureSelectorAdapter curAdapter;
    /**
     * Holder of the row bound most recently; getView reassigns it on every call, so it is only
     * meaningful inside one bind.
     */
    private ViewHolder holder;
    /**
     * Passed on to the palette screen as the "homework_id" extra.
     */
    private String homeworkId;
    /**
     * Picture adapter created by the latest getView call; each bind builds a fresh one for its
     * row.
     */
    private PictureSelectorAdapter pictureSelectorAdapter;

    public AnswerSheetQuestionAdapter(Activity context,String homeworkId ,List<AnswerSheetQuestionBean.DataBean.QuestionsBean> answerSheetQuestionBeenList) {
        this.context = context;
        this.homeworkId = homeworkId;
        this.answerSheetQuestionBeenList = answerSheetQuestionBeenList;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, giving zero rows.
        return answerSheetQuestionBeenList != null ? answerSheetQuestionBeenList.size() : 0;
    }

    @Override
    public AnswerSheetQuestionBean.DataBean.QuestionsBean getItem(int position) {
        // Returns null when no list is set, but an out-of-range position still throws from
        // List.get.
        return answerSheetQuestionBeenList != null ? answerSheetQuestionBeenList.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids because the beans carry no stable id here.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // getView does not null-check the list; getCount returning 0 for a null list keeps this
        // from being called in that case.
        AnswerSheetQuestionBean.DataBean.QuestionsBean tempObj = answerSheetQuestionBeenList.get(position);

        if (convertView == null) {
            // New rows get their holder, input filter and text watcher once; recycled rows reuse
            // them and only retarget the edit text's tag.
            convertView = LayoutInflater.from(context).inflate(R.layout.question_item, parent, false);
            holder = new ViewHolder(convertView);
            holder.questionOrderTv = (TextView) convertView.findViewById(R.id.question_order_tv);
            holder.questionTypeTv = (TextView) convertView.findViewById(R.id.question_type_tv);
            holder.functionLayout = (LinearLayout) convertView.findViewById(R.id.function_layout);
            holder.choiceLayout = (LinearLayout) convertView.findViewById(R.id.choice_layout);
            holder.singleChoiceLayout = (LinearLayout) convertView.findViewById(R.id.single_choice_layout);
            holder.singleRg = (FlowRadioGroup) convertView.findViewById(R.id.single_choice_rg);

            holder.judgeLayout = (LinearLayout) convertView.findViewById(R.id.judge_layout);
            holder.subjectivityLayout = (RelativeLayout) convertView.findViewById(R.id.subjectivity_layout);
            holder.picRv = (RecyclerView) convertView.findViewById(R.id.rv);
            holder.addImgIv = (ImageView) convertView.findViewById(R.id.add_iv);
            holder.judgeRg = (RadioGroup) convertView.findViewById(R.id.judge_rg);
            holder.rightRb = (RadioButton) convertView.findViewById(R.id.right_rb);
            holder.wrongRb = (RadioButton) convertView.findViewById(R.id.wrong_rb);
            holder.subjectivityEt = (EditText) convertView.findViewById(R.id.subjectivity_et);
            // The text watcher reads the bean from this tag, so the tag must always point at the
            // question the row shows now.
            holder.subjectivityEt.setTag(tempObj);
            holder.subjectivityEt.setFilters(new InputFilter[]{inputFilter});

            // One watcher per row view, tied to this holder; it writes to whatever bean the edit
            // text is tagged with when text changes.
            holder.subjectivityEt.addTextChangedListener(new MyTextWatcher(holder));
            convertView.setTag(holder);
        } else {
            holder = (AnswerSheetQuestionAdapter.ViewHolder) convertView.getTag();
            // The tag is updated before setText further down, so the write triggered by setText
            // lands on the new question, not the one this view showed before.
            holder.subjectivityEt.setTag(tempObj);
        }

        // Listeners are removed before the clears below so that resetting a recycled row does not
        // write an empty answer into the question it showed before.
        holder.singleRg.setOnCheckedChangeListener(null);
        holder.judgeRg.setOnCheckedChangeListener(null);

        clearAllCheck(holder.checkBoxes);
        holder.singleRg.clearCheck();
        holder.judgeRg.clearCheck();

        if (tempObj != null) {
            holder.questionOrderTv.setText(tempObj.getQuestionNum() + "");
            holder.questionTypeTv.setText(tempObj.getExerciseTypeName());


            // questionTypeId is a string, so the int constants are compared through
            // String.valueOf.
            if (String.valueOf(Constants.CHOICE_QUESTION).equals(tempObj.getQuestionTypeId())) {
                // More than one comma-separated right answer means a multi-answer choice: "A,C"
                // splits to 2 parts and gets check boxes, "B" splits to 1 and gets the single
                // radio group.
                if (tempObj.getRightAnswer().split(",").length > 1) {
                    holder.questionTypeTv.setText("多选题");
                    holder.choiceLayout.setVisibility(View.VISIBLE);
                    holder.singleChoiceLayout.setVisibility(View.GONE);
                } else {
                    holder.questionTypeTv.setText("单选题");
                    holder.choiceLayout.setVisibility(View.GONE);
                    holder.singleChoiceLayout.setVisibility(View.VISIBLE);
                }

                holder.functionLayout.setVisibility(View.VISIBLE);
                holder.judgeLayout.setVisibility(View.GONE);
                holder.subjectivityLayout.setVisibility(View.GONE);
            } else if (String.valueOf(Constants.JUDGE_QUESTION).equals(tempObj.getQuestionTypeId())) {
                holder.singleChoiceLayout.setVisibility(View.GONE);
                holder.functionLayout.setVisibility(View.VISIBLE);
                holder.judgeLayout.setVisibility(View.VISIBLE);
                holder.choiceLayout.setVisibility(View.GONE);
                holder.subjectivityLayout.setVisibility(View.GONE);
            } else if (String.valueOf(Constants.FILL_QUESTION_AUTO_CHECK).equals(tempObj.getQuestionTypeId())) {
                holder.singleChoiceLayout.setVisibility(View.GONE);
                holder.functionLayout.setVisibility(View.VISIBLE);
                holder.subjectivityLayout.setVisibility(View.VISIBLE);
                holder.judgeLayout.setVisibility(View.GONE);
                holder.choiceLayout.setVisibility(View.GONE);
                holder.subjectivityEt.setVisibility(View.VISIBLE);
                holder.picRv.setVisibility(View.GONE);
                holder.addImgIv.setVisibility(View.GONE);
            } else {
                holder.singleChoiceLayout.setVisibility(View.GONE);
                holder.functionLayout.setVisibility(View.VISIBLE);
                holder.subjectivityLayout.setVisibility(View.VISIBLE);
                holder.judgeLayout.setVisibility(View.GONE);
                holder.choiceLayout.setVisibility(View.GONE);
                holder.subjectivityEt.setVisibility(View.GONE);
                holder.picRv.setVisibility(View.VISIBLE);
                holder.addImgIv.setVisibility(View.VISIBLE);
            }

            // Each check box carries its row position for mCheckedChangedListener; listeners stay
            // detached until the saved answer has been restored.
            for (int i = 0; i < holder.checkBoxes.length; i++) {
                holder.checkBoxes[i].setTag(R.id.postion, position);
                holder.checkBoxes[i].setTag(R.id.layout, holder.checkBoxes);
                holder.checkBoxes[i].setClickable(true);
                holder.checkBoxes[i].setOnCheckedChangeListener(null);
            }

            // onCheckedChanged reads this tag to know which question a right/wrong click belongs
            // to.
            holder.judgeRg.setTag(R.id.postion, position);
            holder.addImgIv.setOnClickListener(this);

            // Three picture thumbnails per grid row; a new layout manager and adapter are made on
            // every bind.
            GridLayoutManager manager = new GridLayoutManager(context, 3);
            holder.picRv.setLayoutManager(manager);
            pictureSelectorAdapter = new PictureSelectorAdapter(context, new PictureSelectorAdapter.onAddPicClickListener() {
                @Override
                public void onAddPicClick(int type, int position, View v) {
                }
            }, position);
            pictureSelectorAdapter.setOnItemClickListener(new PictureSelectorAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int picPos, View v) {
                    // Previews start only if the question has pictures, opening at the tapped
                    // index over the question's whole list.
                    if (getItem(position).getSelectMedia().size() > 0) {
                        PictureSelector.create(context).externalPicturePreview(picPos, getItem(position).getSelectMedia());
                    }
                }

                @Override
                public void onRemoveImg(int picPos, View v) {
                    // The adapter comes from the tapped view's R.id.adapter tag; the picture at
                    // picPos is removed from the bean, then that adapter gets the updated list and
                    // redraws.
                    curAdapter = (PictureSelectorAdapter) v.getTag(R.id.adapter);
                    answerSheetQuestionBeenList.get(position).getSelectMedia().remove(picPos);
                    curAdapter.setList(answerSheetQuestionBeenList.get(position).getSelectMedia());
                    curAdapter.notifyDataSetChanged();
                }
            });
            holder.picRv.setAdapter(pictureSelectorAdapter);
            // Position and adapter are stored on both the grid and the add button; onClick and the
            // picture branch below read them back from these tags.
            holder.picRv.setTag(R.id.postion, position);
            holder.picRv.setTag(R.id.adapter, pictureSelectorAdapter);

            holder.addImgIv.setTag(R.id.postion, position);
            holder.addImgIv.setTag(R.id.adapter, pictureSelectorAdapter);
            pictureSelectorAdapter.setiPathmap(new IPathMap() {
                @Override
                public void getPathMap(Map<String, String> pathMap) {
                }
            });

            //填充答案选项
            AnswerSheetQuestionSettingUtil.setChoiceOptionsLayout(holder.choiceLayout, tempObj);
            // Restores the saved answer into the controls for the type chosen above, and only then
            // attaches the listener that records changes.
            if (String.valueOf(Constants.CHOICE_QUESTION).equals(tempObj.getQuestionTypeId())) {
                if (tempObj.getRightAnswer().split(",").length > 1) {
                    if (StringUtil.isNotEmpty(tempObj.getCommitAnswer(), false)) {
                        // Each saved letter checks its box by index, A to 0 through H to 7; "A,C"
                        // checks boxes 0 and 2, and letters past H are ignored.
                        String[] answers = tempObj.getCommitAnswer().split(",");
                        for (int j = 0; j < answers.length; j++) {
                            switch (answers[j]) {
                                case "A":
                                    holder.checkBoxes[0].setChecked(true);
                                    break;

                                case "B":
                                    holder.checkBoxes[1].setChecked(true);
                                    break;

                                case "C":
                                    holder.checkBoxes[2].setChecked(true);
                                    break;

                                case "D":
                                    holder.checkBoxes[3].setChecked(true);
                                    break;

                                case "E":
                                    holder.checkBoxes[4].setChecked(true);
                                    break;

                                case "F":
                                    holder.checkBoxes[5].setChecked(true);
                                    break;

                                case "G":
                                    holder.checkBoxes[6].setChecked(true);
                                    break;

                                case "H":
                                    holder.checkBoxes[7].setChecked(true);
                                    break;
                            }
                        }
                    } else {
                        // No saved answer leaves every box unchecked.
                        for (int i = 0; i < holder.checkBoxes.length; i++) {
                            holder.checkBoxes[i].setChecked(false);
                        }
                    }
                    // Attached after the restore loop so that restoring checks does not call
                    // setAnswer again.
                    for (int i = 0; i < holder.checkBoxes.length; i++) {
                        holder.checkBoxes[i].setOnCheckedChangeListener(mCheckedChangedListener);
                    }
                } else {
                    // Only as many radio buttons as there are options stay visible. With options
                    // "A,B,C,D" and a saved answer "B,", the commas are removed, "B" matches index
                    // 1, and buttons 4 to 7 are hidden.
                    String[] options = tempObj.getOptions().split(",");
                    int answerNum = options.length;
                    for (int i = 0; i < holder.radioButtons.length; i++) {
                        if (answerNum > i) {
                            if (!TextUtils.isEmpty(getItem(position).getCommitAnswer()) && options[i].equals(getItem(position).getCommitAnswer().replace(",", ""))) {
                                holder.radioButtons[i].setChecked(true);
                            } else {
                                holder.radioButtons[i].setChecked(false);
                            }
                            holder.radioButtons[i].setVisibility(View.VISIBLE);
                        } else {
                            holder.radioButtons[i].setVisibility(View.GONE);
                        }
                    }
                    // A new listener per bind captures this row's position; it records the checked
                    // button's text only when the button is found and checked, so a cleared group
                    // writes nothing.
                    holder.singleRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(RadioGroup group, int checkedId) {
                            RadioButton view = null;
                            if (group != null) {
                                view = (RadioButton) group.findViewById(checkedId);
                            }

                            if (view != null && view.isChecked()) {
                                AnswerSheetQuestionSettingUtil.setSingleAnswer(getItem(position), view.getText().toString());
                            }
                        }
                    });
                }
            } else if (String.valueOf(Constants.JUDGE_QUESTION).equals(tempObj.getQuestionTypeId())) {
                // The listener stays detached while check() restores the state, so restoring does
                // not rewrite the answer.
                holder.judgeRg.setOnCheckedChangeListener(null);
                if (StringUtil.isNotEmpty(tempObj.getCommitAnswer(), false)) {
                    // A saved answer containing "1" selects right and anything else selects wrong;
                    // this matches the "1" and "0" written by onCheckedChanged.
                    if (tempObj.getCommitAnswer().contains("1")) {
                        holder.judgeRg.check(R.id.right_rb);
                    } else {
                        holder.judgeRg.check(R.id.wrong_rb);
                    }
                } else {
                    holder.judgeRg.clearCheck();
                }
                holder.judgeRg.setOnCheckedChangeListener(this);
            } else if (String.valueOf(Constants.FILL_QUESTION_AUTO_CHECK).equals(tempObj.getQuestionTypeId())) {
                // setText also fires the watcher, which writes the same text back (or an empty
                // answer) to the newly tagged bean; the cursor is moved to the end.
                if (StringUtil.isNotEmpty(tempObj.getCommitAnswer(), false)) {
                    holder.subjectivityEt.setText(tempObj.getCommitAnswer());
                    holder.subjectivityEt.setSelection(holder.subjectivityEt.getText().length());
                } else {
                    holder.subjectivityEt.setText("");
                }
            } else {
                // Picture questions give the row's fresh adapter the question's selected media.
                // tempPos is the position just stored on the add button, so it equals this row's
                // position.
                curAdapter = (PictureSelectorAdapter) (holder.picRv.getTag(R.id.adapter));
                if (curAdapter != null) {
                    curAdapter = (PictureSelectorAdapter) (holder.addImgIv.getTag(R.id.adapter));
                    int tempPos = (int) holder.addImgIv.getTag(R.id.postion);
                    curAdapter.setList(answerSheetQuestionBeenList.get(tempPos).getSelectMedia());
                    curAdapter.notifyDataSetChanged();
                }
            }

            // Every row drops focus when bound, and only the row whose position equals index asks
            // for focus again.
            holder.subjectivityEt.clearFocus();
            if (index != -1 && index == position) {
                holder.subjectivityEt.requestFocus();
            }
        }
        return convertView;
    }


    @Override
    public void onClick(final View view) {
        // Only the add-picture button is routed here; it opens a popup with gallery, camera and
        // palette options.
        switch (view.getId()) {
            case R.id.add_iv:
                showPopPersonalHeadphotoWindow = new ShowPopPersonalHeadphotoWindow(context, true);
                showPopPersonalHeadphotoWindow.setTitleTv(UiUtil.getString(R.string.chose_pic));
                showPopPersonalHeadphotoWindow.showPopupWindow(view);
                showPopPersonalHeadphotoWindow.getLlPicture().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position and adapter come from the tags on the tapped add button,
                        // not from the last bound holder. Five pictures is the limit, so with 5 a
                        // toast is shown, and with 4 the gallery opens.
                        int pos = (int) view.getTag(R.id.postion);
                        if (answerSheetQuestionBeenList.get(pos).getSelectMedia().size() >= 5) {
                            ToastUtil.showText(UiUtil.getString(R.string.max_five_pic));
                        } else {
                            // curPos and curAdapter are recorded before launching so that setChose
                            // later updates this question and its grid.
                            curPos = pos;
                            curAdapter = (PictureSelectorAdapter) (view.getTag(R.id.adapter));
                            gallery(answerSheetQuestionBeenList.get(pos).getSelectMedia(), curAdapter);
                            showPopPersonalHeadphotoWindow.canclePopUpWindow();
                        }
                    }
                });
                showPopPersonalHeadphotoWindow.getLlTakephoto().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int pos = (int) view.getTag(R.id.postion);
                        if (answerSheetQuestionBeenList.get(pos).getSelectMedia().size() >= 5) {
                            ToastUtil.showText(UiUtil.getString(R.string.max_five_pic));
                        } else {
                            // Same limit check as the gallery path; a focus reminder toast is
                            // shown before the camera starts.
                            ToastUtil.showText(UiUtil.getString(R.string.photograph_focusing_accurate));
                            curPos = pos;
                            curAdapter = (PictureSelectorAdapter) (view.getTag(R.id.adapter));
                            camera(answerSheetQuestionBeenList.get(pos).getSelectMedia(), curAdapter);
                            showPopPersonalHeadphotoWindow.canclePopUpWindow();
                        }
                    }
                });
                showPopPersonalHeadphotoWindow.getOpenPaletteRl().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int pos = (int) view.getTag(R.id.postion);
                        if (answerSheetQuestionBeenList.get(pos).getSelectMedia().size() >= 5) {
                            ToastUtil.showText(UiUtil.getString(R.string.max_five_pic));
                        } else {
                            curPos = pos;
                            curAdapter = (PictureSelectorAdapter) (view.getTag(R.id.adapter));
                            // The palette runs as a separate activity started for a result with
                            // the homework id; its image is added through setChose(String).
                            Intent paletteIntent = new Intent(context, PaletteActivity.class);
                            paletteIntent.putExtra("homework_id",homeworkId);
                            context.startActivityForResult(paletteIntent, Constants.START_PALETTE_REQUEST_CODE);
                            showPopPersonalHeadphotoWindow.canclePopUpWindow();
                        }
                    }
                });
                break;
        }
    }


    /**
     * Caps the row's adapter at five pictures, then starts the camera through PictureSelectorUtil
     * with the current list and PictureConfig.CHOOSE_REQUEST.
     */
    public void camera(List<LocalMedia> selectMedia, PictureSelectorAdapter adapter) {
        adapter.setSelectMax(5);
        PictureSelectorUtil.camera(context, selectMedia, PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * Caps the row's adapter at five pictures, then opens the gallery through PictureSelectorUtil
     * with the question's current selection.
     */
    public void gallery(List<LocalMedia> selectMedia, PictureSelectorAdapter adapter) {
        adapter.setSelectMax(5);
        PictureSelectorUtil.gallery(context, selectMedia);
    }

    /**
     * Saves edits from a row's text box into the bean tagged on that box. The bean is looked up on
     * every change, because recycling moves the tag to another question.
     */
    class MyTextWatcher implements TextWatcher {

        private AnswerSheetQuestionAdapter.ViewHolder mHolder;

        public MyTextWatcher(AnswerSheetQuestionAdapter.ViewHolder holder) {
            mHolder = holder;
        }


        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            AnswerSheetQuestionBean.DataBean.QuestionsBean textObj = (AnswerSheetQuestionBean.DataBean.QuestionsBean) mHolder.subjectivityEt.getTag();
            // Newlines are stripped, so a multi-line entry is stored as a single line.
            String commitAnswer = s.toString().replace("\n","");
            textObj.setCommitAnswer(commitAnswer);
        }
    }

    /**
     * Inserted text that StringUtil.isMatcher flags is rejected: a toast is shown and "" replaces
     * it. Returning null keeps the input unchanged, as InputFilter defines.
     */
    private InputFilter inputFilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            String s = null;
            if (StringUtil.isMatcher(source.toString())) {
                ToastUtil.showText(UiUtil.getString(R.string.forbidden_input_expression));
                return "";
            }
            return s;
        }
    };

    /**
     * Handles the right/wrong group. The clicked button's text is turned into "1" when it contains
     * the R.string.right text and "0" otherwise; when nothing is checked, rb is null and an empty
     * answer is stored.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        int position = (int) group.getTag(R.id.postion);
        RadioButton rb = (RadioButton) group.findViewById(checkedId);
        String content = "";
        if (rb != null) {
            content = rb.getText().toString();
            if (content.contains(UiUtil.getString(R.string.right))) {
                content = "1";
            } else {
                content = "0";
            }
        }
        answerSheetQuestionBeenList.get(position).setCommitAnswer(content);
    }

    /**
     * Shared by every multi-answer check box; the row position from the box's tag and the box's
     * letter text go to AnswerSheetQuestionSettingUtil.setAnswer with the new checked state.
     */
    CompoundButton.OnCheckedChangeListener mCheckedChangedListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            int postion = (int) buttonView.getTag(R.id.postion);
            String content = buttonView.getText().toString();
            AnswerSheetQuestionSettingUtil.setAnswer(getItem(postion), isChecked, content);
        }
    };

    /**
     * Holds a row's views; the constructor fills only the check box and radio button arrays, and
     * getView assigns the other views right after.
     */
    public class ViewHolder {
        TextView questionOrderTv;
        TextView questionTypeTv;
        LinearLayout functionLayout;
        public LinearLayout choiceLayout;
        public LinearLayout singleChoiceLayout;
        FlowRadioGroup singleRg;

        LinearLayout judgeLayout;
        RelativeLayout subjectivityLayout;
        RecyclerView picRv;
        PictureSelectorAdapter pictureSelectorAdapter;
        public ImageView addImgIv;
        public RadioGroup judgeRg;
        public RadioButton rightRb, wrongRb;
        public EditText subjectivityEt;
        CheckBox aCb, bCb, cCb, dCb, eCb, fCb, gCb, hCb;
        RadioButton aRb, bRb, cRb, dRb, eRb, fRb, gRb, hRb;
        /**
         * These arrays are built from fields that are still null at this point; the constructor
         * replaces each slot by looking up the matching id below.
         */
        public CheckBox[] checkBoxes = {aCb, bCb, cCb, dCb, eCb, fCb, gCb, hCb};
        public RadioButton[] radioButtons = {aRb, bRb, cRb, dRb, eRb, fRb, gRb, hRb};
        /**
         * Index order matters: slot 0 is option A through slot 7 as H, matching the letter switch
         * in getView and the radio button visibility by option count.
         */
        int[] checkBoxIds = new int[]{R.id.a_cb, R.id.b_cb, R.id.c_cb, R.id.d_cb, R.id.e_cb, R.id.f_cb, R.id.g_cb, R.id.h_cb};
        int[] redaioBtnIds = new int[]{R.id.a_rb, R.id.b_rb, R.id.c_rb, R.id.d_rb, R.id.e_rb, R.id.f_rb, R.id.g_rb, R.id.h_rb};

        ViewHolder(View itemView) {
            for (int i = 0; i < checkBoxes.length; i++) {
                checkBoxes[i] = (CheckBox) itemView.findViewById(checkBoxIds[i]);
                radioButtons[i] = (RadioButton) itemView.findViewById(redaioBtnIds[i]);
            }
        }
    }

    /**
     * Each listener is detached before unchecking so the reset does not report a removed answer
     * through setAnswer; null boxes are skipped.
     */
    private void clearAllCheck(CheckBox[] checks) {
        for (CheckBox ck : checks) {
            if (ck != null) {
                ck.setOnCheckedChangeListener(null);
                ck.setChecked(false);
            }
        }
    }

    /**
     * Returns the live list, including every answer written by the listeners.
     */
    public List<AnswerSheetQuestionBean.DataBean.QuestionsBean> getAnswerSheetQuestionBeenList() {
        return answerSheetQuestionBeenList;
    }

    /**
     * Only swaps the reference; callers must call notifyDataSetChanged to redraw.
     */
    public void setAnswerSheetQuestionBeenList(List<AnswerSheetQuestionBean.DataBean.QuestionsBean> answerSheetQuestionBeenList) {
        this.answerSheetQuestionBeenList = answerSheetQuestionBeenList;
    }

    /**
     * Replaces the selection of the question at curPos with the picker's result and redraws its
     * grid and the whole list; a null result is ignored. curPos must have been set by onClick
     * first, because -1 is not a valid index.
     */
    public void setChose(List<LocalMedia> selectMedia) {
        if (selectMedia != null) {
            answerSheetQuestionBeenList.get(curPos).getSelectMedia().clear();
            answerSheetQuestionBeenList.get(curPos).setSelectMedia(selectMedia);
            curAdapter.setList(selectMedia);
            curAdapter.notifyDataSetChanged();
            notifyDataSetChanged();
        }
    }

    /**
     * 设置 选择的画板图片
     */
    public void setChose(String imagePath) {
        List<LocalMedia> selectMedia = answerSheetQuestionBeenList.get(curPos).getSelectMedia();
        File paletteFile = new File(imagePath);
        if (paletteFile.exists()) {
            LocalMedia localMedia = new LocalMedia();
            localMedia.setPath(imagePath);
            if (selectMedia != null && !selectMedia.contains(localMedia)) {
                selectMedia.add(localMedia);
                curAdapter.setList(selectMedia);
                curAdapter.notifyDataSetChanged();
                notifyDataSetChanged();
            }
        }
    }
}
