/*
 * Null-aware string checks, mostly regular expressions that must match the whole string, plus a
 * truncation helper.
 */
package com.example.administrator.studentsclient.utils;

import java.util.regex.Pattern;

public class StringUtil {
    /**
     * @param isTrim 为true时去掉首尾空白再判断
     */
    public static boolean isNotEmpty(String str, boolean isTrim) {
        if (str == null) {
            return false;
        }
        return (isTrim ? str.trim() : str).length() > 0;
    }

    public static boolean isLetterOrDigit(String str) {
        // The star quantifier lets the empty string match, so these checks return true for it.
        return Pattern.matches("[a-zA-Z0-9]*", str);
    }

    public static boolean isNumberMatcher(String str) {
        return Pattern.matches("[0-9]*", str);
    }

    /**
     * 汉字、字母、数字和常用标点
     */
    public static boolean isChineseOrLetterOrDigitAndSymbol(String str) {
        // The && intersects Han characters, letters, digits, whitespace, punctuation and symbols
        // with everything outside the other-symbol category, which leaves emoji-type symbols out.
        return Pattern.matches("[\\u4e00-\\u9fa5a-zA-Z0-9\\s\\p{P}\\p{S}&&[^\\p{So}]]*", str);
    }

    /**
     * 是否含有表情
     */
    public static boolean isMatcher(String str) {
        // Emoji are matched as surrogate pairs in three high-surrogate ranges, plus the U+2600 to
        // U+27FF block. find reports any single occurrence.
        return Pattern.compile("[\\ud83c\\udc00-\\ud83c\\udfff]|[\\ud83d\\udc00-\\ud83d\\udfff]|[\\ud83e\\udd00-\\ud83e\\uddff]|[\\u2600-\\u27ff]").matcher(str).find();
    }

    /**
     * 是否含有图片标签
     */
    public static boolean isMatcherImg(String str) {
        return str != null && Pattern.compile("<img[^>]*>", Pattern.CASE_INSENSITIVE).matcher(str).find();
    }

    public static boolean isPhone(String str) {
        // Requires exactly eleven digits with a leading 1.
        return str != null && Pattern.matches("1[0-9]{10}", str);
    }

    /**
     * 超过length个字符时截断
     */
    public static String getSubStr(String str, int length) {
        if (str == null || str.length() <= length) {
            return str;
        }
        return str.substring(0, length);
    }
}
