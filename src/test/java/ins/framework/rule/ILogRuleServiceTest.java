/*
 * Runs the same three call forms against a local and a remote rule service and expects each to
 * return its input unchanged: the object value, the whole map, and the value under a separate
 * output name. A further test checks that a remote call closes the settings stream it reads.
 */
package ins.framework.rule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class ILogRuleServiceTest {
    /**
     * Rule set path passed as the last argument of every call.
     */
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

    /** 每次远程调用读取的 ilogJndi.properties 流都要关闭 */
    @Test
    public void remoteClosesTheSettingsFile() {
        final boolean[] closed = {false};
        Thread thread = Thread.currentThread();
        ClassLoader loader = thread.getContextClassLoader();
        // The replacement context class loader wraps every resource stream it returns so that
        // closing it is recorded; finally restores the original loader.
        thread.setContextClassLoader(new ClassLoader(loader) {
            @Override
            public InputStream getResourceAsStream(String name) {
                return new FilterInputStream(super.getResourceAsStream(name)) {
                    @Override
                    public void close() throws IOException {
                        closed[0] = true;
                        super.close();
                    }
                };
            }
        });
        try {
            new ILogRuleRemoteServiceImpl().executeRules("in", "v", URL);
        } finally {
            thread.setContextClassLoader(loader);
        }
        // Passes when a stream obtained through that loader during the call was closed.
        assertTrue(closed[0]);
    }
}
