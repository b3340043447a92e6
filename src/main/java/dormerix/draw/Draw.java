/*
 * Thin static wrapper over the one MIDP Graphics object that setGraphics installs. Every drawing
 * call uses that object, so it must be set before anything is drawn. The class also has a region
 * blit that can mirror its position and a bilinear image scaler that works in 12-bit fixed point.
 */
package dormerix.draw;

import dormerix.core.Game;
import dormerix.system.Application;
import dormerix.system.MainCanvas;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class Draw {
	public static boolean mirrored = false;

	private static Graphics graphics = null;

	public static void setGraphics(Graphics g)
	{
		graphics = g;
	}

	public static Graphics getGraphics()
	{
		return graphics;
	}

	public static void flushScreen()
	{
		((MainCanvas)Application.canvas).flush();
	}

	public static void clearScreen(int color)
	{
		graphics.setColor(color);
		graphics.fillRect(0,0,Game.screenWidth,Game.screenHeight);
	}

	public static void setColor(int color)
	{
		graphics.setColor(color);
	}

	public static void fillBar(int x, int y, int width, int height)
	{
		graphics.fillRect(x, y, width, height);
	}

	public static void fillColorRect(int colour, int x, int y, int width, int height)
	{
		graphics.setColor(colour);
		graphics.fillRect(x, y, width, height);
	}

	public static void setClip(int x, int y, int cellWidth, int cellHeight)
	{
		graphics.setClip(x,y,cellWidth, cellHeight);
	}

	/**
	 * anchor takes Graphics constants such as HCENTER | VCENTER and places the matching point of
	 * the sprite at x, y.
	 */
	public static void drawSprite(Image2 sprite, int x, int y, int anchor)
	{
		graphics.drawImage(sprite.image, x,y,anchor);
	}

	public static void drawSpriteRegion(Image2 sprite, int xmin, int ymin, int width, int height, int transform, int x, int y, int anchor)
	{
		graphics.drawRegion(sprite.image, xmin, ymin, width, height, transform, x, y, anchor);
	}

	/**
	 * Copies a region that starts at column 0 and row top × height, is right × width wide, and
	 * runs to the bottom of the sprite; for a 100 × 80 sprite with top 0.25 and right 0.5 that is
	 * (0, 20, 50, 60). The region is drawn with its top-left corner at x, y.
	 */
	public static void drawScaledRegion(Image2 sprite, float x, float y, float left, float top, float baseY, float right, float bottom)
	{
		if (sprite == null)
			return;

		// When mirrored, the y terms cancel, so x becomes screenWidth - baseY and the old x
		// becomes y.
		if (mirrored)
		{
			float temp = x;
			x = Game.screenWidth - y - (baseY - y);
			y = temp;
		}

		float sx0 = sprite.getWidth() * 0.0f;
		float sx1 = sprite.getWidth() * right - sx0;
		float sy0 = sprite.getHeight() * top;
		float sy1 = sprite.getHeight() - sy0;

		graphics.drawRegion(sprite.image, (int)sx0, (int)sy0, (int)sx1, (int)sy1, 0, (int)x, (int)y, 0);
	}

	public static Image scaleImage(final Image source_sprite, final int nWidth, final int nHeight)
	{
		return scaleImage(source_sprite, nWidth, nHeight, true);
	}
	
	/**
	 * Returns the source itself when the sizes match, and null if its pixels can't be read.
	 * Otherwise it builds a new image with alpha, blending four source neighbors into each
	 * destination pixel.
	 */
	private static Image scaleImage(final Image source_sprite, final int nWidth, final int nHeight, final boolean bandw)
	{
		int [] dst_pixels = new int[nWidth * nHeight];
		int [] src_pixels = new int[source_sprite.getWidth() * source_sprite.getHeight()];
		
		// don't bother if the size is the same
		if (source_sprite.getWidth() == nWidth && source_sprite.getHeight() == nHeight)
		{
			return source_sprite;
		}
		
		try
		{
			source_sprite.getRGB(src_pixels, 0, source_sprite.getWidth(),
								0, 0, source_sprite.getWidth(), source_sprite.getHeight());
		}
		catch(Exception e)
		{
			return null;
		}
				 
		// setup our scale and point variables (12 bit fixed point)
		final long x_ratio=  (source_sprite.getWidth()  << 12) /  nWidth;
		// A ratio of 4096 means 1.0; shrinking a width of 100 to 50 gives 8192, so destination
		// column 3 reads source column 6 with no fraction.
		final long y_ratio=  (source_sprite.getHeight() << 12) /  nHeight;
		final int sw = source_sprite.getWidth();
		final int sh = source_sprite.getHeight();
		
		for (int i = 0; i < nWidth; i++)
		{
			for (int j = 0; j < nHeight; j++)
			{
				long px = (i * x_ratio);
				long py = (j * y_ratio);
				long nx1, ny1, x_diff, y_diff;
				
				// snap to the top-left source pixel, keeping the fraction
				nx1 = px >> 12 << 12;
				// x_diff and y_diff are fractions out of 4096. Growing 50 to 100, column 3 gives
				// px 6144, so the result blends source columns 1 and 2 half and half.
				x_diff = px - nx1;
				ny1 = py >> 12 << 12;
				y_diff = py - ny1;
				
				px = nx1;
				py = ny1;
				
				// don't fetch points out of bounds!
				nx1 = px + 0x00001000 >= sw << 12 ? px : px + 0x00001000;
				// At the last column or row, nx1 or ny1 stays on the pixel itself.
				ny1 = py + 0x00001000 >= sh << 12 ? py : py + 0x00001000;
				
				// px and py are whole multiples of 4096 here, so shifting the summed index right
				// by 12 gives the exact array index sw × row + column.
				long r_y0, g_y0, b_y0, a_y0;
				long r_y1, g_y1, b_y1;
				long r_y2, g_y2, b_y2, r_y3;
				long g_y3, b_y3;
				long x_t0, y_t0;
				
				// points to fetch
				r_y0 = 0x000000FF & src_pixels[(int)((px + sw * py) >> 12)];
				g_y0 = 0x000000FF & (src_pixels[(int)((px + sw * py) >> 12)] >> 8);
				b_y0 = 0x000000FF & (src_pixels[(int)((px + sw * py) >> 12)] >> 16);
				a_y0 = 0x000000FF & (src_pixels[(int)((px + sw * py) >> 12)] >> 24);
				
				r_y1 = 0x000000FF & (src_pixels[(int)((nx1 + sw * py) >> 12)]);
				g_y1 = 0x000000FF & (src_pixels[(int)((nx1 + sw * py) >> 12)] >> 8);
				b_y1 = 0x000000FF & (src_pixels[(int)((nx1 + sw * py) >> 12)] >> 16);
				
				r_y2 = 0x000000FF & (src_pixels[(int)((nx1 + sw * ny1) >> 12)]);
				g_y2 = 0x000000FF & (src_pixels[(int)((nx1 + sw * ny1) >> 12)] >> 8);
				b_y2 = 0x000000FF & (src_pixels[(int)((nx1 + sw * ny1) >> 12)] >> 16);
				
				r_y3 = 0x000000FF & (src_pixels[(int)((px + sw * ny1) >> 12)]);
				g_y3 = 0x000000FF & (src_pixels[(int)((px + sw * ny1) >> 12)] >> 8);
				b_y3 = 0x000000FF & (src_pixels[(int)((px + sw * ny1) >> 12)] >> 16);
				
				// Each channel is blended along x on both rows, then along y, and stored back in
				// its own byte.
				x_t0 = (r_y0 * (0x00001000 - x_diff) + r_y1 * x_diff) >> 12;
				y_t0 = (r_y3 * (0x00001000 - x_diff) + r_y2 * x_diff) >> 12;
				dst_pixels[i + j * nWidth] = (int)((x_t0 * (0x00001000 - y_diff) + y_t0 * y_diff) >> 12);
				
				x_t0 = (g_y0 * (0x00001000 - x_diff) + g_y1 * x_diff) >> 12;
				y_t0 = (g_y3 * (0x00001000 - x_diff) + g_y2 * x_diff) >> 12;
				dst_pixels[i + j * nWidth] += ((x_t0 * (0x00001000 - y_diff) + y_t0 * y_diff) >> 12) << 8;
				
				x_t0 = (b_y0 * (0x00001000 - x_diff) + b_y1 * x_diff) >> 12;
				y_t0 = (b_y3 * (0x00001000 - x_diff) + b_y2 * x_diff) >> 12;
				dst_pixels[i + j * nWidth] += ((x_t0 * (0x00001000 - y_diff) + y_t0 * y_diff) >> 12) << 16;
				
				// Alpha is copied from the top-left neighbor, not blended.
				dst_pixels[i + j * nWidth] += ((int)(((int)a_y0) << 24));
			}
		}
		
		// Passing true to createRGBImage keeps the copied alpha byte.
		final Image i = Image.createRGBImage(dst_pixels, nWidth, nHeight, true);
		return i;
	}
}
