package ins.framework.rule;

import static org.junit.Assert.assertEquals;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class ILogRuleServiceTest {
    private static final String URL = "/ruleApp/ruleset";

    /** 检查三种调用形式：对象、map、指定输出名 */
    private void check(RuleService service) {
        assertEquals("v", service.executeRules("in", "v", URL));

        Map<String, Object> input = new HashMap<String, Object>();
        input.put("a", 1);
        input.put("b", "x");
        assertEquals(input, service.executeRules(input, URL));

        assertEquals("v", service.executeRules("in", "in", "v", URL));
    }

    @Test
    public void local() {
        check(new ILogRuleServiceImpl());
    }

    @Test
    public void remote() {
        check(new ILogRuleRemoteServiceImpl());
    }
}
