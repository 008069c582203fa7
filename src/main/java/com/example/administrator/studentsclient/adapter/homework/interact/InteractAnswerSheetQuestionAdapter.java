/*
 * Shows one list row per question of an answer sheet and writes each answer back into that
 * question's bean. The row's controls depend on the question's exercise type id: check boxes for
 * choice, a radio group for judge, a text box for auto-checked fill, and a three-column image grid
 * with an add button for every other type. Check box changes go through
 * AnswerSheetQuestionSettingUtil.setAnswer, radio changes are stored as "1" or "0", and typed text
 * is stored by a watcher that finds its bean through the EditText tag. The add button opens a
 * popup offering gallery, camera or palette, and each choice records curPos and curAdapter. The
 * host activity then hands the result to one of the setChose overloads, which need those two
 * fields to be set first. getView removes the listeners before restoring saved answers, so
 * restoring an answer does not write it back.
 */
package com.example.administrator.studentsclient.adapter.homework.interact;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.IdRes;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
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
import com.example.administrator.studentsclient.bean.homework.interact.InteractAnswerSheetQuestionBean;
import com.example.administrator.studentsclient.constant.Constants;
import com.example.administrator.studentsclient.interfaces.IPathMap;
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

/**
 * One instance serves as the listener for every row's add button, check boxes and radio group, so
 * each handler finds its row through the R.id.postion and R.id.adapter view tags and not through a
 * field.
 */
public class InteractAnswerSheetQuestionAdapter extends BaseAdapter implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, RadioGroup.OnCheckedChangeListener {
    private List<InteractAnswerSheetQuestionBean.DataBean.TestQuestionsBean> answerSheetQuestionBeenList;
    private Activity context;
    /**
     * Overwritten with the row being bound on every getView call; each text watcher keeps its own
     * holder reference instead of reading this field.
     */
    private ViewHolder holder;
    private PictureSelectorAdapter pictureSelectorAdapter;
    /**
     * Both setChose overloads index the list with this value, so a popup choice must set it before
     * either of them runs.
     */
    private int curPos = -1;    // 当前正被选着图片的阅读框序号
    /**
     * Taken from the tapped view's R.id.adapter tag, so it is the image adapter of the row that
     * asked for pictures.
     */
    private PictureSelectorAdapter curAdapter;  // 当前正在被选着图片的适配器
    private String testPaperId; //测试卷ID
    /**
     * When this equals a row's position, getView gives that row's text box focus after binding; -1
     * means no row gets focus.
     */
    private Integer index = -1;

    private ShowPopPersonalHeadphotoWindow showPopPersonalHeadphotoWindow;

    public InteractAnswerSheetQuestionAdapter(Activity context, String testPaperId, List<InteractAnswerSheetQuestionBean.DataBean.TestQuestionsBean> answerSheetQuestionBeenList) {
        this.context = context;
        this.testPaperId = testPaperId;
        this.answerSheetQuestionBeenList = answerSheetQuestionBeenList;
    }

    @Override
    public int getCount() {
        // A null list shows zero rows, so getView and getItem are never asked for a position.
        return answerSheetQuestionBeenList != null ? answerSheetQuestionBeenList.size() : 0;
    }

