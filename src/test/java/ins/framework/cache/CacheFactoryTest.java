/*
 * Exercises both cache kinds from CacheFactory. For the singleton kind it checks one instance per
 * name, key building and every read, write and clear method. For the distributed kind it opens a
 * second JGroups member in the same JVM and watches puts and removals arrive there.
 */
package ins.framework.cache;

import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.function.BooleanSupplier;

import org.jgroups.JChannel;
import org.jgroups.blocks.ReplicatedHashMap;
import org.junit.Test;

public class CacheFactoryTest {

    @Test
    public void singletonCache() {
        CacheService cache = CacheFactory.getIntance(CacheFactory.SINGLETON_CACHE, "code");
        // The same name must return the same instance, so state is shared between callers.
        assertSame(cache, CacheFactory.getIntance(CacheFactory.SINGLETON_CACHE, "code"));
        String a = cache.generateCacheKey("user", 1);
        String b = cache.generateCacheKey("user", 2);
        assertEquals("code_user_1", a);
        cache.putCache(a, "A");
        cache.putCache(b, "B");
        assertEquals("A", cache.getCache(a));
        assertTrue(cache.containsKey(a));
        assertTrue(cache.containsValue("A"));
        assertTrue(Arrays.asList(cache.getAllCacheName()).contains(a));
        cache.clearCache(a);
        assertFalse(cache.containsKey(a));
        assertTrue(cache.containsKey(b));
        // Clearing everything also removes b, which was still present.
        cache.clearAllCacheManager();
        assertEquals(0, cache.getAllCacheName().length);
    }

    @Test
    public void distributedCache() throws Exception {
        CacheService cache = CacheFactory.getIntance(CacheFactory.DISREUBUTED_CACHE, "cacheTest");
        String a = cache.generateCacheKey("a");
        String b = cache.generateCacheKey("b");
        cache.putCache(a, "A");
        try (JChannel channel = new JChannel(DistributedCacheManager.CONFIG);
             ReplicatedHashMap<String, Object> other = new ReplicatedHashMap<>(channel)) {
            channel.connect("cacheTest");
            other.start(10000);
            // Replication can lag behind the put, so each check polls instead of asserting once.
            assertTrue(poll(() -> "A".equals(other.get(a))));
            cache.putCache(b, "B");
            assertTrue(poll(() -> "B".equals(other.get(b))));
            cache.clearCache(a);
            assertTrue(poll(() -> !other.containsKey(a) && other.containsKey(b)));
        }
    }

    /**
     * Tests up to 50 times with 100 ms pauses, about five seconds, then returns one final
     * evaluation.
     */
    private static boolean poll(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 50 && !condition.getAsBoolean(); i++) {
            Thread.sleep(100);
        }
        return condition.getAsBoolean();
    }
}
