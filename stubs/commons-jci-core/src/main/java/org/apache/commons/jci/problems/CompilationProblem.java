// Replacement of commons-jci-core for drools-compiler 3.0.4.
package org.apache.commons.jci.problems;

public interface CompilationProblem {

    /** The source key, as it was added to the reader. */
    String getFileName();

    String getMessage();
}
