// Stand-in for the Titanium runtime's KrollSourceCodeProvider: gives a module's CommonJS source.
package org.appcelerator.kroll.common;

public interface KrollSourceCodeProvider {

    String getSourceCode();
}