    @Override
    public InteractAnswerSheetQuestionBean.DataBean.TestQuestionsBean getItem(int position) {
        return answerSheetQuestionBeenList != null ? answerSheetQuestionBeenList.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    private int temp = -1;

    /**
     * ViewHolder模式
     *
     * @param position
     * @param convertView
     * @param parent
     * @return
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Read straight from the list; the list view only asks for positions below getCount.
        final InteractAnswerSheetQuestionBean.DataBean.TestQuestionsBean tempObj = answerSheetQuestionBeenList.get(position);
        //只用判断convertView等于null,不需要判断parent==null
        if (convertView == null) {
            //减少布局的加载
            convertView = LayoutInflater.from(context).inflate(R.layout.question_item, null);
            //减少findViewById的次数
            holder = new ViewHolder(convertView);
            //题目序号
            holder.questionOrderTv = (TextView) convertView.findViewById(R.id.question_order_tv);
            //题型
            holder.questionTypeTv = (TextView) convertView.findViewById(R.id.question_type_tv);

            //功能区
            holder.functionLayout = (LinearLayout) convertView.findViewById(R.id.function_layout);
            //选择题
            holder.choiceLayout = (LinearLayout) convertView.findViewById(R.id.choice_layout);
            //判断题
            holder.judgeLayout = (LinearLayout) convertView.findViewById(R.id.judge_layout);
            //主观题
            holder.subjectivityLayout = (RelativeLayout) convertView.findViewById(R.id.subjectivity_layout);

            //选择图片添加
            holder.picRv = (RecyclerView) convertView.findViewById(R.id.rv);
            holder.addImgIv = (ImageView) convertView.findViewById(R.id.add_iv);

            //判断题选择按钮
            holder.judgeRg = (RadioGroup) convertView.findViewById(R.id.judge_rg);
            holder.rightRb = (RadioButton) convertView.findViewById(R.id.right_rb);
            holder.wrongRb = (RadioButton) convertView.findViewById(R.id.wrong_rb);

            // The watcher is added only when a view is inflated, so a recycled view keeps a single
            // watcher that writes into whichever bean its tag holds at that moment.
            holder.subjectivityEt = (EditText) convertView.findViewById(R.id.subjectivity_et);
            //答案输入文本框
            holder.subjectivityEt.setTag(tempObj);
            holder.subjectivityEt.addTextChangedListener(new MyTextWatcher(holder));
            //将ViewHolder和convertView绑定在一起
            convertView.setTag(holder);
        } else {
            //复用convertView
            holder = (ViewHolder) convertView.getTag();
            // Re-tagging must come before the setText calls further down, because the watcher
            // fires on setText and writes into the bean held by the tag.
            holder.subjectivityEt.setTag(tempObj);
        }
        if (tempObj != null) {
            holder.questionOrderTv.setText((position + 1)+".");
            holder.questionTypeTv.setText(tempObj.getExerciseTypeName());
            // Type ids are strings and the constants are turned into strings for the comparison;
            // an id that matches none of the three, including null, falls to the last branch and
            // shows the image grid.
            if (String.valueOf(Constants.CHOICE_QUESTION).equals(tempObj.getExerciseTypeId())) {//选择
                holder.functionLayout.setVisibility(View.VISIBLE);
                holder.choiceLayout.setVisibility(View.VISIBLE);
                holder.judgeLayout.setVisibility(View.GONE);
                holder.subjectivityLayout.setVisibility(View.GONE);

            } else if (String.valueOf(Constants.JUDGE_QUESTION).equals(tempObj.getExerciseTypeId())) {//判断
                holder.functionLayout.setVisibility(View.VISIBLE);
                holder.judgeLayout.setVisibility(View.VISIBLE);
                holder.choiceLayout.setVisibility(View.GONE);
                holder.subjectivityLayout.setVisibility(View.GONE);
            } else if (String.valueOf(Constants.FILL_QUESTION_AUTO_CHECK).equals(tempObj.getExerciseTypeId())) {//填空
                holder.functionLayout.setVisibility(View.VISIBLE);
                holder.subjectivityLayout.setVisibility(View.VISIBLE);
                holder.judgeLayout.setVisibility(View.GONE);
                holder.choiceLayout.setVisibility(View.GONE);

                holder.subjectivityEt.setVisibility(View.VISIBLE);
                holder.picRv.setVisibility(View.GONE);
                holder.addImgIv.setVisibility(View.GONE);
            } else {
                holder.functionLayout.setVisibility(View.VISIBLE);
                holder.subjectivityLayout.setVisibility(View.VISIBLE);
                holder.judgeLayout.setVisibility(View.GONE);
                holder.choiceLayout.setVisibility(View.GONE);

                holder.subjectivityEt.setVisibility(View.GONE);
                holder.picRv.setVisibility(View.VISIBLE);
                holder.addImgIv.setVisibility(View.VISIBLE);
            }
            //多选题
            for (int i = 0; i < holder.checkBoxes.length; i++) {
                //将position存入CheckBox的tag属性中
                holder.checkBoxes[i].setTag(R.id.postion, position);
                holder.checkBoxes[i].setTag(R.id.layout, holder.checkBoxes);
                holder.checkBoxes[i].setClickable(true);
                holder.checkBoxes[i].setOnCheckedChangeListener(null);
            }
            clearAllCheck(holder.checkBoxes);
            //判断题
            holder.judgeRg.setOnCheckedChangeListener(null);
            holder.judgeRg.clearCheck();
            //将position存入Radiogroup的tag属性中
            holder.judgeRg.setTag(R.id.postion, position);

            //点击添加图片
            holder.addImgIv.setOnClickListener(this);

            //图片选择器
            GridLayoutManager manager = new GridLayoutManager(context, 3);
            holder.picRv.setLayoutManager(manager);
            pictureSelectorAdapter = new PictureSelectorAdapter(context, new PictureSelectorAdapter.onAddPicClickListener() {
                @Override
                public void onAddPicClick(int type, int pos, View v) {
                    // Opens a preview only when the question already has at least one image; pos
                    // is the row position the adapter was given at construction.
                    if (getItem(pos).getSelectMedia().size() > 0) {
                        PictureSelector.create(context).externalPicturePreview(position, getItem(pos).getSelectMedia());
                    }
                }
            }, position);
            pictureSelectorAdapter.setOnItemClickListener(new PictureSelectorAdapter.OnItemClickListener() {

                @Override
                public void onItemClick(int picPos, View v) {
                    // Previews this row's images, starting at the tapped picture.
                    if (getItem(position).getSelectMedia().size() > 0) {
                        PictureSelector.create(context).externalPicturePreview(picPos, getItem(position).getSelectMedia());
                    }
                }

                @Override
                public void onRemoveImg(int pos, View v) {
                    // The row's adapter is read from the tapped view's tag; the pos-th image is
                    // removed from the question's own list, and the adapter is then given that
                    // list and redrawn.
                    curAdapter = (PictureSelectorAdapter) v.getTag(R.id.adapter);
                    answerSheetQuestionBeenList.get(position).getSelectMedia().remove(pos);
                    curAdapter.setList(answerSheetQuestionBeenList.get(position).getSelectMedia());
                    curAdapter.notifyDataSetChanged();
                }
            });
            holder.picRv.setAdapter(pictureSelectorAdapter);
            // The shared onClick reads these two tags to find the row and its image adapter.
            holder.picRv.setTag(R.id.postion, position);    // 第i条阅读题正被选着图片
            holder.picRv.setTag(R.id.adapter, pictureSelectorAdapter);
            // 用来添加图片
            holder.addImgIv.setTag(R.id.postion, position);
            holder.addImgIv.setTag(R.id.adapter, pictureSelectorAdapter);
            pictureSelectorAdapter.setiPathmap(new IPathMap() {
                @Override
                public void getPathMap(Map<String, String> pathMap) {

                }
            });
            //设置选择题
            AnswerSheetQuestionSettingUtil.setChoiceOptionsLayout(holder.choiceLayout, tempObj);
            if (String.valueOf(Constants.CHOICE_QUESTION).equals(tempObj.getExerciseTypeId())) {//选择
                if (StringUtil.isNotEmpty(tempObj.getCommitAnswer(), false)) {
                    // The saved answer is a comma-separated list of letters, so "A,C" checks boxes
                    // 0 and 2; any token other than A to H is skipped.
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
                            default:
                                break;
                        }
                    }
                } else {
                    for (int i = 0; i < holder.checkBoxes.length; i++) {
                        holder.checkBoxes[i].setChecked(false);
                    }
                }
                // Listeners are attached only after restoring, and only for choice rows, so only
                // taps by the user call setAnswer.
                for (int i = 0; i < holder.checkBoxes.length; i++) {
                    holder.checkBoxes[i].setOnCheckedChangeListener(this);
                }
            } else if (String.valueOf(Constants.JUDGE_QUESTION).equals(tempObj.getExerciseTypeId())) {//判断
                holder.judgeRg.setOnCheckedChangeListener(null);
                if (StringUtil.isNotEmpty(tempObj.getCommitAnswer(), false)) {
                    // Any saved answer containing "1" checks the right button, for example "1";
                    // any other non-empty answer, such as "0", checks the wrong button.
                    if (tempObj.getCommitAnswer().contains("1")) {
                        holder.judgeRg.check(R.id.right_rb);
                    } else {
                        holder.judgeRg.check(R.id.wrong_rb);
                    }
                } else {
                    //所有的RadioButton都未被选中！
                    holder.judgeRg.clearCheck();
                }
                // Attached after restoring so that check() above does not store the answer again.
                holder.judgeRg.setOnCheckedChangeListener(this);
            } else if (String.valueOf(Constants.FILL_QUESTION_AUTO_CHECK).equals(tempObj.getExerciseTypeId())) {//填空
                if (StringUtil.isNotEmpty(tempObj.getCommitAnswer(), false)) {
                    // The tag already points at tempObj, so the text this sets is written back to
                    // that same question. An empty text is stored as an empty answer.
                    holder.subjectivityEt.setText(tempObj.getCommitAnswer());
                } else {
                    holder.subjectivityEt.setText("");
                }
            } else {  //主观题
                // The fresh adapter of this row is filled with this row's images.
                pictureSelectorAdapter.setList(tempObj.getSelectMedia());
                pictureSelectorAdapter.notifyDataSetChanged();
            }
            //if the adapter has not remove focus, the EditText may has focus even if the EditText is gone
            holder.subjectivityEt.clearFocus();
            // Runs after clearFocus, so at most the row whose position equals index keeps focus.
            if (index != -1 && index == position) {
                holder.subjectivityEt.requestFocus();
            }
        }
        return convertView;
    }

    OnImgItemListener onImgItemListener;

    public interface OnImgItemListener {
        /**
         * @param pos      选择第几个图片框
         * @param picPos   选择第几张图片
         * @param view
         */
        void onItemClick(int pos, int picPos, View view);
    }

