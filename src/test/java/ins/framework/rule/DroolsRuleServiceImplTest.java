/*
 * Builds one Spring context with DroolsRuleServiceImpl beans, each given a rule file pattern and
 * one also given a DSL file, and checks which rules fire on RuleFact objects. The plain and DSL
 * beans must fire their named rules through the object, four-argument and map forms. The beans
 * with broken rule files must make calls fail rather than run with no rules.
 */
package ins.framework.rule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import ins.framework.RuleFact;

import java.util.HashMap;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.context.support.GenericApplicationContext;

public class DroolsRuleServiceImplTest {

    private static GenericApplicationContext context;

    /**
     * The context is built once for the class, so the rule files compile once and every test
     * shares the beans.
     */
    @BeforeClass
    public static void setUp() {
        context = new GenericApplicationContext();
        context.registerBean("rules", DroolsRuleServiceImpl.class,
            bd -> bd.getPropertyValues().add("ruleFiles", "classpath:rules/*.drl"));
        context.registerBean("dslRules", DroolsRuleServiceImpl.class,
            bd -> bd.getPropertyValues().add("ruleFiles", "classpath:rules-dsl/*.drl")
                .add("dslFile", "classpath:rules-dsl/fact.dsl"));
        // Each broken file gets a bean named after it, so service(broken) finds it by the same
        // word.
        for (String broken : new String[] {"syntax", "compile"}) {
            context.registerBean(broken, DroolsRuleServiceImpl.class, bd -> bd.getPropertyValues()
                .add("ruleFiles", "classpath:rules-broken/" + broken + ".drl"));
        }
        // refresh creates the beans and sets their properties; it has to succeed even with the
        // broken beans, or every test in the class fails.
        context.refresh();
    }

    private RuleService service(String name) {
        return context.getBean(name, RuleService.class);
    }

    /** 两个规则文件的规则都触发，对象形式与四参数形式相同 */
    @Test
    public void objectForms() {
        RuleFact fact = new RuleFact();
        assertSame(fact, service("rules").executeRules("in", fact, null));
        assertEquals("[a, b]", fact.fired.toString());
        RuleFact other = new RuleFact();
        assertSame(other, service("rules").executeRules("in", "out", other, null));
        assertEquals("[a, b]", other.fired.toString());
    }

    @Test
    public void mapForm() {
        Map<String, Object> facts = new HashMap<String, Object>();
        facts.put("x", new RuleFact());
        facts.put("y", new RuleFact());
        service("rules").executeRules(facts, null);
        // Every map value is a separate fact, and each must record both rules.
        for (Object fact : facts.values()) {
            assertEquals("[a, b]", ((RuleFact) fact).fired.toString());
        }
    }

    @Test
    public void dslRules() {
        RuleFact fact = new RuleFact();
        service("dslRules").executeRules("in", fact, null);
        assertEquals("[c, d]", fact.fired.toString());
    }

    /** 规则文件有错时不发布空规则库：调用失败，而不是规则静默不触发 */
    @Test
    public void brokenRuleFiles() {
        // Only a NullPointerException counts as the expected failure; any other exception fails
        // the test.
        for (String broken : new String[] {"syntax", "compile"}) {
            try {
                service(broken).executeRules("in", new RuleFact(), null);
                fail(broken);
            } catch (NullPointerException expected) {
            }
        }
    }
}
