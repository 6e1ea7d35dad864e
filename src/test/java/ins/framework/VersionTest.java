/*
 * Checks Version's description and version in whatever form the environment allows: printed
 * console output when there is no display, otherwise the title and label text of a VersionFrame.
 */
package ins.framework;

import static org.junit.Assert.assertEquals;

import java.awt.GraphicsEnvironment;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import javax.swing.JLabel;

import org.junit.Test;

public class VersionTest {

    @Test
    public void showsDescriptionAndVersion() {
        if (GraphicsEnvironment.isHeadless()) {
            PrintStream out = System.out;
            ByteArrayOutputStream printed = new ByteArrayOutputStream();
            // System.out is swapped for a buffer and restored in finally, so later tests keep the
            // real console.
            System.setOut(new PrintStream(printed, true));
            try {
                Version.main(new String[0]);
            } finally {
                System.setOut(out);
            }
            assertEquals("ins-arch4(4.1.0)", printed.toString().trim());
        } else {
            VersionFrame frame = new VersionFrame();
            assertEquals("ins-arch4", frame.getTitle());
            assertEquals("ins-arch4 4.1.0", ((JLabel) frame.getContentPane().getComponent(0)).getText());
            frame.dispose();
        }
    }
}
