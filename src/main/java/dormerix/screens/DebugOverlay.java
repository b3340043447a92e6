/*
 * Collects a three-digit code typed on the keypad and acts on it when '#' is pressed: it starts a
 * level, or toggles an FPS readout or a heap usage bar that draw() paints on each call. All state
 * is static, so every caller shares one code and one pair of toggles; '*' clears the code.
 */
package dormerix.screens;

import dormerix.core.Game;
import dormerix.core.TextRenderer;
import dormerix.career.LevelSelect;
import dormerix.draw.Draw;

public final class DebugOverlay
{
	private static int cheatInput = 0;

	private static int digitCount = 0;

	private static boolean showFps = false;

	private static boolean showMemory = false;

	public static void handleKey(int key)
	{
		switch (key)
		{
			case '#':
				// These four codes consume '#' without any action.
				if (cheatInput == 100 || cheatInput == 101 || cheatInput == 103 || cheatInput == 104)
				{
					break;
				}

				if (cheatInput >= 200 && cheatInput <= 225)
				{
					// Codes 200 to 225 start level index 0 to 25; for example 207 starts index 7.
					LevelSelect.start(cheatInput - 200);
				}
				else if (cheatInput == 998)
				{
					showMemory = !showMemory;
				}
				else if (cheatInput == 999)
				{
					showFps = !showFps;
				}
				break;

			case '*':
				cheatInput = 0;
				digitCount = 0;
				break;

			default:
				if (key >= '0' && key <= '9')
				{
					int digit = key - '0';
					// A fourth digit restarts entry, so typing 1, 2, 3, 4 leaves the code at 400.
					if (digitCount == 3)
					{
						cheatInput = 0;
						digitCount = 0;
					}
					if (digitCount == 0)
					{
						cheatInput += digit * 100;
					}
					if (digitCount == 1)
					{
						cheatInput += digit * 10;
					}
					if (digitCount == 2)
					{
						cheatInput += digit;
					}
					digitCount++;
				}
				break;
		}
	}

	public static void draw()
	{
		if (showFps)
		{
			Draw.setColor(0xFF7070);
			TextRenderer.drawString(Game.font.format("FPS: " + Game.fps), 0, Game.screenHeight, 36, 0);
		}

		if (showMemory)
		{
			long freeKb = Runtime.getRuntime().freeMemory() / 1024L;
			long totalKb = Runtime.getRuntime().totalMemory() / 1024L;
			// The red width is the used share of the heap: with 300 KB free of 1200 KB, 0.75 of
			// the screen width is painted red over the green bar.
			int usedWidth = (int) ((1 - (float) freeKb / totalKb) * Game.screenWidth);

			Draw.setColor(0x40F040);
			Draw.fillBar(0, 0, Game.screenWidth, 8);
			Draw.setColor(0xFF4040);
			Draw.fillBar(0, 0, usedWidth, 8);
		}
	}
}
