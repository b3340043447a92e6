/*
 * Loads the shared menu images into static fields through ImageLoader, whose cache gives back the
 * same object for a path until it is released. The fields stay null until load runs, so it must
 * come before any screen draws them. An image whose file is missing also stays null. The shop and
 * panel right soft keys have no files of their own: they point at the back and no images.
 */
package dormerix.system;

import dormerix.draw.Image2;
import dormerix.draw.ImageLoader;

/** The menu images that the screens share. **/

public final class Resources
{
	public static Image2 background;
	public static Image2 tileImage;
	public static Image2 logoImage;
	public static Image2 okIcon;
	public static Image2 okIconPressed;
	public static Image2 noIcon;
	public static Image2 noIconPressed;
	public static Image2 backIcon;
	public static Image2 backIconPressed;
	public static Image2 leftImage;
	public static Image2 rightImage;
	public static Image2 leftFocusImage;
	public static Image2 rightFocusImage;
	public static Image2 arrowLeft;
	public static Image2 arrowLeftPressed;
	public static Image2 arrowRight;
	public static Image2 arrowRightPressed;
	public static Image2 shopSoftKeyLeft;
	public static Image2 shopSoftKeyLeftPressed;
	public static Image2 shopSoftKeyRight;
	public static Image2 shopSoftKeyRightPressed;
	public static Image2 panelSoftKeyLeft;
	public static Image2 panelSoftKeyLeftPressed;
	public static Image2 panelSoftKeyRight;
	public static Image2 panelSoftKeyRightPressed;
	public static Image2 pauseIcon;

	/**
	 * A second call returns the cached objects rather than reading the files again. Only images
	 * released through ImageLoader are read again.
	 */
	public static void load()
	{
		background = ImageLoader.load( "/menu/background.png" );
		tileImage = ImageLoader.load( "/menu/tile.png" );
		logoImage = ImageLoader.load( "/menu/logo.png" );
		okIcon = ImageLoader.load( "/menu/ok.png" );
		okIconPressed = ImageLoader.load( "/menu/ok_pressed.png" );
		noIcon = ImageLoader.load( "/menu/no.png" );
		noIconPressed = ImageLoader.load( "/menu/no_pressed.png" );
		backIcon = ImageLoader.load( "/menu/back.png" );
		backIconPressed = ImageLoader.load( "/menu/back_pressed.png" );
		leftImage = ImageLoader.load( "/menu/softkey_left.png" );
		rightImage = ImageLoader.load( "/menu/softkey_right.png" );
		leftFocusImage = ImageLoader.load( "/menu/softkey_left_focus.png" );
		rightFocusImage = ImageLoader.load( "/menu/softkey_right_focus.png" );
		arrowLeft = ImageLoader.load( "/menu/arrow_left.png" );
		arrowLeftPressed = ImageLoader.load( "/menu/arrow_left_pressed.png" );
		arrowRight = ImageLoader.load( "/menu/arrow_right.png" );
		arrowRightPressed = ImageLoader.load( "/menu/arrow_right_pressed.png" );
		shopSoftKeyLeft = ImageLoader.load( "/menu/shop_buy.png" );
		shopSoftKeyLeftPressed = ImageLoader.load( "/menu/shop_buy_pressed.png" );
		// These aliases must follow the back icon loads above, or they would copy null. They are
		// the same objects, so releasing one releases both.
		shopSoftKeyRight = backIcon;
		shopSoftKeyRightPressed = backIconPressed;
		panelSoftKeyLeft = ImageLoader.load( "/menu/yes.png" );
		panelSoftKeyLeftPressed = ImageLoader.load( "/menu/yes_pressed.png" );
		// These copy the no icons, which are loaded above.
		panelSoftKeyRight = noIcon;
		panelSoftKeyRightPressed = noIconPressed;
		pauseIcon = ImageLoader.load( "/menu/pause.png" );
	}
}
