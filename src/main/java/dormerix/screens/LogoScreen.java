package dormerix.screens;

import dormerix.core.Game;
import dormerix.core.KeyEvent;
import dormerix.core.TouchEvent;
import dormerix.ui.Display;
import dormerix.draw.Draw;
import dormerix.draw.Image2;
import dormerix.draw.ImageLoader;

/** Splash screen showing a sequence of logo images over colored backgrounds. **/

public final class LogoScreen extends Display
{
	/** Static images **/
	private Image2 images[] = new Image2[1];
	
	/** Background colors as hex integers **/
	private int backgroundColors[] = new int[]{0x00000000, 0xffffffff};
	
	/** Current step **/
	private int pageIndex;
	
	/** Current time **/
	private float elapsed = 0.0f;

	/**
	 * Loads the logo images
	 */
	
	public LogoScreen()
	{
		// There is a single page. The first background colour is the only one shown before the
		// game starts.
		images[0] = ImageLoader.load("/menu/logo_baltoro.png");
		elapsed = 0.0f;
		pageIndex = 0;
	}
	
	/**
	 * Draws no background
	 */
	
	public final void drawBackground() {}

	/**
	 * Draws the current page.
	 */
	
	public final void drawContent()
	{
		// Fill the screen with the page color
		Draw.setColor(backgroundColors[pageIndex]);
        Draw.fillBar(0, 0, Game.screenWidth, Game.screenHeight);
        // The logo image should be drawn in the center of the screen
		if (images[pageIndex] != null)
			Draw.drawSprite(images[pageIndex], Game.screenWidth / 2, Game.screenHeight / 2, 3);
	}
	
	/**
	 * handleKeyEvent
	 * A released key skips to the next page.
	 * @param le KeyEvent info object instance
	 */
	
	public final boolean handleKeyEvent(KeyEvent le)
	{
		// Only the release counts, so one press and release skips exactly one page.
		if (le.pressed) return true;
		elapsed = 0.0f;
		pageIndex++;
		if (pageIndex >= images.length) {
			// Done
			finished = true;
			// Release the images
			if (images[0] != null) {
				ImageLoader.release(images[0]);
			}
			// With current cleared before Game.start, Display.run does not also swap in a next
			// screen or parent after this update.
			Display.setScreen(null);
			Game.start();
		}
		return true;
	}
	
	/**
	 * handlePointer
	 * Touching the screen skips to the next page.
	 * @param le TouchEvent info to handle
	 */
	
	public final boolean handlePointer(TouchEvent le)
	{
		// Only presses skip. Releases and drags are left unhandled.
		if (le.action == 1) {
			// Skip to the next page
			elapsed = 0.0f;
			pageIndex++;
			if (pageIndex >= images.length) {
				// Done
				finished = true;
				// Release the images
				if (images[0] != null) {
					ImageLoader.release(images[0]);
				}
				Display.setScreen(null);
				Game.start();
			}
			return true;
		}
		return false;
	}
	
	/**
	 * update
	 * @param dt Delta time, the time passed from the last call
	 */
	
	public final void update(float dt)
	{
		// Add passed delta time
		elapsed += dt;
		// If the time completed, go to the next page
		if (elapsed > 9.0f)
		{
			elapsed = 0.0f;
			pageIndex++;
			if (pageIndex >= images.length) {
				// Done
				finished = true;
				// Release the images
				if (images[0] != null) {
					ImageLoader.release(images[0]);
				}
				Display.setScreen(null);
				Game.start();
			}
		}
	}
}
