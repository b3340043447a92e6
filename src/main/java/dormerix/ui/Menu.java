/*
 * Adds a list of item texts shown one at a time in a horizontal strip, 115 pixels high and centred
 * at three fifths of the screen height. Left and right, by key or by a release over an arrow, wrap
 * through the items. A press or release on the shown item goes to onKey as 1000 plus its index.
 */
package dormerix.ui;

import dormerix.core.Game;
import dormerix.core.TouchEvent;
import dormerix.core.TextRenderer;
import dormerix.draw.Draw;
import dormerix.system.Resources;
import java.util.Vector;

/**
 * A menu shown as a one-item carousel in the strip that layout() sets: the arrows at its
 * ends (or the left/right keys) browse, a touch of the item reports it as id 1000 + index.
 **/

public class Menu extends Display
{
	protected Vector items = new Vector();
	private boolean itemPressed = false;

	public void addItem( String text )
	{
		items.addElement( text );
	}

	public void layout()
	{
		itemHeight = 115;
		x = 0;
		// On a screen 320 high, the strip's top is 192 - 57 = 135.
		y = Game.screenHeight * 3 / 5 - itemHeight / 2;
		width = Game.screenWidth;
		height = itemHeight;
	}

	public boolean onKeyLeft()
	{
		// Adding the size before the modulo keeps the index from going negative: with 4 items,
		// index 0 goes to 3.
		selectedIndex = ( selectedIndex + items.size() - 1 ) % items.size();
		return true;
	}

	public boolean onKeyRight()
	{
		selectedIndex = ( selectedIndex + 1 ) % items.size();
		return true;
	}

	public void drawContent()
	{
		Draw.getGraphics().setColor( 0x5A2D0C );
		Draw.getGraphics().fillRoundRect( x + 8, y, width - 16, itemHeight, 24, 24 );
		Draw.drawSprite( Resources.arrowLeft, x + 8, y + itemHeight / 2, 6 );
		Draw.drawSprite( Resources.arrowRight, x + width - 8, y + itemHeight / 2, 10 );
		TextRenderer.drawString( (String) items.elementAt( selectedIndex ), x + width / 2, y + itemHeight / 2, 3, 0 );
	}

	public boolean handlePointer( TouchEvent event )
	{
		// The screen's buttons get the touch first, and only a touch they leave unhandled reaches
		// the strip.
		if ( super.handlePointer( event ) )
		{
			return true;
		}
		if ( event.y < y || event.y >= y + itemHeight )
		{
			return false;
		}
		// Arrows act on release, while the middle of the strip acts on both press and release.
		if ( event.action == 0 && event.x < x + 8 + Resources.arrowLeft.getWidth() )
		{
			return onKeyLeft();
		}
		if ( event.action == 0 && event.x >= x + width - 8 - Resources.arrowRight.getWidth() )
		{
			return onKeyRight();
		}
		if ( event.action == 1 && event.x >= x + 8 + Resources.arrowLeft.getWidth() && event.x < x + width - 8 - Resources.arrowRight.getWidth() )
		{
			itemPressed = true;
			return onKey( 1000 + selectedIndex, true );
		}
		// The item's release is reported only after its press was seen in the middle of the strip.
		if ( event.action == 0 && itemPressed )
		{
			itemPressed = false;
			return onKey( 1000 + selectedIndex, false );
		}
		return false;
	}
}
