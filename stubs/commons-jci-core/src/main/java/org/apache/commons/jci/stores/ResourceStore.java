// Replacement of commons-jci-core for drools-compiler 3.0.4.
package org.apache.commons.jci.stores;

/** Compiled classes, keyed by class name ({@code a.B$C}). */
public interface ResourceStore {

    void write(String resourceName, byte[] content);

    byte[] read(String resourceName);

    void remove(String resourceName);
}
