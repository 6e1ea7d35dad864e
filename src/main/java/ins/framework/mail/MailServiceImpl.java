/*
 * Sends mail through an injected JavaMailSender, which must be set with setMailSender before any
 * send. The plain-text overloads build or copy a SimpleMailMessage and all end in
 * send(SimpleMailMessage). The template overload renders a Velocity template from the class path
 * with the given model and uses the output as the body. MIME messages come from
 * createMimeMessageHelper, are filled in by the caller, and go out through send(MimeMessage).
 */
package ins.framework.mail;

import java.io.StringWriter;
import java.util.Map;

import javax.mail.internet.MimeMessage;

import org.apache.velocity.VelocityContext;
import org.apache.velocity.app.VelocityEngine;
import org.apache.velocity.runtime.RuntimeConstants;
import org.apache.velocity.runtime.log.NullLogChute;
import org.apache.velocity.runtime.resource.loader.ClasspathResourceLoader;
import org.springframework.mail.SimpleMailMessage;
import org.springframework.mail.javamail.JavaMailSender;
import org.springframework.mail.javamail.MimeMessageHelper;

/**
 * 
 * 邮件业务实现,基于JavaMailSender,模板从类路径加载
 * 
 */
public class MailServiceImpl implements MailService {

    private static final String ENCODING = "UTF-8";

    private JavaMailSender mailSender;

    /**
     * One engine per service, configured and initialized in the constructor and reused for every
     * template.
     */
    private final VelocityEngine velocityEngine = new VelocityEngine();

    public MailServiceImpl() {
        // Templates are loaded only from the class path, and Velocity's own logging is discarded.
        velocityEngine.setProperty(RuntimeConstants.RESOURCE_LOADER, "class");
        velocityEngine.setProperty("class.resource.loader.class", ClasspathResourceLoader.class.getName());
        velocityEngine.setProperty(RuntimeConstants.RUNTIME_LOG_LOGSYSTEM_CLASS, NullLogChute.class.getName());
        velocityEngine.init();
    }

    /**
     * @param mailSender 邮件发送器
     */
    public void setMailSender(JavaMailSender mailSender) {
        this.mailSender = mailSender;
    }

    public void send(SimpleMailMessage mailMessage) {
        mailSender.send(mailMessage);
    }

    public void send(String from, String to, String subject, String text) {
        SimpleMailMessage mailMessage = new SimpleMailMessage();
        mailMessage.setFrom(from);
        mailMessage.setTo(to);
        mailMessage.setSubject(subject);
        mailMessage.setText(text);
        send(mailMessage);
    }

    public void send(SimpleMailMessage mailMessage, String vmTemplateName, Map model) {
        StringWriter writer = new StringWriter();
        // The template is read as UTF-8; a template that cannot be found makes Velocity throw
        // before anything is sent.
        velocityEngine.mergeTemplate(vmTemplateName, ENCODING, new VelocityContext(model), writer);
        // Works on a copy, so the caller's message keeps its original text.
        SimpleMailMessage message = new SimpleMailMessage(mailMessage);
        message.setText(writer.toString());
        send(message);
    }

    public MimeMessageHelper createMimeMessageHelper() {
        // The helper is not multipart and uses UTF-8 as its character encoding.
        return new MimeMessageHelper(mailSender.createMimeMessage(), ENCODING);
    }

    public void send(MimeMessage msg) {
        mailSender.send(msg);
    }
}
