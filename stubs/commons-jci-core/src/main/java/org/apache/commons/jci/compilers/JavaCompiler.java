// Replacement of commons-jci-core for drools-compiler 3.0.4.
package org.apache.commons.jci.compilers;

import org.apache.commons.jci.readers.ResourceReader;
import org.apache.commons.jci.stores.ResourceStore;

/** Compiles the named classes from the reader's sources into the store. */
public interface JavaCompiler {

    CompilationResult compile(String[] classNames, ResourceReader reader, ResourceStore store,
            ClassLoader classLoader);
}
