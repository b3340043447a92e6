/*
 * Computed once, at class load, from Game's screen size, which must already be set.
 */
package dormerix.system;

import dormerix.core.Game;

/** The geometry of the dialogs. **/

public final class Layout
{
	public static int marginX = Game.screenWidth / 12;
	public static int marginY = Game.screenHeight / 5;
	public static int dialogHeight = Game.screenHeight / 2;
}
