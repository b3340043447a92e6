package dormerix.screens;

import dormerix.core.Game;
import dormerix.core.TextRenderer;
import dormerix.ui.Button;
import dormerix.ui.Button2;
import dormerix.ui.Display;
import dormerix.career.Career;
import dormerix.career.Oven;
import dormerix.draw.Draw;
import dormerix.draw.Image2;
import dormerix.draw.ImageLoader;
import dormerix.system.Resources;
import dormerix.system.Texts;

/**
 * The OvenShopScreen class.
 * Shop screen where the player buys upgrades for the two ovens and for the waiting time.
 * Shows the money, the selected item with its current and next level, the upgrade bars
 * and the cost, with arrow buttons to switch between the items.
 */

public final class OvenShopScreen extends BackgroundScreen
{
	// Images
	private Image2 timeIcon = null;
	private Image2 ovenOffImage = null;
	private Image2 coinImage = null;
	private Image2 barFullImage = null;
	private Image2 barNextImage = null;
	private Image2 barEmptyImage = null;
	private Image2 separatorImage = null;
	
	// Positions
	private int contentY = 0;
	private int timeIconHeight = 0;
	
	// Configuration
	private boolean affordable = false;
	private String costText = "";
	private String titleText = "";
	private static int selection = 0;
	private int cost = 0;
	private int level = 0;
	
	/**
	 * Constructor
	 */
	
	public OvenShopScreen()
	{
		// Stop the frame from being shown
		showFrame = true;
		showLogo = false;
		showFrame = false;
		showLogo = false;
		
		// Load texts
		Game.texts.getText(Texts.language, "TID_HEADER_PLANET");
		setMenuImages(Resources.shopSoftKeyLeft, Resources.shopSoftKeyRight, Resources.shopSoftKeyLeftPressed, Resources.shopSoftKeyRightPressed);
		
		// Load the needed images
		ovenOffImage = ImageLoader.load("/gameplay/oven_off.png");
		coinImage = ImageLoader.load("/gameplay/coin.png");
		barFullImage = ImageLoader.load("/menu/upgrade_bar_full.png");
		barNextImage = ImageLoader.load("/menu/upgrade_bar_next.png");
		barEmptyImage = ImageLoader.load("/menu/upgrade_bar_empty.png");
		separatorImage = ImageLoader.load("/menu/line.png");
		timeIcon = ImageLoader.load("/menu/time_ico.png");
		// Measured once from the menu time icon; refresh() later swaps timeIcon, but the layout
		// keeps this height.
		timeIconHeight = timeIcon.getHeight();
		
		// Configure positions
		contentY = coinImage.getHeight() + Game.font.getHeight() + (timeIconHeight / 2);
		// The item sits at least a quarter screen down, e.g. coin 20 + font 16 + icon 40 / 2 = 56,
		// which rises to 80 on a 320 pixel tall screen.
		if (contentY < (Game.screenHeight / 4)) {
			contentY = Game.screenHeight / 4;
		}
		
		// Refresh content
		selection = 0;
		// Loads the icon, cost, title and ok button state for item 0.
		refresh();
		
		// Add buttons
		// Next
		Button nextButton = new Button(
				Game.screenWidth - (int)(Resources.arrowRight.getWidth() * 1.3f),
				contentY - Resources.arrowRight.getHeight() / 2,
				Resources.arrowRight,
				Resources.arrowRightPressed,
				101
				);
		// Id 101 is the id that onKeyRight and onKey look up.
		nextButton.setListener(this);
		nextButton.setBounce(0.8f);
		addButton(nextButton);
		
		// Prev
		Button previousButton = new Button(
				(int)(Resources.arrowRight.getWidth() * 0.3f),
				contentY - Resources.arrowRight.getHeight() / 2,
				Resources.arrowLeft,
				Resources.arrowLeftPressed,
				100
				);
		// Id 100 is the id that onKeyLeft and onKey look up.
		previousButton.setListener(this);
		previousButton.setBounce(-0.8f);
		addButton(previousButton);
	}
	
