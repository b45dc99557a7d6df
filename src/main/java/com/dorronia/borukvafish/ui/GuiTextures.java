package com.dorronia.borukvafish.ui;

/**
 * Calling the empty register() loads the class; it holds no textures yet.
 */
public class GuiTextures {
	public static void register() {
	}
}
