// Replacement of commons-jci-core for drools-compiler 3.0.4.
package org.apache.commons.jci.readers;

public interface ResourceReader {

    boolean isAvailable(String resourceName);

    byte[] getBytes(String resourceName);
}
