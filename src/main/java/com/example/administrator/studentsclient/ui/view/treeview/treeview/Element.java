/*
 * Holds one tree node for ChapterTreeAdapter: the display text, the depth, its own id and its
 * parent's id, and flags for whether it has children and is expanded. The adapter links nodes only
 * by matching parendId to another node's id, and it reads level, hasChildren and isExpanded to
 * decide indentation, arrows and what a tap does. bookId, tId and contentText are what the adapter
 * saves when a node is selected.
 */
package com.example.administrator.studentsclient.ui.view.treeview.treeview;

public class Element {
    /**
     * Roots have level 0. Each deeper level counts up from here, and the adapter indents by level.
     */
    public static final int TOP_LEVEL = 0;
    public static final int NO_PARENT = -1;

    /**
     * 内容标题
     */
    private String contentText;
    /**
     * 层级
     */
    private int level;
    //进行操作的id
    private String id;
    //操作上一级所需要的id
    private String parendId;
    //具体章节的id
    private String tId;
    //具体目录的id
    private String recordId;
    public boolean isCheck() {
        return check;
    }

    /**
     * Only top-level nodes can be checked. At any other level the flag is forced to false.
     */
    public void setCheck(boolean check) {
        if (level == TOP_LEVEL) {
            this.check = check;
        } else {
            this.check = false;
        }
    }

    private boolean check;

    /**
     * 是否有子节点
     */
    private boolean hasChildren;
    /**
     * 是否展开
     */
    private boolean isExpanded;

    /**
     * bookId, exerciseStatus and lv are not constructor parameters. They keep their defaults, null
     * and 0, until their setters are called.
     */
    public Element(String contentText, int level, String id, String parendId, String tId, boolean hasChildren, boolean isExpanded, String recordId) {
        super();
        this.contentText = contentText;
        this.level = level;
        this.id = id;
        this.parendId = parendId;
        this.tId = tId;
        this.hasChildren = hasChildren;
        this.isExpanded = isExpanded;
        this.recordId = recordId;
        this.check = false;
    }

    /**
     * lv is stored apart from level. The adapter reads only level.
     */
    public int getLv() {
        return lv;
    }

    public void setLv(int lv) {
        this.lv = lv;
    }

    private int lv;

    /**
     * The adapter treats 0 as not yet practiced and any other value as practiced.
     */
    public int getExerciseStatus() {
        return exerciseStatus;
    }

    public void setExerciseStatus(int exerciseStatus) {
        this.exerciseStatus = exerciseStatus;
    }

    private int exerciseStatus;

    public String getBookId() {
        return bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    private String bookId;

    public String gettId() {
        return tId;
    }

    public void settId(String tId) {
        this.tId = tId;
    }

    public boolean isExpanded() {
        return isExpanded;
    }

    public void setExpanded(boolean isExpanded) {
        this.isExpanded = isExpanded;
    }

    public String getContentText() {
        return contentText;
    }

    public void setContentText(String contentText) {
        this.contentText = contentText;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Must equal the id of this node's parent and be non-null, because the adapter both walks up
     * and finds children by this value.
     */
    public String getParendId() {
        return parendId;
    }

    public void setParendId(String parendId) {
        this.parendId = parendId;
    }

    public boolean isHasChildren() {
        return hasChildren;
    }

    public void setHasChildren(boolean hasChildren) {
        this.hasChildren = hasChildren;
    }

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }
}
