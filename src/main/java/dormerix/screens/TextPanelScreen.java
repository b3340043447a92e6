package dormerix.screens;

import java.util.Vector;
import dormerix.core.Game;
import dormerix.core.TextRenderer;
import dormerix.draw.Draw;
import dormerix.draw.Image2;
import dormerix.draw.ImageLoader;
import dormerix.system.Resources;

/** Non-interactive panel showing wrapped text with an image below it. **/

public class TextPanelScreen extends BackgroundScreen
{
	/** Texts **/
	private Vector lines = new Vector();
	/** Image of the logo **/
	private Image2 logoImage;
	/** Frame images **/
	private Image2[] frames;
	/** Current frame in images **/
	private int frame = 0;

	
	/**
	 * Runtime launching constructor
	 * @param title The title of the page
	 * @param text The text content
	 * @param titleId Title id
	 * @param imageFile file + PNG
	 * @param imageCount Images to show from it
	 */
	
	public TextPanelScreen(String title, String text, int titleId, String imageFile, int imageCount)
	{
		// Stop the frame from being shown
		showFrame = false;
		showLogo = false;
		// The panel covers the whole screen, and the layout below centres against these sizes.
		width = Game.screenWidth;
		height = Game.screenHeight;
		
		// Format the text into lines
		lines = TextRenderer.splitLines(text, "+", width, 0);
		
		// Set the menu images
		setMenuImages(Resources.panelSoftKeyLeft, Resources.panelSoftKeyRight, Resources.panelSoftKeyLeftPressed, Resources.panelSoftKeyRightPressed);
		
		// Load the images
		frames = new Image2[imageCount];
		// An exception ends the loop and leaves the remaining frames null.
		try
		{
			for (int i  =0; i < imageCount; ++i) {
				// Frames are numbered from 0, e.g. a count of 3 loads name0.png to name2.png.
				frames[i] = ImageLoader.load(imageFile + i + ".png");
			}
		}
		catch (Exception e) {}
		boolean exists = true;
		for (int j = 0; j < imageCount; ++j) {
			if (frames[j] == null) {
				exists = false;
				break;
			}
		}
		if (!exists)
		{
			// If any frame is missing, it falls back to frame 0 alone, loaded outside the try.
			frames = new Image2[1];
			frames[0] = ImageLoader.load(imageFile + 0 + ".png");
		}
	}
	
	/**
	 * On enter
	 */
	
	public final void onEnter()
	{
		// Do none
	}
	
	/**
	 * drawBackground
	 */
	
	public final void drawBackground()
	{
		needsClear = false;
	}
	
	/**
	 * Draws the text lines and the image below them
	 */
	
	public void drawContent()
	{
		// Use the first frame as the image
		if (frames != null) logoImage = frames[0];
		// Draw every line centered
		int linePad = Game.font.getHeight();				// Padding per line
		// Figure out the starting line position
		int startY = (height - (linePad * lines.size()) - (logoImage != null ? logoImage.getHeight() : 0)) / 2;
		// Text and image are centred as one block, e.g. (320 - 16 * 5 - 60) / 2 = 90. y ends as
		// the top of the last line.
		int y = 0;
		for (int i = 0; i < lines.size(); ++i) {
			// Draw the string here
			y = 0 + (i * linePad) + startY;
			TextRenderer.drawString((String)lines.elementAt(i), width >> 1, y, 17, 0);
		}
		// If there's a logo image draw it underneath the text but centered
		if (logoImage != null) {
			// The image goes one line below the last text line.
			Draw.drawSprite(logoImage, width >> 1, y + linePad, 17);
		}
	}
}
