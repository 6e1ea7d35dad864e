/*
 * Checks that EventObserverManager, built from a list of Observers, delivers every notifyObservers
 * call to each observer, passing the argument or null when none is given. Only the four deliveries
 * are asserted, not their order.
 */
package ins.framework.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Observer;

import org.junit.Test;

public class EventObserverManagerTest {

    @Test
    public void everyCallReachesEveryObserver() {
        List<String> seen = new ArrayList<String>();
        Observer first = (o, arg) -> seen.add("first:" + arg);
        Observer second = (o, arg) -> seen.add("second:" + arg);
        EventObserverManager manager = new EventObserverManager(Arrays.asList(first, second));
        manager.notifyObservers("a");
        manager.notifyObservers();
        assertEquals(4, seen.size());
        assertTrue(seen.containsAll(Arrays.asList("first:a", "second:a", "first:null", "second:null")));
    }
}
