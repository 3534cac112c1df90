package lanneria.carbon;

import org.appcelerator.kroll.runtime.rhino.KrollBindings;

public class androidGeneratedBindings {

	/**
	 * Registers the module's prototype class with KrollBindings.
	 */
	public static void init() {
		// The key is CarbonModule's fully qualified name, so renaming that class means updating
		// it.
		KrollBindings.addExternalBinding("lanneria.carbon.CarbonModule", CarbonModulePrototype.class);
	}
}
