package ins.framework.mail;

import java.util.Map;

import javax.mail.internet.MimeMessage;

import org.springframework.mail.SimpleMailMessage;
import org.springframework.mail.javamail.MimeMessageHelper;

/**
 * 
 * 邮件业务描述
 * 
 */

public interface MailService {

    /**
     * 发布邮件消息
     * 
     * @param mailMessage 邮件信息
     */
    public void send(SimpleMailMessage mailMessage);

    /**
     * 
     * 发布邮件消息
     * 
     * @param from 邮件发出地址
     * @param to 邮件接收地址
     * @param subject 主题
     * @param text 内容
     */
    public void send(String from, String to, String subject, String text);

    /**
     * 利用模板发送邮件
     * 
     * @param mailMessage 邮件信息
     * @param vmTemplateName 模板
     * @param model 模板中的参数列表
     */
    public void send(SimpleMailMessage mailMessage, String vmTemplateName, Map model);
    
    /**
     * 创建邮件消息辅助对象
     * @return
     */
    public MimeMessageHelper createMimeMessageHelper();
    
    /**
     * 发布邮件消息
     * @param msg
     */
    public void send(MimeMessage msg);
}
