/*
 * Checks that SameDirClassFactoryBean, given class names, covers the classes in the same package
 * as each: from this test's class directory and, per the test name, from JUnit's archive through
 * JUnitCore. RunListener sits in a subpackage and must be left out.
 */
package ins.framework.dao;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.notification.RunListener;

public class SameDirClassFactoryBeanTest {

    @Test
    public void listsClassesBesideAClassInADirectoryAndInAJar() {
        SameDirClassFactoryBean classes = new SameDirClassFactoryBean(
            Arrays.asList(getClass().getName(), JUnitCore.class.getName()));
        assertTrue(classes.contains(getClass().getName()));
        assertTrue(classes.contains(GenericDaoHibernateTest.class.getName()));
        assertTrue(classes.contains(Request.class.getName()));
        assertFalse(classes.contains(RunListener.class.getName()));
    }
}
