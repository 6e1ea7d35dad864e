/*
 * Fact that test rules mark by name; the TreeSet keeps names sorted and unique, so tests compare
 * stable strings.
 */
package ins.framework;

import java.util.Set;
import java.util.TreeSet;

/** 测试用事实：记录触发过的规则 */
public class RuleFact {

    public final Set<String> fired = new TreeSet<String>();

    public void fire(String rule) {
        fired.add(rule);
    }
}
