/*
 * Collects query conditions and orderings as Rule entries kept in the order they are added. Each
 * add method appends one entry and returns this, so calls chain. EntityDaoHibernate turns equal
 * and like entries into restrictions and order entries into sort orders, applied in that same
 * order.
 */
package ins.framework.common;

import java.util.ArrayList;
import java.util.List;

/**
 * 查询规则: 属性等于某值、匹配某模式, 以及升降序. 各方法返回自身以便连写.
 */
public class QueryRule {

    /**
     * Type codes stored in each Rule; the DAO switches on these values.
     */
    public static final int EQUAL = 1;
    public static final int LIKE = 2;
    public static final int ASC_ORDER = 3;
    public static final int DESC_ORDER = 4;

    /**
     * getRules returns this list itself, so a caller that changes it changes the rule set.
     */
    private final List<Rule> rules = new ArrayList<Rule>();

    public static QueryRule getInstance() {
        return new QueryRule();
    }

    public QueryRule addEqual(String property, Object value) {
        return add(EQUAL, property, value);
    }

    /**
     * @param pattern 如 "Ab%"
     */
    public QueryRule addLike(String property, String pattern) {
        return add(LIKE, property, pattern);
    }

    public QueryRule addAscOrder(String property) {
        return add(ASC_ORDER, property, null);
    }

    public QueryRule addDescOrder(String property) {
        return add(DESC_ORDER, property, null);
    }

    /**
     * Duplicates are kept: adding the same property twice gives two entries.
     */
    private QueryRule add(int type, String property, Object value) {
        rules.add(new Rule(type, property, value));
        return this;
    }

    /**
     * @return 按加入顺序的规则
     */
    public List<Rule> getRules() {
        return rules;
    }

    /**
     * 一条规则: 类型、属性名及值(排序时为null)
     */
    public static class Rule {
        private final int type;
        private final String property;
        private final Object value;

        Rule(int type, String property, Object value) {
            this.type = type;
            this.property = property;
            this.value = value;
        }

        public int getType() {
            return type;
        }

        public String getProperty() {
            return property;
        }

        public Object getValue() {
            return value;
        }
    }
}