    /**
     * Redraws every row after the listener is stored.
     */
    public void setOnImgItemListener(OnImgItemListener onImgItemListener) {
        this.onImgItemListener = onImgItemListener;
        notifyDataSetChanged();
    }

    /**
     * 避免重复查找组件，加快UI重绘效率
     */
    public class ViewHolder {
        //题目序号
        TextView questionOrderTv;
        //题型
        TextView questionTypeTv;

        //功能区
        LinearLayout functionLayout;
        //选择题
        LinearLayout choiceLayout;
        CheckBox aCb;
        CheckBox bCb;
        CheckBox cCb;
        CheckBox dCb;
        CheckBox eCb;
        CheckBox fCb;
        CheckBox gCb;
        CheckBox hCb;
        //多选题多个CheckBox
        public CheckBox[] checkBoxes = new CheckBox[]{aCb, bCb, cCb, dCb, eCb, fCb, gCb, hCb};

        /**
         * Listed in the same order as the letters A to H, so slot i is the box that getView checks
         * for the i-th letter of a saved answer.
         */
        int[] checkBoxIds = new int[]{R.id.a_cb, R.id.b_cb, R.id.c_cb, R.id.d_cb, R.id.e_cb, R.id.f_cb, R.id.g_cb, R.id.h_cb};
        //判断题
        LinearLayout judgeLayout;
        //题目选择图片的添加
        public ImageView addImgIv;
        RecyclerView picRv;
        PictureSelectorAdapter pictureSelectorAdapter;
        //判断题RadioGroup
        public RadioGroup judgeRg;
        public RadioButton rightRb;
        public RadioButton wrongRb;
        //主观题（填空与答案）
        RelativeLayout subjectivityLayout;
        public EditText subjectivityEt;