	/**
	 * refresh
	 * Refreshes the screen content
	 */
	
	private void refresh()
	{
		// Release the previous image and load the one for the selection
		ImageLoader.release(timeIcon);
		// Assumed buyable until the price table turns out to have no next level.
		affordable = true;
		
		if ((selection == 0) || (selection == 1))
		{
	        // Oven
			level = Career.slots[selection];
			// Level -1 is a locked slot.
			if (level == -1) {
				timeIcon = ImageLoader.load("/gameplay/oven_locked.png");
			}
			else {
				// Image names are one based, so level 0 loads oven_1.png.
				timeIcon = ImageLoader.load("/gameplay/oven_" + (level + 1) + ".png");
			}
			// Check if this can be upgraded
			if (level + 1 < Career.ovenPrices.length) {
				// For a locked slot (level -1) this is ovenPrices[0], the unlock price.
				cost = Career.ovenPrices[level + 1];
			}
			else {
				// No next level, so the ok button stays disabled.
				affordable = false;
			}
		}
		else if (selection == 2)
        {
        	// Time
        	timeIcon = ImageLoader.load("/menu/time_ico.png");
        	// Current level
        	level = Career.currentIndex;
			// Check if this can be upgraded
			if (level + 1 < Career.timePrices.length) {
				cost = Career.timePrices[level + 1];
			}
			else {
				affordable = false;
			}
        }
		
        // Check if the user can afford this
        if (Career.totalScore >= cost && affordable) {
        	// Reached only when a next level exists and the score covers it; a score of 499
        	// against a cost of 500 goes to the else branch.
        	affordable = true;
        }
		else {
			affordable = false;
		}
        
        // Reads as the TID_COST text followed by " 500$" for a cost of 500.
        costText = Game.texts.getText(Texts.language, "TID_COST") + Game.font.format(" " + cost + "$");
        
		// Title
		titleText = Game.texts.getText(Texts.language, "TID_SHOP_NAME_" + (selection + 1));
		
        // Enable the ok button only when the upgrade can be bought
		Button2 okButton = findButton(Display.okButtonId);
		// onConfirm checks affordable again, so the fire key cannot buy past a disabled button.
		okButton.setEnabled(affordable);
	}
	
	/**
	 * Resets the menu position
	 */
	
	public final void resetState()
	{
		// Start browsing the menu
		selectedIndex = 0;
		scrollY = height;
	}
	
	/**
	 * update
	 * Updates the screen elements and objects contained
	 * @param dt: Time seconds
	 */
	
	public final void update(float dt)
	{
		super.update(dt);
	}
	
	/**
	 * Draws the specific screen content.
	 */
	
