/*
 * Common-side entry point whose initializer does nothing when the mod loads.
 */
package com.jallefen.hotbartap;

import net.fabricmc.api.ModInitializer;

public class Hotbartap implements ModInitializer {


	@Override
	public void onInitialize() {

	}
}
