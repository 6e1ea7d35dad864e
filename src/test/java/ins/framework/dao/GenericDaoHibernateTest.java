/*
 * Runs GenericDaoHibernate against a fresh in-memory H2 database. Each test gets a session factory
 * whose schema is built from Person; writes run inside TransactionTemplate transactions and reads
 * run outside them. The tests cover insert, update, save of an existing object, delete by object
 * and by key, find with like, equal and ordering rules, paging, and the three findUnique forms,
 * through both an empty subclass and a directly constructed DAO.
 */
package ins.framework.dao;

import static org.junit.Assert.*;

import ins.framework.common.Page;
import ins.framework.common.QueryRule;

import java.util.Map;

import org.hibernate.SessionFactory;
import org.hibernate.dialect.H2Dialect;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.springframework.jdbc.datasource.DriverManagerDataSource;
import org.springframework.orm.hibernate5.HibernateTransactionManager;
import org.springframework.orm.hibernate5.LocalSessionFactoryBuilder;
import org.springframework.transaction.support.TransactionTemplate;

public class GenericDaoHibernateTest {

    /**
     * Empty subclass that relies on GenericDaoHibernate's no-argument constructor, unlike
     * findAndPage, which passes Person.class.
     */
    static class PersonDao extends GenericDaoHibernate<Person, Long> {
    }

    private SessionFactory sessionFactory;
    private TransactionTemplate tx;

    @Before
    public void setUp() {
        // DB_CLOSE_DELAY=-1 keeps the in-memory database alive between connections; create-drop
        // builds the table on startup and drops it when tearDown closes the factory.
        LocalSessionFactoryBuilder builder = new LocalSessionFactoryBuilder(
                new DriverManagerDataSource("jdbc:h2:mem:dao;DB_CLOSE_DELAY=-1", "sa", ""));
        builder.addAnnotatedClasses(Person.class);
        builder.setProperty("hibernate.dialect", H2Dialect.class.getName());
        builder.setProperty("hibernate.hbm2ddl.auto", "create-drop");
        sessionFactory = builder.buildSessionFactory();
        tx = new TransactionTemplate(new HibernateTransactionManager(sessionFactory));
    }

    @After
    public void tearDown() {
        sessionFactory.close();
    }

    /**
     * Injects the shared factory and returns the DAO with its own static type, so callers keep
     * subclass methods.
     */
    private <D extends GenericDaoHibernate<Person, Long>> D wire(D dao) {
        dao.setSessionFactory(sessionFactory);
        return dao;
    }

    private void save(GenericDao<Person, Long> dao, Person... people) {
        // All given objects are saved in one transaction, which commits when the callback returns.
        tx.executeWithoutResult(s -> {
            for (Person p : people) {
                dao.save(p);
            }
        });
    }

    @Test
    public void writes() {
        PersonDao dao = wire(new PersonDao());
        Person ann = new Person("Ann", 30);
        Person bob = new Person("Bob", 40);
        save(dao, ann, bob);
        // The id was assigned during save because Person's id is generated.
        assertTrue(dao.exists(ann.getId()));
        ann.setAge(31);
        tx.executeWithoutResult(s -> dao.update(ann));
        assertEquals(31, dao.get(ann.getId()).getAge());
        ann.setAge(32);
        // Saving an object that already has an id updates its row rather than adding one, which
        // the count of 2 below confirms.
        save(dao, ann);
        assertEquals(32, dao.get(ann.getId()).getAge());
        assertEquals(2, dao.find(QueryRule.getInstance()).size());
        tx.executeWithoutResult(s -> dao.delete(ann));
        tx.executeWithoutResult(s -> dao.deleteByPK(bob.getId()));
        assertFalse(dao.exists(ann.getId()));
        assertNull(dao.get(bob.getId()));
    }

    @Test
    public void findAndPage() {
        GenericDao<Person, Long> dao = wire(new GenericDaoHibernate<Person, Long>(Person.class));
        save(dao, new Person("Bea", 3), new Person("Ann", 1), new Person("Ben", 5), new Person("Cid", 4),
                new Person("Bob", 2));
        // Like B% picks Bea, Ben and Bob; descending age orders them 5, 3, 2.
        assertEquals("Ben,Bea,Bob", names(dao.find(QueryRule.getInstance().addLike("name", "B%").addDescOrder("age"))));
        assertEquals("Cid", names(dao.find(QueryRule.getInstance().addEqual("age", 4))));
        // Ascending ages are Ann 1, Bob 2, Bea 3, Cid 4, Ben 5; page 2 of size 2 skips two rows,
        // leaving Bea and Cid, while the total still counts all five.
        Page page = dao.find(QueryRule.getInstance().addAscOrder("age"), 2, 2);
        assertEquals("Bea,Cid", names(page.getResult()));
        assertEquals(5, page.getTotalCount());
    }

    @Test
    public void findUnique() {
        PersonDao dao = wire(new PersonDao());
        save(dao, new Person("Ann", 1), new Person("Bob", 2));
        assertEquals(2, dao.findUnique("name", "Bob").getAge());
        assertNull(dao.findUnique("name", "Cid"));
        // A two-entry map matches only when both properties hold, so name Ann with age 2 finds
        // nothing.
        assertEquals("Ann", dao.findUnique(Map.<String, Object>of("name", "Ann", "age", 1)).getName());
        assertNull(dao.findUnique(Map.<String, Object>of("name", "Ann", "age", 2)));
        // Only Bob matches B% here, so the like rule still yields one row.
        assertEquals("Bob", dao.findUnique(QueryRule.getInstance().addLike("name", "B%")).getName());
        assertNull(dao.findUnique(QueryRule.getInstance().addEqual("age", 3)));
    }

    /**
     * Joins names with commas in list order, so orderings compare as one string.
     */
    private static String names(java.util.List<?> people) {
        StringBuilder sb = new StringBuilder();
        for (Object p : people) {
            sb.append(sb.length() > 0 ? "," : "").append(((Person) p).getName());
        }
        return sb.toString();
    }
}
