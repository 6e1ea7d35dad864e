/*
 * Static helper that centres a window on the screen by placing it relative to no component.
 */
package ins.framework.utils;

import java.awt.Window;

/**
 * Swing 工具类
 */
public class SwingUtils {

    private SwingUtils() {}

    /**
     * 窗口居中显示
     */
    public static void center(Window window) {
        window.setLocationRelativeTo(null);
    }
}