	public final void drawContent()
	{
		// Draw coin
		Draw.drawSprite(coinImage, Game.screenWidth, 0, 24);
		// The score sits just left of the coin, level with the coin's middle.
		TextRenderer.drawString(
				Game.font.format("" + Career.totalScore),
				Game.screenWidth - coinImage.getWidth(),
				coinImage.getHeight() / 2,
				10, 0);
        
        // Draw the title
        TextRenderer.drawString(
        		titleText,
        		Game.screenWidth >> 1,
        		coinImage.getHeight(),
        		17, 0);
        
        // Draw the item image
        Draw.drawSprite(timeIcon, Game.screenWidth / 2, contentY, 3);
        
        // First draw the oven if needed
        if ((selection == 0) || (selection == 1))
        {
	        // Oven
        	if (level >= 0) {
	        	// The oven-off image is drawn over the item image at the same centre, and only for
	        	// an unlocked oven.
	        	Draw.drawSprite(ovenOffImage, Game.screenWidth / 2, contentY, 3);
        	}
        	
        	
        }
        
        // Draw requirements
        int linePad = Game.font.getHeight();
        int curY = 0;
        // A locked oven shows only its unlock price, with no levels or bars.
        if (level == -1)
        {
        	// Locked, only the cost is shown
        	curY = contentY + (timeIconHeight / 2) + linePad;
        	TextRenderer.drawString(
        			costText,
        			(Game.screenWidth / 2),
        			curY,
        			17, 0);
        }
        else
        {
        	curY = contentY + (timeIconHeight / 2) + linePad;
        	if ((selection == 0) || (selection == 1))
	        {
        		// Preparation time
	        	TextRenderer.drawString(
	        			Game.texts.getText(Texts.language, "TID_SHOP_PREPARE_TIME"),
	        			(Game.screenWidth / 2),
	        			curY,
	        			3, 0);
	        	// Bake times are in milliseconds and the division truncates, e.g. 4500 shows as
	        	// 4s.
	        	int prep = Oven.bakeTimes[level] / 1000;
	        	TextRenderer.drawString(
	        			Game.font.format(prep + "s"),
	        			(Game.screenWidth / 2),
	        			curY + (int)(linePad * 1.5f),
	        			3, 0);
	        }
        	else if (selection == 2)
	        {
        		// Waiting time
	        	TextRenderer.drawString(
	        			Game.texts.getText(Texts.language, "TID_SHOP_WAITING_TIME"),
	        			(Game.screenWidth / 2),
	        			curY,
	        			3, 0);
	        	int add = Career.weightUpTo(level);
	        	TextRenderer.drawString(
	        			Game.font.format("+" + add + "s"),
	        			(Game.screenWidth / 2),
	        			curY + (int)(linePad * 1.5f),
	        			3, 0);
	        }
	
			// There are four levels (0 to 3), so the next-level block and the bars are skipped at
			// level 3.
			if (level < 3)
			{
				// Draw the next level below it
				curY += (int)(linePad * 2.0f) + separatorImage.getHeight();
				// The next-level block starts no higher than 55% of the screen, e.g. 176 on a 320
				// pixel tall screen.
				if (curY < Game.screenHeight * 0.55f) {
					curY = (int)(Game.screenHeight * 0.55f);
				}
				
				Draw.drawSprite(separatorImage, Game.screenWidth / 2, curY, 17);
				curY += (separatorImage.getHeight() << 1) + (linePad / 2);
				
				if ((selection == 0) || (selection == 1))
		        {
		        	TextRenderer.drawString(
		        			Game.texts.getText(Texts.language, "TID_SHOP_PREPARE_TIME"),
		        			(Game.screenWidth / 2),
		        			curY,
		        			3, 0);
		        	// level + 1 is at most 3 here because of the level < 3 guard.
		        	int newprep = Oven.bakeTimes[level + 1] / 1000;
		        	TextRenderer.drawString(
		        			Game.font.format(newprep + "s"),
		        			(Game.screenWidth / 2),
		        			curY + (int)(linePad * 1.5f),
		        			3, 0);
		        }
		        else if (selection == 2)
		        {
		        	TextRenderer.drawString(
		        			Game.texts.getText(Texts.language, "TID_SHOP_WAITING_TIME"),
		        			(Game.screenWidth / 2),
		        			curY,
		        			3, 0);
		        	int newadd = Career.weightUpTo(level + 1);
		        	TextRenderer.drawString(
		        			Game.font.format("+" + newadd + "s"),
		        			(Game.screenWidth / 2),
		        			curY + (int)(linePad * 1.5f),
		        			3, 0);
		        }
				
				// Draw bars
				curY += linePad << 1;
				
				int barW = barEmptyImage.getWidth();
				int xBarCenter = (Game.screenWidth / 2);
				// Four bars centred on the screen: with width 240 and barW 20 they start at 80 and
				// end at 160.
				int startBar = xBarCenter - (barW << 1);
				
				for (int i = 0; i < 4; ++i)
				{
					// Draw the correct bar image in place
					if (i <= level) {
						// Filled up to the current level. At level 1, bars 0 and 1 are full, bar 2
						// shows as next and bar 3 is empty.
						Draw.drawSprite(barFullImage, startBar + (i * barW), curY, 20);
					}
					else if ((i - 1) == level) {
						Draw.drawSprite(barNextImage, startBar + (i * barW), curY, 20);
					}
					else {
						Draw.drawSprite(barEmptyImage, startBar + (i * barW), curY, 20);
					}
				}
				curY += barEmptyImage.getHeight();
				TextRenderer.drawString(
						costText,
						(Game.screenWidth / 2),
						curY,
						17, 0);
			}
        }
	}
	
