// Replacement of commons-jci-core for drools-compiler 3.0.4.
package org.apache.commons.jci.compilers;

import java.util.HashMap;
import java.util.Map;

/** Options are kept but not used: the compiling is done by Janino. */
public class EclipseJavaCompilerSettings {

    private final Map<String, String> map = new HashMap<String, String>();

    public Map<String, String> getMap() {
        return map;
    }
}