        //构造方法，查找多选题的CheckBox
        ViewHolder(View rootView) {
            //多选题多个CheckBox添加 ID
            for (int i = 0; i < checkBoxes.length; i++) {
                // Fills each slot from the matching id; a slot whose id is not found in the layout
                // stays null, which clearAllCheck skips.
                checkBoxes[i] = (CheckBox) rootView.findViewById(checkBoxIds[i]);
            }
        }
    }

    /**
     * 点击添加图片，弹出图片来源选择窗口
     */
    @Override
    public void onClick(View view) {
        // Only the add-image button is handled; a click from any other view does nothing.
        switch (view.getId()) {
            case R.id.add_iv:
                // A new popup is built on each tap, and its three handlers capture the tapped view
                // so they can read its tags later.
                showPopPersonalHeadphotoWindow = new ShowPopPersonalHeadphotoWindow(context, true);
                showPopPersonalHeadphotoWindow.setTitleTv(UiUtil.getString(R.string.chose_pic));
                showPopPersonalHeadphotoWindow.showPopupWindow(view);
                showPopPersonalHeadphotoWindow.getLlPicture().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The row is read from the tag when the option is chosen, and a question
                        // that already has five images only gets a toast.
                        final int pos = (int) view.getTag(R.id.postion);
                        if (answerSheetQuestionBeenList.get(pos).getSelectMedia().size() >= 5) {
                            ToastUtil.showText(UiUtil.getString(R.string.max_five_pic));
                        } else {
                            curPos = pos;
                            curAdapter = (PictureSelectorAdapter) view.getTag(R.id.adapter);
                            // curPos and curAdapter are set before the gallery opens, since
                            // setChose(List) later uses them to store and show the picked images.
                            gallery(answerSheetQuestionBeenList.get(pos).getSelectMedia(), curAdapter);
                            showPopPersonalHeadphotoWindow.canclePopUpWindow();
                        }
                    }
                });
                showPopPersonalHeadphotoWindow.getLlTakephoto().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final int pos = (int) view.getTag(R.id.postion);
                        if (answerSheetQuestionBeenList.get(pos).getSelectMedia().size() >= 5) {
                            ToastUtil.showText(UiUtil.getString(R.string.max_five_pic));
                        } else {
                            // A toast is shown before the camera opens; the same five-image limit
                            // and the same curPos and curAdapter setup apply as for the gallery.
                            ToastUtil.showText(UiUtil.getString(R.string.photograph_focusing_accurate));
                            curPos = pos;
                            curAdapter = (PictureSelectorAdapter) view.getTag(R.id.adapter);
                            camera(answerSheetQuestionBeenList.get(pos).getSelectMedia(), curAdapter);
                            showPopPersonalHeadphotoWindow.canclePopUpWindow();
                        }
                    }
                });
                showPopPersonalHeadphotoWindow.getOpenPaletteRl().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final int pos = (int) view.getTag(R.id.postion);
                        if (answerSheetQuestionBeenList.get(pos).getSelectMedia().size() >= 5) {
                            ToastUtil.showText(UiUtil.getString(R.string.max_five_pic));
                        } else {
                            curPos = pos;
                            curAdapter = (PictureSelectorAdapter) view.getTag(R.id.adapter);
                            // The palette is given the test paper id and started for a result with
                            // START_PALETTE_REQUEST_CODE, so the host activity gets the drawing
                            // back.
                            Intent paletteIntent = new Intent(context, PaletteActivity.class);
                            paletteIntent.putExtra("homework_id", testPaperId);
                            context.startActivityForResult(paletteIntent, Constants.START_PALETTE_REQUEST_CODE);
                            showPopPersonalHeadphotoWindow.canclePopUpWindow();
                        }
                    }
                });
                break;
        }
    }

    /**
     * 照相
     */
    public void camera(List<LocalMedia> selectMedia, PictureSelectorAdapter adapter) {
        // The adapter limit matches the five-image check made before this call.
        adapter.setSelectMax(5);
        PictureSelectorUtil.camera(context, selectMedia, PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * 从相册里面取照片
     */
    public void gallery(List<LocalMedia> selectMedia, PictureSelectorAdapter adapter) {
        // Same five-image limit as camera; the current selection is passed on to the gallery.
        adapter.setSelectMax(5);
        PictureSelectorUtil.gallery(context, selectMedia);
    }

    /**
     * 清除所有答案
     *
     * @param checks
     */
    private void clearAllCheck(CheckBox[] checks) {
        for (int i = 0; i < checks.length; i++) {
            CheckBox checkBox = checks[i];
            // Null slots are skipped, and each listener is removed before unchecking so no answer
            // is written.
            if (checkBox != null) {
                checkBox.setOnCheckedChangeListener(null);
                checkBox.setChecked(false);
            }
        }
    }

    /**
     * CheckBox开关变化
     *
     * @param buttonView
     * @param isChecked
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The row comes from the tag set in getView, and the box's own text is passed as the
        // option content together with its new state.
        int postion = (int) buttonView.getTag(R.id.postion);
        String content = buttonView.getText().toString();
        AnswerSheetQuestionSettingUtil.setAnswer(getItem(postion), isChecked, content);
    }

    /**
     * RadioGroup开关变化
     *
     * @param group     RadioGroup
     * @param checkedId 选中的RadioButton ID
     */
    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        int position = (int) group.getTag(R.id.postion);
        // After a clear, checkedId matches no button, so rb is null and an empty answer is stored.
        RadioButton rb = (RadioButton) group.findViewById(checkedId);
        String content = "";
        if (rb != null) {
            content = rb.getText().toString();
            // A button whose text contains the "right" string gives "1", any other button gives
            // "0".
            if (content.contains(UiUtil.getString(R.string.right))) {
                content = "1";
            } else {
                content = "0";
            }
        }
        answerSheetQuestionBeenList.get(position).setCommitAnswer(content);
    }

    public List<InteractAnswerSheetQuestionBean.DataBean.TestQuestionsBean> getAnswerSheetQuestionBeenList() {
        return answerSheetQuestionBeenList;
    }

    /**
     * Only replaces the reference; the rows are not redrawn until notifyDataSetChanged is called.
     */
    public void setAnswerSheetQuestionBeenList(List<InteractAnswerSheetQuestionBean.DataBean.TestQuestionsBean> answerSheetQuestionBeenList) {
        this.answerSheetQuestionBeenList = answerSheetQuestionBeenList;
    }

    /**
     * 已选择的图片
     *
     * @param selectMedia
     */
    public void setChose(List<LocalMedia> selectMedia) {
        // A null result changes nothing; otherwise the row's old list is emptied, replaced by the
        // given list, and both the row's grid and the whole list are redrawn.
        if (selectMedia != null) {
            answerSheetQuestionBeenList.get(curPos).getSelectMedia().clear();
            answerSheetQuestionBeenList.get(curPos).setSelectMedia(selectMedia);
            curAdapter.setList(selectMedia);
            curAdapter.notifyDataSetChanged();
            notifyDataSetChanged();
        }
    }

    /**
     * 从画板添加已选择图片
     *
     * @param imagePath
     */
    public void setChose(String imagePath) {
        // The palette image is added to the list of the row stored in curPos.
        List<LocalMedia> selectMedia = answerSheetQuestionBeenList.get(curPos).getSelectMedia();
        File paletteFile = new File(imagePath);
        // A path with no file on disk is ignored, and so is an image the list already contains or
        // a null list.
        if (paletteFile.exists()) {
            LocalMedia localMedia = new LocalMedia();
            localMedia.setPath(imagePath);
            if (selectMedia != null && !selectMedia.contains(localMedia)) {
                selectMedia.add(localMedia); // 添加画板图片
                curAdapter.setList(selectMedia);
                curAdapter.notifyDataSetChanged();
                // Also redraws the rows, so the picture-answer branch of getView reloads each
                // row's images.
                notifyDataSetChanged();
            }
        }
    }

    /**
     * @description 输入框内容变化监听器
     */
    class MyTextWatcher implements TextWatcher {

        /**
         * The holder this watcher was created with, whose text box it is attached to.
         */
        private ViewHolder mHolder;

        public MyTextWatcher(ViewHolder holder) {
            mHolder = holder;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Empty text is stored too, so clearing the box clears the stored answer.
            if (s != null) {
                InteractAnswerSheetQuestionBean.DataBean.TestQuestionsBean textObj =
                        (InteractAnswerSheetQuestionBean.DataBean.TestQuestionsBean) mHolder.subjectivityEt.getTag();
                // The bean comes from the tag, so after a view is recycled the text goes to the
                // question now bound to it.
                textObj.setCommitAnswer(s.toString());
            }
        }
    }
}