	/**
	 * On fire key
	 * Does the same as the confirm key
	 * @return boolean command was handled
	 */
	
	public final boolean onFire()
	{
		// Buy the selected upgrade
		return onConfirm();
	}
	
	/**
	 * On key left
	 * Presses the previous button
	 * @return boolean command was handled
	 */
	
	public final boolean onKeyLeft()
	{
		// Only shows the button as pressed; the selection changes in onKey when it is released.
		Button2 b = findButton(100);
		if (b != null) {
			b.setPressed(true);
			return true;
		}
		return false;
	}
	
	/**
	 * On key right
	 * Presses the next button
	 * @return boolean command was handled
	 */
	
	public final boolean onKeyRight()
	{
		Button2 b = findButton(101);
		if (b != null) {
			b.setPressed(true);
			return true;
		}
		return false;
	}
	
	/**
	 * Handles the button clicks
	 * @return boolean command was handled
	 */
	
	public final boolean onKey(int id, boolean pressed)
	{
		// Check menu first before going over it
		if (super.onKey(id, pressed)) return true;
		
		// Selection moves on release: id 100 steps back, id 101 steps forward.
		if (!pressed)
		{		
			resetButtons();
		    if (id == 100) {
		        return onKeyUp();
		    }
		    else if (id == 101) {
		        return onKeyDown();
		    }
		}
	    return false;
	}
	
	/**
	 * Goes back to the main menu
	 * @return boolean command was handled
	 */
	
	public final boolean onCancel()
	{
		// timeIcon is reloaded on every refresh(), so the current one is released before leaving.
		ImageLoader.release(timeIcon);
		Display.setScreen(new MainMenuScreen());
		return true;
	}
	
	/**
	 * Buys the selected upgrade if it is affordable
	 * @return boolean command was handled
	 */
	
	public final boolean onConfirm()
	{
		if (affordable)
		{
        	if (selection == 0)
        	{
				// First oven
				Career.totalScore -= cost;
				// From -1 this unlocks the oven at level 0.
				Career.slots[0]++;
        	}
        	else if (selection == 1)
        	{
				// Second oven
				Career.totalScore -= cost;
				Career.slots[1]++;
        	}
        	else if (selection == 2)
        	{
				// Time
				Career.totalScore -= cost;
				Career.currentIndex++;
        	}
        	// Make sure nothing is wrong
        	if (Career.totalScore < 0) {
        		// Keeps the score from going negative.
        		Career.totalScore = 0;
        	}
        	// Saves after spending and levelling up, then refresh() recomputes cost and
        	// affordability for the new level.
        	Career.save();
			refresh();
			
			return true;
		}
		return false;
	}

	/**
	 * On key down
	 * Selects the next item
	 * @return boolean command was handled
	 */
	
	public final boolean onKeyDown()
	{
		// Wraps from 2 back to 0.
		++selection;
		
		if (selection > 2) {
			selection = 0;
		}
        
        refresh();
        return true;
	}
	
	/**
	 * On key up
	 * Selects the previous item
	 * @return boolean command was handled
	 */
	
	public final boolean onKeyUp()
	{
		// Wraps from 0 to 2.
		--selection;
		
		if (selection < 0) {
			selection = 2;
		}
        
        refresh();
        return true;
	}
}
