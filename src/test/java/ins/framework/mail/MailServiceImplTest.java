/*
 * Sends real SMTP mail from MailServiceImpl to a GreenMail server that the JUnit rule starts on
 * its test port for each test, then reads the received messages back to check sender, first
 * recipient, subject and body. It covers both plain-text forms, the template form with a model,
 * and a MIME message built through the helper.
 */
package ins.framework.mail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.HashMap;
import java.util.Map;

import javax.mail.Message;
import javax.mail.internet.MimeMessage;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.springframework.mail.SimpleMailMessage;
import org.springframework.mail.javamail.JavaMailSenderImpl;
import org.springframework.mail.javamail.MimeMessageHelper;

import com.icegreen.greenmail.junit.GreenMailRule;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetupTest;

public class MailServiceImplTest {

    @Rule
    public GreenMailRule greenMail = new GreenMailRule(ServerSetupTest.SMTP);

    /**
     * JUnit creates a new test instance per method, so each test gets a fresh service; setUp wires
     * its sender.
     */
    private MailServiceImpl service = new MailServiceImpl();

    @Before
    public void setUp() {
        JavaMailSenderImpl sender = new JavaMailSenderImpl();
        // Points the sender at the local GreenMail server, with no authentication configured.
        sender.setHost("127.0.0.1");
        sender.setPort(ServerSetupTest.SMTP.getPort());
        service.setMailSender(sender);
    }

    private MimeMessage check(int i, String from, String to, String subject) throws Exception {
        // i is the position of the message among those received in this test, matching the order
        // of the sends.
        MimeMessage m = greenMail.getReceivedMessages()[i];
        assertEquals(from, m.getFrom()[0].toString());
        assertEquals(to, m.getRecipients(Message.RecipientType.TO)[0].toString());
        assertEquals(subject, m.getSubject());
        return m;
    }

    @Test
    public void sendsPlainMessages() throws Exception {
        SimpleMailMessage msg = new SimpleMailMessage();
        msg.setFrom("a@x.org");
        msg.setTo("b@x.org");
        msg.setSubject("s1");
        msg.setText("t1");
        service.send(msg);
        service.send("c@x.org", "d@x.org", "s2", "t2");
        // Bodies are trimmed so line endings added in transport do not affect the comparison.
        assertEquals("t1", GreenMailUtil.getBody(check(0, "a@x.org", "b@x.org", "s1")).trim());
        assertEquals("t2", GreenMailUtil.getBody(check(1, "c@x.org", "d@x.org", "s2")).trim());
    }

    @Test
    public void sendsTemplate() throws Exception {
        SimpleMailMessage msg = new SimpleMailMessage();
        msg.setFrom("a@x.org");
        msg.setTo("b@x.org");
        msg.setSubject("s");
        Map<String, Object> model = new HashMap<>();
        model.put("name", "Ann");
        model.put("amount", 42);
        // mail-test.vm on the test class path must render the name and amount into the single
        // expected line.
        service.send(msg, "mail-test.vm", model);
        assertEquals("Hello Ann, total 42.", GreenMailUtil.getBody(check(0, "a@x.org", "b@x.org", "s")).trim());
    }

    @Test
    public void sendsMimeMessage() throws Exception {
        MimeMessageHelper helper = service.createMimeMessageHelper();
        helper.setFrom("a@x.org");
        helper.setTo("b@x.org");
        helper.setSubject("s");
        helper.setText("t");
        service.send(helper.getMimeMessage());
        MimeMessage m = check(0, "a@x.org", "b@x.org", "s");
        // The content type has to carry UTF-8, the encoding createMimeMessageHelper sets.
        assertTrue(m.getContentType().contains("UTF-8"));
        assertEquals("t", GreenMailUtil.getBody(m).trim());
    }
}
