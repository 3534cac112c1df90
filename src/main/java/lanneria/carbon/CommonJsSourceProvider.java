/*
 * Supplies the module's JavaScript source, reading the lanneria.carbon.js asset through a new
 * AssetCryptImpl on each call.
 */
package lanneria.carbon;

import org.appcelerator.kroll.common.KrollSourceCodeProvider;

public class CommonJsSourceProvider implements KrollSourceCodeProvider {

	@Override
	public String getSourceCode() {
		AssetCryptImpl source = new AssetCryptImpl();
		return source.readAsset("lanneria.carbon.js");
	}

}
