/*
 * Reports the framework's version and description. Run as a program, it shows a centred window
 * that exits the JVM when closed.
 */
package ins.framework;

import ins.framework.utils.SwingUtils;

import javax.swing.JFrame;
import javax.swing.WindowConstants;

/**
 * 项目版本查询类
 */
public class Version {

    public static final String versionNo = "4.1.0";

    private Version() {}

    public static String getVersion() {
        return versionNo;
    }

    public static String getDescription() {
        return "ins-arch4";
    }

    public static void main(String[] args) {
        try {
            JFrame myFrame = new VersionFrame();
            myFrame.setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);

            // Center frame
            SwingUtils.center(myFrame);
            myFrame.setVisible(true);
        }
        catch (Exception e) {
            // If the window cannot be built or shown, this prints the text form instead, here
            // "ins-arch4(4.1.0)".
            System.out.println(getDescription() + "(" + getVersion() + ")");
        }
    }
}
