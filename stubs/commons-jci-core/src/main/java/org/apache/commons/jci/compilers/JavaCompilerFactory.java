// Replacement of commons-jci-core for drools-compiler 3.0.4.
package org.apache.commons.jci.compilers;

public class JavaCompilerFactory {

    public static JavaCompilerFactory getInstance() {
        return new JavaCompilerFactory();
    }

    /** Every hint gives the Janino based compiler. */
    public JavaCompiler createCompiler(String hint) {
        return new EclipseJavaCompiler(null);
    }
}
