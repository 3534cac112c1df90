/*
 * Forwards the Kroll external-module bootstrap call directly to native code.
 */
package lanneria.carbon;

import org.appcelerator.kroll.KrollExternalModule;

public class CarbonBootstrap implements KrollExternalModule {

    public void bootstrap()
    {
        nativeBootstrap();
    }

    private native void nativeBootstrap();
}
