/*
 * Shares cache entries across JVMs that join the same JGroups cluster. getIntance joins the
 * cluster named by cacheName once per name and wraps a ReplicatedHashMap, so the inherited
 * CacheManager methods read and write replicated data. Its registry is separate from
 * CacheManager's, so one name can have both a local and a distributed instance.
 */
package ins.framework.cache;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.jgroups.JChannel;
import org.jgroups.blocks.ReplicatedHashMap;

/**
 * 分布式缓存：加入同名JGroups集群的各JVM共享缓存数据，名称即集群名称及key前缀
 */
public class DistributedCacheManager extends CacheManager {
    /** JGroups协议栈配置（类路径） */
    public static final String CONFIG = "jgroups-cache.xml";
    /** 加入集群时取已有数据的超时（毫秒） */
    private static final long STATE_TIMEOUT = 10000;
    private static final Map<String, DistributedCacheManager> INSTANCES = new ConcurrentHashMap<>();

    private DistributedCacheManager(String cacheName, Map<String, Object> cache) {
        super(cacheName, cache);
    }

    /**
     * 取集群对应的缓存，首次调用时加入集群
     * @param cacheName 集群名称
     * @return DistributedCacheManager
     */
    public static DistributedCacheManager getIntance(String cacheName) {
        // computeIfAbsent runs join at most once per name; if join throws, no entry is recorded
        // and a later call tries again.
        return INSTANCES.computeIfAbsent(cacheName, DistributedCacheManager::join);
    }

    private static DistributedCacheManager join(String cacheName) {
        try {
            JChannel channel = new JChannel(CONFIG);
            ReplicatedHashMap<String, Object> map = new ReplicatedHashMap<>(channel);
            // Makes updates synchronous across the cluster rather than asynchronous.
            map.setBlockingUpdates(true);
            // The channel must be connected before start, which fetches the entries already in the
            // cluster, waiting up to STATE_TIMEOUT milliseconds.
            channel.connect(cacheName);
            map.start(STATE_TIMEOUT);
            return new DistributedCacheManager(cacheName, map);
        }
        catch (Exception e) {
            throw new IllegalStateException("加入缓存集群失败: " + cacheName, e);
        }
    }
}
