/*
 * Builds a list of the class names found in the same package as each given class. It locates where
 * the class was loaded from, then scans either that directory or the enclosing jar. The
 * constructors run the scan immediately, so the contents are fixed once the bean is built.
 * addToList fills classMap and the list together, so each name appears once. Inner classes and
 * classes whose simple name ends in Id are left out. Any exception stops the scan of the remaining
 * names and is only logged, keeping whatever was found so far.
 */
package ins.framework.dao;

import ins.framework.utils.FileUtils;
import ins.framework.utils.StringUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class SameDirClassFactoryBean extends ArrayList<String> {
	private static final long serialVersionUID = 1L;
	private static final Log logger = LogFactory.getLog(SameDirClassFactoryBean.class);
	
	private Map<String, String> classMap = new HashMap<String, String> ();
	
	
	/**
	 * @param classNames
	 */
	public SameDirClassFactoryBean (List<String> classNames) {
		execute(classNames);
	}

	/**
	 * @param className
	 */
	public SameDirClassFactoryBean (String className) {
		List<String> classNames = new ArrayList<String>();
		classNames.add(className);
		execute(classNames);
	}
	
	private void execute(List<String> classNames) {
		clear();
		try {
			for (String className : classNames) {
				// A name already collected by an earlier package scan needs no second scan of its
				// package.
				if (super.contains(className)) {
					continue;
				}
				// Instantiating the class requires an accessible no-argument constructor and runs
				// its initialisers. Any failure here ends the whole loop through the outer catch.
				String pathName = FileUtils.getRealPathName(Class.forName(className).newInstance().getClass());
				if (pathName.startsWith("/")) {
					pathName = pathName.substring("/".length());
				}
				if (pathName.startsWith("file:/")) {
					pathName = pathName.substring("file:/".length());
				}
				pathName = StringUtils.replace(pathName, "%20", " ");
				// A path with no drive colon is treated as a Unix-style absolute path.
				// "/home/app/com/x/A.class" lost its slash above and gets it back, while
				// "/C:/app/..." stays "C:/app/...".
				if (pathName.indexOf(':') == -1) {
					pathName = "/" + pathName;
				}
				String classPrefix = "";
				if (className.indexOf('.') > -1) {
					classPrefix = className.substring(0, className.lastIndexOf('.')) + ".";
				}
				// JAR包找类方式
				if (pathName.indexOf(".jar!") > -1) {
						int pos = pathName.indexOf(".jar!");
						// Keeps everything up to and including ".jar", so the archive's
						// file-system path can be opened directly.
						pathName = pathName.substring(0, pos + 4);
						try (ZipInputStream zin = new ZipInputStream(new FileInputStream(pathName) )) {
							ZipEntry entry;
							while ((entry = zin.getNextEntry()) != null) {
								String entryName = entry.getName();
								zin.closeEntry();
								entryName = StringUtils.replace(entryName, '/', ".");
								entryName = StringUtils.replace(entryName, '\\', ".");
								if (entryName.startsWith(classPrefix) && entryName.endsWith(".class")) {
									entryName = entryName.substring(classPrefix.length(), entryName.length() - ".class".length());
									if (entryName.indexOf('.') == -1 && entryName.indexOf('$') == -1 && !entryName.endsWith("Id") ) {// 过滤内部类和联合主键类
										addToList(classPrefix + entryName);
									} 
								}
							} 
						} catch (IOException e) {
							logger.error(e.getMessage(), e);
						}
						continue;
				}
				// 目录找类方式.
				File path = new File(pathName);
				path = path.getParentFile();
				logger.debug("path=[" + path.getAbsolutePath() + "]");
				String[] files = path.list(new FilenameFilter() {
					public boolean accept(File dir, String name) {
						if (name.endsWith("Id.class") || name.indexOf('$') > -1) { // 过滤联合主键类和内部类
							return false;
						}
						if (name.endsWith(".class")) {
							return true;
						}
						return false;
					}
				});
				if (files != null) {
					for (int i = 0; i < files.length; i++) {
						addToList(classPrefix + files[i].substring(0, files[i].length() - ".class".length()));
					}
				} else {
					logger.warn("Can't find anything in this package dir [" + path + "]");
				}
			}
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
		}
	}

	/**
	 * @param className void
	 */
	private void addToList(String className) {
		if (classMap.containsKey(className)) {
			logger.info("Annotated class [" + className + "] has been found.");
		} else {
			classMap.put(className, "");
			add(className);
			logger.info("Find annotated class [" + className + "]");
		}
	}

}
