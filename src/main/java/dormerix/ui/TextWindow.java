/*
 * Wraps a text into lines when it is set and draws only the lines from scrollY on, so scrolling
 * just moves that index. Key and touch input all go through scroll, which clamps scrollY, and
 * drawContent reads it each frame.
 */
package dormerix.ui;

import dormerix.core.Game;
import dormerix.core.TouchEvent;
import dormerix.core.TextRenderer;
import dormerix.draw.Draw;
import java.util.Vector;

/**
 * A window of text in x, y, width, height, in a frame where showFrame is set: up/down (or a
 * touch of its upper/lower half) turn a page where it uses pages, else scroll a line.
 **/

public class TextWindow extends Display
{
	protected boolean showFrame = true;
	private boolean usePages;
	private Vector lines = new Vector();

	public TextWindow( int x, int y, int width, int height, boolean usePages, int itemHeight, boolean showButtons, Display owner )
	{
		this( x, y, width, height, usePages, owner );
	}

	public TextWindow( int x, int y, int width, int height, boolean usePages )
	{
		this( x, y, width, height, usePages, null );
	}

	public TextWindow( int x, int y, int width, int height, boolean usePages, Display owner )
	{
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		this.usePages = usePages;
		this.parent = owner;
	}

	/** The text, with a line break at each '\u00FF'. **/
	public void setMessage( String text )
	{
		setText( text, "\u00FF" );
	}

	public void setText( String text, String separator )
	{
		// Wraps to the width less 20, and scrollY goes back to 0 so that a shorter new text is not
		// shown from past its end.
		lines = TextRenderer.splitLines( text, separator, width - 20, 0 );
		scrollY = 0;
	}

	private int visibleLines()
	{
		// With height 100 and a 16-pixel font this gives (100 - 20) / 16 = 5 lines, and it is
		// never fewer than 1.
		return Math.max( 1, ( height - 20 ) / Game.font.getHeight() );
	}

	private boolean scroll( int direction )
	{
		int step = usePages ? visibleLines() : 1;
		// Clamped to the range 0 to lines minus visible: with 12 lines and 5 visible, paging down
		// goes 0, 5, 7, 7, and with fewer lines than fit it stays 0. It returns true every time,
		// so the key or touch is consumed.
		scrollY = Math.max( 0, Math.min( scrollY + direction * step, lines.size() - visibleLines() ) );
		return true;
	}

	public boolean onKeyUp()
	{
		return scroll( -1 );
	}

	public boolean onKeyDown()
	{
		return scroll( 1 );
	}

	public boolean handlePointer( TouchEvent event )
	{
		if ( super.handlePointer( event ) )
		{
			return true;
		}
		if ( event.action == 0 && event.x >= x && event.x < x + width && event.y >= y && event.y < y + height )
		{
			return scroll( event.y < y + height / 2 ? -1 : 1 );
		}
		return false;
	}

	public void drawContent()
	{
		if ( showFrame )
		{
			Draw.getGraphics().setColor( 0x5A2D0C );
			Draw.getGraphics().fillRoundRect( x, y, width, height, 24, 24 );
		}
		int lineHeight = Game.font.getHeight();
		// The block of drawn lines is centred vertically in the window.
		int count = Math.min( lines.size() - scrollY, visibleLines() );
		int top = y + ( height - count * lineHeight ) / 2;
		for ( int i = 0; i < count; i++ )
		{
			TextRenderer.drawString( (String) lines.elementAt( scrollY + i ), x + width / 2, top + i * lineHeight, 17, 0 );
		}
	}
}
