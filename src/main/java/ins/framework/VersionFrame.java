/*
 * Builds a Swing window titled with Version's description and holding one centred label of
 * description, a space and version, sized 320 by 120 but not made visible here.
 */
package ins.framework;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

/**
 * 版本信息窗口
 */
public class VersionFrame extends JFrame {

    private static final long serialVersionUID = 1L;

    public VersionFrame() {
        super(Version.getDescription());
        getContentPane().add(new JLabel(Version.getDescription() + " " + Version.getVersion(),
            SwingConstants.CENTER));
        setSize(320, 120);
    }
}
