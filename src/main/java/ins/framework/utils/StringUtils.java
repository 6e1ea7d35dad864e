/*
 * Static helpers that wrap String.replace, replacing every non-overlapping occurrence from left to
 * right.
 */
package ins.framework.utils;

/**
 * 字符串工具类
 */
public class StringUtils {

    private StringUtils() {}

    /**
     * 将字符串中所有的oldStr替换为newStr
     */
    public static String replace(String text, String oldStr, String newStr) {
        return text.replace(oldStr, newStr);
    }

    /**
     * 将字符串中所有的oldChar替换为newStr
     */
    public static String replace(String text, char oldChar, String newStr) {
        // The char is turned into a one-character string and handled by the string overload.
        return replace(text, String.valueOf(oldChar), newStr);
    }
}
