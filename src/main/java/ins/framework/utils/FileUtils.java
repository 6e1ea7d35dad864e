/*
 * Finds the class file of a given class through the class's own resource lookup and returns the
 * path part of that URL.
 */
package ins.framework.utils;

/**
 * 文件工具类
 */
public class FileUtils {

    private FileUtils() {}

    /**
     * 类文件所在位置的URL路径, 目录中如 /opt/app/classes/a/B.class, JAR包中如
     * file:/opt/lib/x.jar!/a/B.class
     */
    public static String getRealPathName(Class<?> clazz) {
        // Dots become slashes and the leading slash makes the lookup absolute, e.g. a.B becomes
        // /a/B.class.
        return clazz.getResource("/" + clazz.getName().replace('.', '/') + ".class").getPath();
    }
}
